package ads_mobile_sdk;

import com.google.common.util.concurrent.ListenableFuture;

/** The two steps that follow a yes/no result (ChainedAsyncFunction kinds 0 and 1). */
public interface BooleanStepHandler {
    ListenableFuture handleFirst(Boolean result);

    ListenableFuture handleSecond(Boolean result);
}
