package ads.parsing;

/** A key made by a KeyCreator. */
public class KeyHandle {
}
