package ads_mobile_sdk;

/**
 * A message of three times of the ad SDK (start, end and session, as written "start.end.session");
 * bits tells which of them are set (1, 2 and 4).
 */
public final class tp extends lt0 {
    private int bits;
    private long start;
    private long end;
    private long session;

    /** A builder of a new, empty message. */
    public static Builder q() {
        return new Builder(new tp());
    }

    public static int q(tp message) {
        return message.bits;
    }

    public static void r(tp message, int bits) {
        message.bits = bits;
    }

    public static void s(tp message, long start) {
        message.start = start;
    }

    public static void t(tp message, long session) {
        message.session = session;
    }

    public static void u(tp message, long end) {
        message.end = end;
    }

    /** The builder of a tp message; a() gives the message written. */
    public static final class Builder extends jt0 {
        Builder(tp message) {
            super(message);
        }

        public lt0 a() {
            return b;
        }
    }
}
