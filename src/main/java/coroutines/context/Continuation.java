package coroutines.context;

/** The continuation that the ad SDK's suspending schedulers and actions take. */
public interface Continuation {
}
