package continuations;

/** The continuation that the ad SDK's event handlers take. */
public interface BaseContinuation {
}
