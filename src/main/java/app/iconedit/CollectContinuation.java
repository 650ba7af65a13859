/*
 * Stores the resumed value, sets the top bit of label while keeping its lower bits, and re-enters
 * flow.emit with a null value and itself as the continuation.
 */
package app.iconedit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nc.a0_2;

public final class CollectContinuation extends ContinuationImpl {
  public Object input;
  public int label;
  public final a0_2 flow;

  public CollectContinuation(a0_2 flow, Continuation completion) {
    super(completion);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    this.label |= Integer.MIN_VALUE;
    return this.flow.emit(null, this);
  }
}
