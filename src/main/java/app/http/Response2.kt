package app.http

/** A response as the cache code sees it: the same class as app.http.Response. */
typealias Response2 = Response
