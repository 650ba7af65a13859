package k2;

/** Hears the answer of a billing query that the billing client runs for it. */
public interface BillingListener {
}
