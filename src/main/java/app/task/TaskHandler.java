package app.task;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e;

import java.util.ArrayList;

/**
 * A holder handed between tasks, picked by kind. Kind 1 builds a billing flow: extra holds the
 * subscription update params, helper the sku details, payload the product details params.
 */
public final class TaskHandler {
    public final int kind;
    public final boolean flag;
    public Object extra;
    public Object helper;
    public Object payload;

    public TaskHandler(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public e buildBillingFlowParams() {
        ArrayList products = payload instanceof ArrayList ? (ArrayList) payload : null;
        ArrayList skus = helper instanceof ArrayList ? (ArrayList) helper : null;
        boolean hasProducts = products != null && !products.isEmpty();
        boolean hasSkus = skus != null && !skus.isEmpty();
        if (!hasProducts && !hasSkus) {
            throw new IllegalArgumentException("Details of at least one product must be provided");
        }
        return new e(products, skus, (d_2) extra);
    }
}
