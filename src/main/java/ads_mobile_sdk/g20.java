package ads_mobile_sdk;

/** A step of the ad SDK that is posted to run later; a() runs it. The ad stand-in loads no ad, so the step has nothing to do. */
public class g20 {
    public void a() {
    }
}
