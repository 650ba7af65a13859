package ads_mobile_sdk;

/** Base of the ad SDK's message builders: a builder works on the message it was made for. */
public class jt0 {
    public final lt0 message;

    public jt0(lt0 message) {
        this.message = message;
        this.b = message;
    }

    /** The message being written (the builder's instance): the message the builder was made for. */
    public lt0 b;

    /**
     * Readies the message for a write. A builder here is never built into a shared message, so its
     * message is always its own and nothing needs copying.
     */
    public void b() {
    }
}
