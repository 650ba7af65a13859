package kd

/** Where written bytes go, under the name the cache editor uses: Okio's Sink. */
typealias i0 = okio.Sink
