/*
 * Gets, replaces and locks the gi3 state held in the b field of an lt0 message.
 */
package ads.parsing;

import ads_mobile_sdk.gi3;
import ads_mobile_sdk.lt0;

public final class StateAccessor extends StateSchema {
    @Override
    public final gi3 getOrCreateState(Object obj) {
        lt0 message = (lt0) obj;
        gi3 state = message.b;
        // Any state other than gi3.f is returned as is. gi3.f is replaced by a new gi3.b() stored
        // on the message, so later calls return that same instance.
        if (state != gi3.f) {
            return state;
        }
        gi3 created = gi3.b();
        message.b = created;
        return created;
    }

    @Override
    public final void setState(Object obj, Object value) {
        ((lt0) obj).b = (gi3) value;
    }

    @Override
    public final void lock(Object obj) {
        gi3 state = ((lt0) obj).b;
        // Clears the e flag only if it is set, so repeated calls change nothing.
        if (state.e) {
            state.e = false;
        }
    }
}
