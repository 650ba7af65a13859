package ads_mobile_sdk;

/** Thrown to leave a piece of work early; it passes through the signal code unwrapped. */
public class ControlFlowException extends RuntimeException {
    public ControlFlowException() {
        super();
    }

    public ControlFlowException(String message) {
        super(message);
    }
}
