package ads.parsing;

/** The wire type of a message field. */
public interface WireType {
}
