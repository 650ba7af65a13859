package ads_mobile_sdk;

import java.util.AbstractList;

/** Base of the ad SDK's message lists: a list that can be made read-only. */
public abstract class AbstractProtoList extends AbstractList {
    protected boolean modifiable;

    protected AbstractProtoList(boolean modifiable) {
        this.modifiable = modifiable;
    }
}
