/*
 * Reports signal maps, either alone or tied to a Context and View, and has a separate call for
 * failures.
 */
package ads.parsing;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface SignalReporter {
    void reportSignals(HashMap hashMap);

    void reportSignalsForView(HashMap hashMap, Context context, View view);

    void reportFailure(HashMap hashMap);
}
