package ads.parsing;

import ads_mobile_sdk.SignalProto;

/**
 * Builds a SignalProto. instance is the message being written; once build() has handed it out,
 * copyOnWrite() gives the builder a fresh copy before the next write.
 */
public final class SignalProtoBuilder {
    public SignalProto instance = new SignalProto();
    private boolean shared;

    public void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    public SignalProto build() {
        shared = true;
        return instance;
    }
}
