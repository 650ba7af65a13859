/*
 * Suspending lambda with one parameter that does no work of its own and completes with Unit.
 */
package ads.parsing;

import app.widget2.ErrorLogger;
import continuations.SuspendBlock;
import core.Unit;
import coroutines.context.Continuation;
import functions.UnaryFunction;

public final class SuspendAction extends SuspendBlock implements UnaryFunction {
    @Override
    public final Continuation create(Continuation continuation) {
        // Gives each call its own instance bound to the continuation it receives.
        return new SuspendAction(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        new SuspendAction(1, continuation);
        Unit unit = Unit.INSTANCE;
        ErrorLogger.throwOnFailure(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Passes the resumed value to ErrorLogger.throwOnFailure before completing with Unit.
        ErrorLogger.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public SuspendAction(int i, Continuation continuation) {
        super(i, continuation);
    }
}
