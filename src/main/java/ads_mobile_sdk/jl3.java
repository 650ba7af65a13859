package ads_mobile_sdk;

/** A piece of the SDK's deferred work, run once. */
public class jl3 {
    public void d() {
    }
}
