// Stand-in for Play Billing's internal log-event message (shrunk name, not served): zzc gives its
// serialized bytes, which the billing client hands to its event transport.
package com.google.android.gms.internal.play_billing;

public final class zzhe {
    private final byte[] bytes;

    public zzhe(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] zzc() {
        return bytes.clone();
    }
}
