package continuations;

import coroutines.context.Continuation;

/**
 * A block of suspending code: its arity, the continuation it resumes when done, a copy of itself
 * for a new continuation (create) and its body (invokeSuspend, given the previous step's result).
 */
public abstract class SuspendBlock implements Continuation {
    public final int arity;
    public final Continuation completion;

    public SuspendBlock(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation create(Continuation continuation);

    public abstract Object invokeSuspend(Object result);
}
