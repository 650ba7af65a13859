/*
 * Identity mapping that hands back the given EmbeddingBackend as is.
 */
package androidx.window.embedding

internal val EmbeddingBackendReset: (EmbeddingBackend) -> EmbeddingBackend =
    { it }
