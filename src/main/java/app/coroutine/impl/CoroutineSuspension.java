package app.coroutine.impl;

/** The marker a suspending step returns when it has not finished yet. */
public enum CoroutineSuspension {
    COROUTINE_SUSPENDED
}
