/*
 * Binder interface type that adds no methods beyond those of android.os.IInterface.
 */
package ads.parsing;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
