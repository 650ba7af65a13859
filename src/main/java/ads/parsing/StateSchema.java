package ads.parsing;

/** Reaches the unknown-field state that every message of the ad SDK carries. */
public abstract class StateSchema {
    public abstract Object getOrCreateState(Object message);

    public abstract void setState(Object message, Object state);

    public abstract void lock(Object message);
}
