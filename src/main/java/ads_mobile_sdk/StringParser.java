package ads_mobile_sdk;

/** Reads a value from a string. */
public interface StringParser {
    Object parse(String value);
}
