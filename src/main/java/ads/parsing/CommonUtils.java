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

    /** KeyTable's size step. Nothing reads KeyTable and no file tells how the four values combine: the plainest form. */
    public static int combine(int a, int b, int c, int d) {
        return a ^ b ^ c ^ d;
    }
}
