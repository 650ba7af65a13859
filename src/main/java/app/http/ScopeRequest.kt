package app.http

/** What a caller asks a [ScopeProvider] for: the scope's name. */
class ScopeRequest(val name: String)
