package media;

/** The media format that an app.callbacks2.PooledSource reports. */
public class Format {
}
