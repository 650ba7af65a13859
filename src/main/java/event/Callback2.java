package event;

/** Called back when background work is done; type names what finished, or is empty. */
public interface Callback2 {
    void back(String type);
}
