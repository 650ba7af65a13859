/*
 * Builder that writes width and height unit enums into a DimensionProto as their numeric values.
 */
package ads.parsing;

import ads_mobile_sdk.DimensionProto;
import ads_mobile_sdk.DimensionUnit;
import ads_mobile_sdk.LiteMessage;
import ads_mobile_sdk.MessageBuilder;

public final class DimensionConfigurer extends MessageBuilder {
    public final void setWidth(DimensionUnit unit) {
        // copyOnWrite comes first so the builder works on its own copy of the message before
        // changing it. proto.getClass() acts as a null check.
        copyOnWrite();
        DimensionProto proto = (DimensionProto) this.instance;
        proto.getClass();
        // Stores unit.getNumber(), so a null unit throws NullPointerException.
        DimensionProto.setWidthValue(proto, unit.getNumber());
    }

    public final void setHeight(DimensionUnit unit) {
        copyOnWrite();
        DimensionProto proto = (DimensionProto) this.instance;
        proto.getClass();
        DimensionProto.setHeightValue(proto, unit.getNumber());
    }

    public DimensionConfigurer(LiteMessage message) {
        super(message);
    }
}
