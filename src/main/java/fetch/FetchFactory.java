package fetch;

/** A mapper, keyer or fetcher factory of the image loader; kind selects which. */
public final class FetchFactory {
    public final int kind;

    public FetchFactory(int kind) {
        this.kind = kind;
    }
}
