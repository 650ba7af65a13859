/*
 * Calls the advertising-id service over a raw binder. Each method writes the interface token,
 * makes a synchronous transaction with its call code, rethrows any exception the service wrote
 * into the reply, and then reads the answer. binder must be set before either call. Both parcels
 * are recycled even when the transaction or the read throws.
 */
package adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the advertising-id service's binder interface: call 1 returns the id, call 2
 * whether ad tracking is limited.
 */
public final class AdIdInterface {
    static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public final int kind;
    public IBinder binder;

    public AdIdInterface(int kind) {
        this.kind = kind;
    }

    public String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(1);
            binder.transact(2, data, reply, 0);
            reply.readException();
            // Any non-zero int in the reply counts as limited.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
