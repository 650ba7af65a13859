/*
 * Timing contract in coroutine style: each method takes a long duration and a Continuation.
 */
package ads.parsing;

import coroutines.context.Continuation;

public interface DelayScheduler {
    Object awaitDuration(long j, Continuation continuation);

    Object scheduleAfter(long j, Continuation continuation);
}
