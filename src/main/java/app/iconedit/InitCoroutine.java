/*
 * On its single step, hands five new coroutine objects built for the activity to kc.h0_2.x in the
 * scope it was created with, then finishes with Unit.
 */
package app.iconedit;

import com.galnerel.edit.studio.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that launches the activity's child coroutines in the given scope.
 */
public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;
  public Object scope;

  public InitCoroutine(MainActivity activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    InitCoroutine coroutine = new InitCoroutine(activity, continuation);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    InitCoroutine continuation = (InitCoroutine) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    // The value that invokeSuspend returns is ignored, and Unit is returned in every case.
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons support = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when the incoming result holds a failure, so none of the children is handed over in
    // that case.
    ResultKt.throwOnFailure(obj);

    CoroutineScope coroutineScope = (CoroutineScope) scope;
    MainActivity input = activity;
    // Each child gets the activity and a null completion, and each call uses the same null, null
    // and 3 arguments.
    kc.h0_2.x(coroutineScope, null, null,
      new CollectStateCoroutine(input, null), 3);
    kc.h0_2.x(coroutineScope, null, null,
      new IconSyncCoroutine(input, null), 3);
    kc.h0_2.x(coroutineScope, null, null,
      new WallpaperSyncCoroutine(input, null), 3);
    kc.h0_2.x(coroutineScope, null, null,
      new FrameSyncCoroutine(input, null), 3);
    kc.h0_2.x(coroutineScope, null, null,
      new ShapeSyncCoroutine(input, null), 3);
    return Unit.INSTANCE;
  }
}
