package ads.parsing;

/**
 * The parameters a key of the ad code's crypto is made from: what a KeyCreator makes from their
 * serialized form, and what a key's config is.
 */
public abstract class KeyParams extends KeyHandle implements ConfigInfo {
}
