package purchase;

/** A purchase flow in progress: the billing helper whose purchases update it. */
public final class PurchaseSession {
    public Object helper;

    public PurchaseSession(Object helper) {
        this.helper = helper;
    }
}
