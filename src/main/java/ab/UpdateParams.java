package ab;

/** The subscription update part of a billing flow's parameters: a is its replacement mode. */
public final class UpdateParams {
    public final int a;

    public UpdateParams(int mode) {
        this.a = mode;
    }
}
