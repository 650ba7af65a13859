/*
 * Initialisation contract that takes the Android context and an InitializationConfig and delivers
 * its result through a coroutine Continuation.
 */
package ads.parsing;

import ads_mobile_sdk.InitializationConfig;

import android.content.Context;

import coroutines.context.Continuation;

public interface SessionStarter {
    Object initialize(Context context, InitializationConfig initializationConfig, Continuation continuation);
}
