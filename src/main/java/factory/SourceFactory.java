package factory;

/** A fetcher factory of the image loader; kind selects the data it reads. */
public final class SourceFactory {
    public final int kind;

    public SourceFactory(int kind) {
        this.kind = kind;
    }
}
