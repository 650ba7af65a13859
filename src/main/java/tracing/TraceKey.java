package tracing;

/** The kind of key that a trace span is filed under; the signal spans use the default one. */
public enum TraceKey {
    DEFAULT
}
