package ads_mobile_sdk;

import ads.parsing.IntProtoList;

/** A message that holds one list of ints. */
public final class ax extends lt0 {
    private IntProtoList list = new c81();

    /** The message's int list. */
    public static IntProtoList q(ax message) {
        return message.list;
    }

    /** Puts another int list in the message. */
    public static void r(ax message, IntProtoList list) {
        message.list = list;
    }

    /** Turns a number of the int list back into the enum value it stands for (h81 reads the list so). */
    public static java.util.function.IntFunction<yw> L() {
        return number -> () -> number;
    }
}
