package app.http

/** An object handed out by a [ScopeProvider]. */
interface ScopeInstance
