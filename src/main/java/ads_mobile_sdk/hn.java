package ads_mobile_sdk;

/** Base of the ads that can be clicked: the component the ad belongs to, its state and its click listener. */
public class hn {
    public final hq0 component;
    public final ly2 state;
    public final aj listener;

    public hn(hq0 component, ly2 state, aj listener) {
        this.component = component;
        this.state = state;
        this.listener = listener;
    }
}
