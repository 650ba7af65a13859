/*
 * Contract for a component that reports its iv0 state and offers fetchInfo and initialize as
 * coroutine-style calls that take a continuation.
 */
package ads.parsing;

import ads_mobile_sdk.iv0;
import ads_mobile_sdk.wt0;

import android.content.pm.PackageManager;

public interface AdInitializer {
  iv0 getState();
  Object fetchInfo(ob.c_2 continuation)
      throws wt0, PackageManager.NameNotFoundException;
  Object initialize(ob.c_2 continuation);
}
