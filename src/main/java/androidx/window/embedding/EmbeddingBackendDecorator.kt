/*
 * Passes any EmbeddingBackend through unchanged, returning the same instance.
 */
package androidx.window.embedding

internal val EmbeddingBackendDecorator: (EmbeddingBackend) -> EmbeddingBackend =
    { it }
