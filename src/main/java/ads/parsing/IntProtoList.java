package ads.parsing;

/** A list of ints inside a message. */
public interface IntProtoList {
}
