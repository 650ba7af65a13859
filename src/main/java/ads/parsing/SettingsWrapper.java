/*
 * Thin MessageBuilder subclass whose constructor simply hands over the wrapped message.
 */
package ads.parsing;

import ads_mobile_sdk.LiteMessage;
import ads_mobile_sdk.MessageBuilder;

public final class SettingsWrapper extends MessageBuilder {
    public SettingsWrapper(LiteMessage message) {
        super(message);
    }
}
