package values;

/** Gives the value that it holds at the moment of the call. */
public interface ValueProvider {
    Object currentValue();
}
