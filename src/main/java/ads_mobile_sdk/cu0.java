package ads_mobile_sdk;

/** Why an ad failed to load inside the ad SDK; each kind of failure is one of the subclasses. */
public abstract sealed class cu0 permits du0, eu0, fu0, gu0, hu0, ju0, ku0, lu0 {
    private final da1 kind;

    protected cu0() {
        this(null);
    }

    protected cu0(da1 kind) {
        this.kind = kind;
    }

    /** The failure's kind when the SDK gave it one (INTERNAL_ERROR), else null. */
    public da1 a() {
        return kind;
    }
}
