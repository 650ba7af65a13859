package ads.parsing;

/** One of the ad response parser's shared functions; kind says which. */
public final class SwitchFunction {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }
}
