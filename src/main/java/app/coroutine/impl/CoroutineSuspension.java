package app.coroutine.impl;

/** The marker that a suspending block returns when it has suspended rather than finished. */
public enum CoroutineSuspension {
    COROUTINE_SUSPENDED
}
