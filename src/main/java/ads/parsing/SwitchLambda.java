package ads.parsing;

/** One of the ad response parser's shared lambdas; kind says which. */
public final class SwitchLambda {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }
}
