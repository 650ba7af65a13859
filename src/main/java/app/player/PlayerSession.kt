/*
 * Wraps either a MediaPlayer shown on a SurfaceView (kind 0) or an editor over one entry of an
 * external store (kinds 1 and 2), with the meaning of data and surface set by the constructor
 * chosen. For editors, data is a per-slot written-flag array, or null when entry.e is already
 * true, and surface holds the store object that locking synchronizes on. A kind 2 editor finishes
 * once through commit or abort, after which check(!done) makes commit, abort or newSink throw
 * IllegalStateException. For kind 0, data is the player and surface the SurfaceHolder stored by
 * SurfaceCallback.
 */
package app.player

import okio.sink
import android.media.MediaPlayer
import android.os.Build
import android.view.SurfaceView
import app.iconpack.MediaCompat
import kd.g
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import okio.Sink

class PlayerSession {

    val owner: Any
    var data: Any? = null
    var surface: Any? = null
    var done: Boolean = false

    // 0: media playback, 1 and 2: cache entry editors
    val kind: Int

    constructor(diskCache: w1.c_2, entry: w1.b_2) {
        kind = 1
        owner = entry
        surface = diskCache
        data = if(entry.e) null else BooleanArray(diskCache.g)
    }

    constructor(surfaceView: SurfaceView) {
        kind = 0
        owner = surfaceView
    }

    constructor(diskLruCache: yc.i, entry: yc.e) {
        kind = 2
        owner = entry
        surface = diskLruCache
        data = if(entry.e) null else BooleanArray(2)
    }

    @Throws(IOException::class)
    fun commit() {
        when (kind) {
            // Kind 1 hands the whole commit to w1.c_2.a with false and never sets done.
            1 -> w1.c_2.a(surface as w1.c_2, this, false)
            else -> {
                val thiz = surface as yc.i
                synchronized(thiz) {
                    check(!done)
                    // b is called only while the entry's g still refers to this session; done is
                    // set either way.
                    if ((owner as yc.e).g == this@PlayerSession) {
                        thiz.b(this@PlayerSession, false)
                    }
                    done = true
                }
            }
        }
    }

    fun abort() {
        val thiz = surface as yc.i
        synchronized(thiz) {
            // surface is cast to yc.i, so only kind 2 sessions can abort.
            check(!done)
            if ((owner as yc.e).g == this@PlayerSession) {
                thiz.b(this@PlayerSession, true)
            }
            done = true
        }
    }

    fun detach() {
        val entry = owner as yc.e
        if (entry.g == this) {
            val cache = surface as yc.i
            // With j true the entry is finished through b with false; otherwise the entry's f flag
            // is set instead.
            if (cache.j) {
                cache.b(this, false)
            } else {
                entry.f = true
            }
        }
    }

    fun getFile(): File {
        val thiz = surface as w1.c_2
        synchronized(thiz) {
            val entry = owner as w1.b_2
            // Identity check: only the session stored in entry.f may get the file.
            if (entry.f !== this) {
                throw IllegalStateException()
            } else {
                if (!entry.e) {
                    (data as BooleanArray?)!![0] = true
                }
                val file = entry.d[0]
                if (!thiz.a.exists()) {
                    thiz.a.mkdirs()
                }
                return file
            }
        }
    }

    fun newSink(index: Int): Sink {
        val thiz = surface as yc.i
        synchronized(thiz) {
            check(!done)
            val entry = owner as yc.e
            if (entry.g == this@PlayerSession) {
                if (!entry.e) {
                    (data as BooleanArray?)!![index] = true
                }
                val file = entry.d[index] as File
                val sink: Sink
                try {
                    // A first FileNotFoundException creates the parent directories and retries
                    // once; if the retry also fails, g() is returned.
                    sink = try {
                        FileOutputStream(file, false).sink()
                    } catch (e: FileNotFoundException) {
                        file.parentFile.mkdirs()
                        FileOutputStream(file, false).sink()
                    }
                } catch (e: FileNotFoundException) {
                    return g()
                }
                return yc.j_2(sink, yc.c_2(thiz, this@PlayerSession))
            } else {
                return g()
            }
        }
    }

    fun seekTo(position: Long) {
        // Before API 26 the position is narrowed to Int; a null player makes either branch a
        // no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mediaPlayer = data as MediaPlayer?
            mediaPlayer?.run { MediaCompat.seekTo(this, position) }
        } else {
            val player = data as MediaPlayer?
            player?.run { seekTo(position.toInt()) }
        }
    }

}
