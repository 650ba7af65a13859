package o2

/** The animated GIF drawable, under the name the transcoding callback imports. */
typealias GifDrawable = gif.GifDrawable
