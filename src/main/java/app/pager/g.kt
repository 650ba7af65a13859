package app.pager

/** The interceptor chain under the name the Kotlin interceptors use. */
typealias g = RealInterceptorChain
