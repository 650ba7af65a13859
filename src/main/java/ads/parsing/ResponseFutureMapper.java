/*
 * Async step that casts its input to AdResponse and returns the future from
 * ResponseFutures.transform; any other input type throws ClassCastException.
 */
package ads.parsing;

import ads_mobile_sdk.ResponseFutures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ResponseFutureMapper implements AsyncFunction {
    @Override
    public final ListenableFuture apply(Object obj) {
        return ResponseFutures.transform((AdResponse) obj);
    }
}
