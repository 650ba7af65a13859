package com.model.s.launcher;

/** Prepares what the fingerprint unlock of the launcher's locked settings needs, then tells its listener. */
public final class CryptoObjectCreator {
    /** Told once the preparation is done. */
    public interface ICryptoObjectCreateListener {
        void ready();
    }

    private CryptoObjectCreator() {
    }
}
