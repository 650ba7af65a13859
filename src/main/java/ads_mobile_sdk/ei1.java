package ads_mobile_sdk;

/** A step that sets up the key registry, handed to a ConfigCallback. */
public class ei1 {
    private final Runnable step;

    public ei1(Runnable step) {
        this.step = step;
    }

    /** Runs the target's step. */
    public static void a(ei1 target) {
        target.step.run();
    }
}
