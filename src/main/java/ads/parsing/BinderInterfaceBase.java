/*
 * Android Binder that is also its own IInterface. The constructor registers the object under the
 * given descriptor, and each incoming transaction is checked before it reaches the subclass's
 * dispatchTransaction.
 */
package ads.parsing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderInterfaceBase extends Binder implements IInterface {
    public BinderInterfaceBase(String str) {
        attachInterface(this, str);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215, the last user call code, go to Binder's built-in handling first;
        // only codes it declines reach dispatchTransaction.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // For user codes, enforceInterface throws SecurityException unless the parcel carries
            // this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply);
    }
}
