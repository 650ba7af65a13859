package app.http

/** Hands out the instance that serves a [ScopeRequest]. */
interface ScopeProvider {
    fun create(request: ScopeRequest): ScopeInstance
}
