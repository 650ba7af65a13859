package ads_mobile_sdk;

/** A value of one of the ad SDK's message enums; a() is its number on the wire. */
public interface yw {
    int a();
}
