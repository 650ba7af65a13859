package ads_mobile_sdk;

/** Creates the traces that an ad loader records its steps in. */
public class xt2 {
}
