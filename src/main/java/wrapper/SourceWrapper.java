package wrapper;

import source.Source;

/**
 * A source handed out by a factory on behalf of another (kind 22: a UiCallbackHandler passing on
 * its SourceProvider's source): it keeps the kind, the factory that handed it out and the source
 * it wraps.
 */
public final class SourceWrapper implements Source {
    public final int kind;
    public final Object owner;
    public final Source source;

    public SourceWrapper(int kind, Object owner, Source source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }
}
