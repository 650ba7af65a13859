package ads_mobile_sdk;

import ads.parsing.ProtoList;

/** A message of the ad SDK that holds one repeated field of iq elements. */
public final class qe extends lt0 {
    private ProtoList elements = new ObjectProtoList();

    /** The message's element list. */
    public static ProtoList r(qe message) {
        return message.elements;
    }

    /** Puts another element list in the message. */
    public static void t(qe message, ProtoList elements) {
        message.elements = elements;
    }
}
