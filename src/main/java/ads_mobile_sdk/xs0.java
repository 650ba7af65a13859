package ads_mobile_sdk;

/** A step of the ad SDK that is posted to run later; b() runs it. The ad stand-in loads no ad, so the step has nothing to do. */
public class xs0 {
    public void b() {
    }
}
