package ads_mobile_sdk;

import java.io.OutputStream;

/** Writes a message's encoded bytes to the stream a. */
public final class mq3 {
    public final OutputStream a;

    public mq3(OutputStream out) {
        this.a = out;
    }
}
