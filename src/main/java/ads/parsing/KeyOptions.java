package ads.parsing;

/** Options of a key type. */
public class KeyOptions {
}
