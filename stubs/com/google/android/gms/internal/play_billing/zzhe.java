// Stand-in for Play Billing's internal log-event message (shrunk name, not served): zzc gives its
// serialized bytes. The stand-in records no event, so the bytes are empty.
package com.google.android.gms.internal.play_billing;

public class zzhe {
    public byte[] zzc() {
        return new byte[0];
    }
}
