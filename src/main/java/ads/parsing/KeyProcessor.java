package ads.parsing;

/** Works on keys of one key type. */
public interface KeyProcessor {
}
