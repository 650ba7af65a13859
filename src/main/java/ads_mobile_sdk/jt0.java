package ads_mobile_sdk;

/** Base of the ad SDK's message builders: a builder works on the message it was made for. */
public class jt0 {
    public final lt0 message;

    public jt0(lt0 message) {
        this.message = message;
    }
}
