/*
 * Message builder that adds nothing to MessageBuilder and only forwards the wrapped message.
 */
package ads.parsing;

import ads_mobile_sdk.LiteMessage;
import ads_mobile_sdk.MessageBuilder;

public final class SettingsHolder extends MessageBuilder {
    public SettingsHolder(LiteMessage message) {
        super(message);
    }
}
