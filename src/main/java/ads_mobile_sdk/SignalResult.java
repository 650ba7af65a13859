package ads_mobile_sdk;

/** The outcome of collecting one signal (an error is recorded in the span it came from). */
public class SignalResult {
}
