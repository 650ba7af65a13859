package app.http

/** A connection route (address, proxy, socket address) under the name the route database uses: OkHttp's Route. */
typealias Route = okhttp3.Route
