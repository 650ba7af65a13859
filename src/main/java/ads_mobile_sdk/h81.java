package ads_mobile_sdk;

import ads.parsing.IntProtoList;

import java.util.AbstractList;
import java.util.List;
import java.util.function.IntFunction;

/** A read-only view of a message's int list as the enum values that the numbers stand for. */
public final class h81 extends AbstractList<yw> {
    private final List<?> numbers;
    private final IntFunction<yw> converter;

    public h81(IntProtoList numbers, IntFunction<yw> converter) {
        this.numbers = (List<?>) numbers;
        this.converter = converter;
    }

    @Override
    public yw get(int index) {
        return converter.apply((Integer) numbers.get(index));
    }

    @Override
    public int size() {
        return numbers.size();
    }
}
