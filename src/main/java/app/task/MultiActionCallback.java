package app.task;

/**
 * Connectivity callback of a request manager: owner is the manager (the lock taken while its
 * requests restart) and target is its manager.RequestTracker.
 */
public final class MultiActionCallback {
    public final Object owner;
    public final Object target;

    public MultiActionCallback(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }
}
