package request;

/** A load that can be started, cleared and asked for its state. */
public interface Request2 {
    void begin();

    void clear();

    boolean isComplete();

    boolean isCleared();
}
