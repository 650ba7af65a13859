/*
 * Builder that appends elements to a repeated field of the qe message it wraps, read through qe.r
 * and replaced through qe.t.
 */
package ads.parsing;

import ads_mobile_sdk.iq;
import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class ElementListBuilder extends jt0 {
    public ElementListBuilder(lt0 message) {
        super(message);
    }

    public final void addElement(iq element) {
        b();
        ads_mobile_sdk.qe message = (ads_mobile_sdk.qe) this.b;
        // getClass() throws NullPointerException at once if the message is null.
        message.getClass();
        ProtoList elements = ads_mobile_sdk.qe.r(message);
        // Replace the list with a modifiable copy before adding.
        if (!((ads_mobile_sdk.j_2) elements).a) {
            ads_mobile_sdk.qe.t(message, CommonUtils.mutableCopy(elements));
        }
        // The list is read again because the step above may have stored a new one.
        ads_mobile_sdk.qe.r(message).add(element);
    }
}
