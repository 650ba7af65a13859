package app.http

/** Names under which the Kotlin request code refers to the interceptor types. */
typealias d0_2 = Chain
typealias e0_2 = Interceptor
typealias r0_2 = Response
typealias v0_2 = ResponseBody
