/*
 * Adapts a BooleanStepHandler to Guava's AsyncFunction so that it can be chained onto a future of
 * Boolean; the kind field picks which handler method runs.
 */
package ads.parsing;

import ads_mobile_sdk.BooleanStepHandler;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ChainedAsyncFunction implements AsyncFunction {
    public final int kind;
    public final BooleanStepHandler delegate;

    public ChainedAsyncFunction(BooleanStepHandler handler, int i) {
        this.kind = i;
        this.delegate = handler;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // Kind 0 calls handleFirst, and any other value, not only 1, calls handleSecond. The input
        // is cast to Boolean, so a non-Boolean result throws ClassCastException.
        switch (this.kind) {
            case 0:
                return this.delegate.handleFirst((Boolean) obj);
            default:
                return this.delegate.handleSecond((Boolean) obj);
        }
    }
}
