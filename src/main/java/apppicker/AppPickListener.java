package apppicker;

/** Told of the app that the user picked (an AppPickInfo). */
public interface AppPickListener {
    void event(Object o);
}
