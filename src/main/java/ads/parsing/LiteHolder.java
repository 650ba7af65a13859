/*
 * Message builder with no extra methods; it only passes the wrapped message to MessageBuilder.
 */
package ads.parsing;

import ads_mobile_sdk.LiteMessage;
import ads_mobile_sdk.MessageBuilder;

public final class LiteHolder extends MessageBuilder {
    public LiteHolder(LiteMessage message) {
        super(message);
    }
}
