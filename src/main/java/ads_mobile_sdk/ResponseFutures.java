package ads_mobile_sdk;

import ads.parsing.AdResponse;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Turns an ad response into the future that the next step of a request waits on. */
public final class ResponseFutures {
    private ResponseFutures() {
    }

    public static ListenableFuture transform(AdResponse response) {
        return Futures.immediateFuture(response);
    }
}
