package ads_mobile_sdk;

/** Base of the builders of the ad SDK's settings messages. */
public class MessageBuilder {
    public final LiteMessage message;

    public MessageBuilder(LiteMessage message) {
        this.message = message;
        this.instance = message;
    }

    /** The message being written: the message the builder was made for. */
    public LiteMessage instance;

    /**
     * Readies the message for a write. A builder here is never built into a shared message, so its
     * message is always its own and nothing needs copying.
     */
    public void copyOnWrite() {
    }
}
