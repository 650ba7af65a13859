package ads_mobile_sdk;

/** The kinds of messages that an ad's web content sends. */
public enum ev0 {
    GMSG_LOG
}
