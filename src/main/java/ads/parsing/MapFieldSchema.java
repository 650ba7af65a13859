package ads.parsing;

/** How the message runtime handles map fields. */
public interface MapFieldSchema {
}
