package ads_mobile_sdk;

/** Base of the builders of the ad SDK's settings messages. */
public class MessageBuilder {
    public final LiteMessage message;

    public MessageBuilder(LiteMessage message) {
        this.message = message;
    }
}
