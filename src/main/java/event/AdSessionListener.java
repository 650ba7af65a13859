package event;

/** Marks the object that runs the ad session of the process (mirevel.AdManager). */
public interface AdSessionListener {
}
