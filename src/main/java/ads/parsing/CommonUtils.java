package ads.parsing;

/** Helpers of the ad code's message lists. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** A modifiable copy of list with room to grow: capacity 10 when it is empty, else twice its size. */
    public static ProtoList mutableCopy(ProtoList list) {
        int size = list.size();
        return list.withCapacity(size == 0 ? 10 : size * 2);
    }
}
