/*
 * Adapts one of six target types to Guava's Function so that it can serve as a transform step. The
 * kind field picks which method is called on the target and which type the input is cast to.
 */
package ads.parsing;

import ads_mobile_sdk.MapLoader;
import ads_mobile_sdk.NetworkErrorHandler;
import ads_mobile_sdk.NetworkResponse;
import ads_mobile_sdk.ResponseProcessor;
import ads_mobile_sdk.ResponseValidator;
import ads_mobile_sdk.StringParser;

import com.google.common.base.Function;

import java.net.UnknownHostException;

public final class DelegatingFunction implements Function {
    public final int kind;
    public final Object target;

    public DelegatingFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // Target and input types must match kind; kind 4, for example, needs a StringParser target
        // and a String input, or apply throws ClassCastException. Any other kind not listed,
        // including negative values, treats the target as a MapLoader reading a byte array.
        switch (this.kind) {
            case 0:
                return ((ThemeClickListener) this.target).onResponse((NetworkResponse) obj);
            case 1:
                return ((ResponseProcessor) this.target).process((AdResponse) obj);
            case 2:
                return ((NetworkErrorHandler) this.target).onUnknownHost((UnknownHostException) obj);
            case 3:
                return ((ResponseValidator) this.target).validate((NetworkResponse) obj);
            case 4:
                return ((StringParser) this.target).parse((String) obj);
            default:
                return ((MapLoader) this.target).load((byte[]) obj);
        }
    }
}
