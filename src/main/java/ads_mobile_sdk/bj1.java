package ads_mobile_sdk;

/** Builds the primitive of one key type (the key type is named by its caller). */
public class bj1 {
}
