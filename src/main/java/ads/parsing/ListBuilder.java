/*
 * Builder over an ax message's repeated field, held as an IntProtoList. It appends the a() value
 * of yw items, either one at a time or from a list, and wraps the field in an h81 view.
 */
package ads.parsing;

import ads_mobile_sdk.ax;
import ads_mobile_sdk.c81;
import ads_mobile_sdk.h81;
import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.yw;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListBuilder extends jt0 {
    public ListBuilder(lt0 message) {
        super(message);
    }

    public final void addItem(yw item) {
        b();
        // Reads the message only after b() has run, because b() comes first in every mutating
        // method here.
        ax axMessage = (ax) this.b;
        axMessage.getClass();
        IntProtoList items = ax.q(axMessage);
        // Replace the list with a larger modifiable copy before adding.
        if (!((ads_mobile_sdk.j_2) items).a) {
            c81 current = (c81) items;
            // A list whose a flag is false is replaced through ax.r by current.a(current.c * 2)
            // before anything is appended; with c = 4, this requests 8.
            ax.r(axMessage, current.a(current.c * 2));
        }
        ((c81) ax.q(axMessage)).b(item.a());
    }

    public final void addAll(ArrayList arrayList) {
        // Uses the same guard as addItem, run once for the whole batch rather than once per item.
        b();
        ax axMessage = (ax) this.b;
        IntProtoList items = ax.q(axMessage);
        if (!((ads_mobile_sdk.j_2) items).a) {
            c81 current = (c81) items;
            ax.r(axMessage, current.a(current.c * 2));
        }
        // An empty ArrayList leaves the field unchanged apart from the possible swap above. Each
        // item re-reads the list through ax.q.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            yw item = (yw) it.next();
            ((c81) ax.q(axMessage)).b(item.a());
        }
    }

    public final h81 toIterable() {
        ax axMessage = (ax) this.b;
        axMessage.getClass();
        // Pairs the field's list with ax.L() in a new h81.
        return new h81(ax.q(axMessage), ax.L());
    }
}
