package pool

/**
 * The byte-array pool that the image readers take (app.multi.ObjectWrapper, image.BufferedImageStream):
 * Glide's array pool, so the pool.ArrayPool / e2.ArrayPool that a1.ActionHolder hands on passes as it is.
 */
typealias ByteArrayPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
