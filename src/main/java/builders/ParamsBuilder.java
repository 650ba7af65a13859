package builders;

import com.android.billingclient.api.e;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.o_2;

/**
 * The billing client's parameter builders in one class, picked by kind: 2 the product details
 * params of a purchase flow (product details, secondary = offer token), 3 a product of a product
 * details query (primary = product id, secondary = type), 4 sku details params (primary = type,
 * secondary = the sku list).
 */
public final class ParamsBuilder {
    public final int kind;
    public final boolean flag;
    public Object primary;
    public Object secondary;
    private k_2 productDetails;

    public ParamsBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public ParamsBuilder setProductDetails(k_2 details) {
        this.productDetails = details;
        return this;
    }

    /** Kind 3: the product to query. */
    public o_2.Product buildProduct() {
        if (primary == null || secondary == null) {
            throw new IllegalArgumentException("Product id and product type are required");
        }
        return new o_2.Product((String) primary, (String) secondary);
    }

    /** Kind 2: one product of a purchase flow. */
    public e.ProductParams buildProductParams() {
        if (productDetails == null) {
            throw new IllegalArgumentException("ProductDetails is required");
        }
        return new e.ProductParams(productDetails, (String) secondary);
    }
}
