/*
 * Base list type that is marked RandomAccess, so callers may use indexed loops; every instance
 * passes false to the parent constructor.
 */
package ads.parsing;

import ads_mobile_sdk.AbstractProtoList;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends AbstractProtoList implements RandomAccess, ProtoListContract {
    protected AbstractRandomList() {
        super(false);
    }
}
