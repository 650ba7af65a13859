package ads_mobile_sdk;

/** The handler that an ad loader posts its work to. */
public class xv0 {
}
