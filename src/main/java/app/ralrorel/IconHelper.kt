/*
 * Top-level helpers for a launcher: they read and write settings in one cached SharedPreferences
 * file and in PrefsCache, map icon-shape names to AdaptiveIconShape constants and back, measure
 * the opaque outline of icon bitmaps, decode downsampled bitmaps, and do small network, parcel and
 * analytics jobs. Shared state lives in the top-level vars. getPreferences fills sharedPrefs on
 * first use, getCurrentShape stores the application context that getShapeByName later reads for a
 * custom shape path, and initNetworkMonitor creates the monitor that hasFavorites and
 * removeListener consult. Many preference keys are a fixed prefix followed by a wallpaper name, so
 * each reader and its writer must build the same key.
 */
package app.ralrorel

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import adid.AdIdInterface
import adid.AdIdServiceConnection
import app.dispatch.BackgroundTask
import app.http.MediaType
import app.task.PrefsCache
import app.util2.ImageDecoder
import app.util2.appendPackageName
import app.util2.subtractScaleOffsetF
import collator.CollatorHolder
import com.android.customization.model.shadow.IconShadowOption
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.gson.Gson
import com.midelor.ToolbarActivity
import com.model.s.launcher.LauncherApplication
import com.model.s.launcher.PathUtils
import com.model.s.launcher.icon.CornerConfig
import com.model.s10.launcher.R
import com.umeng.analytics.MobclickAgent
import event.BackgroundExecutor
import event.Callback2
import event.EventData
import event.EventFlags
import event.Listener
import event.NetworkCallback
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.enums.EnumEntries
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import app.monitor.PerformanceReporter
import motion.Interpolation
import network.NetworkState
import outline.OutlinedHelpers
import pool.ArrayPool
import app.shape.AdaptiveIconShape
import stream.RewindableStream

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.Collator
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Filled once by getPreferences and then returned for every later call, whatever context is
 * passed.
 */
var sharedPrefs: SharedPreferences? = null
var wallpaperPrefs: SharedPreferences? = null
var cachedString = ""
var defaultPrefs: SharedPreferences? = null
/**
 * Cached by getExternalDirPath; it stays null, so the lookup is retried, when the system returns
 * no external files directory.
 */
var externalDirPath: String? = null
/**
 * Application context saved by getCurrentShape; getShapeByName reads it for the "customize" shape,
 * so that branch depends on getCurrentShape having run earlier with a non-null context.
 */
var appContext: Context? = null
/**
 * Null until initNetworkMonitor runs; hasFavorites and removeListener treat null as having no
 * monitor.
 */
var networkMonitor: NetworkState? = null

/**
 * Returns one process-wide CollatorHolder kept in CollatorHolder.instance. The lock on the class
 * makes sure only the first caller scans the locales, and every later call returns the stored
 * holder.
 */
fun getChineseCollator(): CollatorHolder {
    CollatorHolder.chars
    synchronized(CollatorHolder::class.java) {
        val existing = CollatorHolder.instance
        if (existing != null) {
            return existing
        }
        // The flag passed to CollatorHolder is true only if an available locale equals
        // Locale.CHINESE or Locale.CHINA exactly; the first match ends the scan.
        val availableLocales = Collator.getAvailableLocales()
        for (locale in availableLocales) {
            if (locale == Locale.CHINESE || locale == Locale.CHINA) {
                val collatorHolder = CollatorHolder(true)
                CollatorHolder.instance = collatorHolder
                return collatorHolder
            }
        }
        val collatorHolder = CollatorHolder(false)
        CollatorHolder.instance = collatorHolder
        return collatorHolder
    }
}

/**
 * Fills a fresh MemoryInfo from the system ActivityManager. When that service is missing, the
 * failure is reported and the MemoryInfo comes back with its default field values, not null.
 */
fun getMemoryInfo(applicationContext: LauncherApplication, logger: PerformanceReporter): ActivityManager.MemoryInfo {
    val memoryInfo = ActivityManager.MemoryInfo()
    val systemService = applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
    val activityManager = if (systemService is ActivityManager) systemService else null
    if (activityManager == null) {
        PerformanceReporter.logThrowable(Throwable("ACTIVITY MANAGER IS NULL"))
    }
    activityManager?.getMemoryInfo(memoryInfo)
    return memoryInfo
}

/**
 * Asks each decoder in list order for the image orientation and returns the first value other than
 * -1. Returns -1 when the stream is null, the list is empty or no decoder knows the orientation.
 * An IOException from a decoder propagates, but the stream is still reset first.
 */
@Throws(IOException::class)
fun getOrientation(arrayPool: ArrayPool, stream: InputStream?, list: ArrayList<ImageDecoder>): Int {
    var result = -1
    if (stream == null) {
        return -1
    }
    var input: InputStream = stream
    // Decoders read from the start of the stream, so it must support mark/reset; a stream that
    // cannot is wrapped in a RewindableStream backed by the array pool.
    if (!input.markSupported()) {
        input = RewindableStream(input, arrayPool)
    }
    input.mark(5242880)
    val size: Int = list.size
    for (index in 0 until size) {
        val imageDecoder = list[index]
        val orientation: Int = try {
            imageDecoder.getOrientation(input, arrayPool)
        } finally {
            // Reset in finally so that each decoder, and the caller after a failure, sees the
            // stream from the marked start again.
            input.reset()
        }
        if (orientation != -1) {
            result = orientation
            break
        }
    }
    return result
}

/**
 * Reads colors saved by saveBreathLightColors as semicolon-separated ints. Example: "1;2;" splits
 * to ["1","2"] because Pattern.split drops trailing empty strings, giving [1, 2]. If any entry
 * fails to parse, such as " 2" with a space after a semicolon, the whole default array is
 * returned, never a partial list.
 */
fun getBreathLightColors(context: Context): IntArray {
    val defaultColors = intArrayOf(-39579, -255, -16646399, -16646145, -10133506, -65026)
    val string = getPreferences(context).getString("pref_breath_light_colors", "")
    if (TextUtils.isEmpty(string)) {
        return defaultColors
    }
    // The trim removes only leading and trailing characters up to and including the space
    // character; single entries are not trimmed.
    val parts = Pattern.compile(";").split(string!!.trim { it <= ' ' })
    if (parts.isEmpty()) {
        return defaultColors
    }
    val colors = IntArray(parts.size)
    for (index in colors.indices) {
        try {
            colors[index] = java.lang.Integer.parseInt(parts[index])
        } catch (unused: Exception) {
            return defaultColors
        }
    }
    return colors
}

/**
 * Reads the key "pref_is_like_wallpaper_" plus name, the same key setLikeWallpaper writes. A null
 * name becomes the text "null" inside the key.
 */
fun isLikeWallpaper(context: Context, name: String?): Boolean {
    return getPreferences(context).getBoolean("pref_is_like_wallpaper_$name", false)
}

/**
 * Returns null when nothing is stored, or else the stored paths split on ";".
 */
fun getPicturePaths(context: Context, name: String?): Array<String>? {
    val string = getPreferences(context).getString("pref_picture_effect_picture_path_$name", "")
    if (TextUtils.isEmpty(string)) {
        return null
    }
    return Pattern.compile(";").split(string!!.trim { it <= ' ' })
}

/**
 * The key is the prefix followed directly by the name, with no separator, and the default is 1.
 */
fun getPictureEffectSize(context: Context, name: String?): Int {
    return getPreferences(context).getInt("pref_picture_effect_size_paper$name", 1)
}

fun getWallpaperFileList(context: Context, name: String?): String? {
    return getPreferences(context).getString("pref_wallpaper_file_list_$name", "")
}

/**
 * Reads "icon_stroke_width" (default 1.0) from the PrefsCache file. On a cache miss it opens the
 * SharedPreferences itself and stores it in PrefsCache's map, so later calls reuse that instance.
 * A null context skips all this and returns 1.0.
 */
@Suppress("UNCHECKED_CAST")
fun getIconStrokeWidth(context: Context?): Float {
    if (context == null) {
        return 1.0f
    }
    val instance = PrefsCache.getInstance(context)
    val preferencesName = PrefsCache.getPreferencesName(context)
    val map = instance.prefs as HashMap<String?, SharedPreferences?>
    var sharedPreferences = map.get(preferencesName)
    if (sharedPreferences == null) {
        sharedPreferences = instance.context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        map.put(preferencesName, sharedPreferences)
    }
    return sharedPreferences!!.getFloat("icon_stroke_width", 1.0f)
}

fun getCurrentTime(): Long {
    return Date().getTime()
}

/**
 * Same probing order as getOrientation, but it stops at the first decoder whose type is not
 * UNKNOWN. A null stream, an empty list or no match gives UNKNOWN.
 */
@Throws(IOException::class)
fun getImageType(arrayPool: ArrayPool, stream: InputStream?, list: ArrayList<ImageDecoder>): ImageType {
    if (stream == null) {
        return ImageType.UNKNOWN
    }
    var input: InputStream = stream
    if (!input.markSupported()) {
        input = RewindableStream(input, arrayPool)
    }
    input.mark(5242880)
    val size: Int = list.size
    for (index in 0 until size) {
        val imageDecoder = list[index]
        val type: ImageType = try {
            imageDecoder.getType(input)
        } finally {
            input.reset()
        }
        if (type != ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageType.UNKNOWN
}

// Returns [isSquare, scale, isSymmetric, cornerPixel] measured from the opaque area of the bitmap.
fun computeShapeParams(bitmap: Bitmap): FloatArray {
    // A recycled bitmap cannot be read, so the result is [-1, 1, -1, -1]: not square, a neutral
    // scale of 1, not symmetric, and no corner color.
    if (bitmap.isRecycled()) {
        val result = FloatArray(4)
        for (index in 0 until 4) {
            result[index] = -1.0f
        }
        result[1] = 1.0f
        return result
    }
    val width: Int = bitmap.getWidth()
    val height: Int = bitmap.getHeight()
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    val halfWidth = width / 2
    val halfHeight = height / 2
    // Opaque counts (alpha at least 200) along the middle row and the middle column. For a 100x100
    // icon with 80 opaque pixels in each, both ratios are 0.8, which differ by less than 0.01 and
    // exceed 0.45, so isSquare is true.
    val rowCount: Int = countOpaquePixels(width, height, 0, width, pixels, halfHeight, halfHeight)
    val columnCount: Int = countOpaquePixels(width, height, halfWidth, halfWidth, pixels, 0, height)
    val rowRatio = rowCount.toFloat() / width
    val heightF = height.toFloat()
    val columnRatio = columnCount / heightF
    val isSquare = Math.abs(rowRatio - columnRatio) < 0.01f && Math.min(rowRatio, columnRatio) > 0.45f
    val min = Math.min(width, height)
    var topInset = 0.0
    var diagonalInset = 0.0
    var topReached = false
    var diagonalReached = false
    // Walks down the middle column and along the main diagonal from the top-left corner. topInset
    // counts the transparent pixels above the first opaque one. diagonalInset holds the diagonal
    // distance, k times the square root of 2, of the last transparent diagonal pixel before the
    // first opaque one. Both scans stop at half the width.
    for (k in 0 until min) {
        if (k < halfWidth) {
            val pixel = pixels[(k * width) + halfWidth]
            if (!topReached && Color.alpha(pixel) < 200) {
                topInset += 1.0
            } else {
                topReached = true
            }
        }
        val diagonalPixel = pixels[(k * width) + k]
        if (k < halfWidth) {
            if (!diagonalReached && Color.alpha(diagonalPixel) < 200) {
                diagonalInset = k / Math.cos(Math.PI / 4)
            } else {
                diagonalReached = true
            }
        }
    }
    // Compares what is left of the half-width with what is left of the half-diagonal. For a
    // 100x100 circle filling the bitmap, topInset is 0 and the circle meets the diagonal about
    // 20.7 px from the corner, so both sides come to about 50 and differ by less than 4, which
    // makes the shape symmetric.
    val isSymmetric = Math.abs((width / 2.0 - topInset).toInt() - (((width / Math.cos(Math.PI / 4)) / 2 - diagonalInset).toInt())) < 4
    val limit = Math.min(width, height) / 2
    var cornerPixel = -1
    var inset = 0
    // Moves inward one pixel per pass and samples four points, each step pixels (at most 4) inside
    // the current inset from every corner. The scan stops at the first inset where all four
    // samples agree within 5 on each RGB channel, and cornerPixel keeps the top-left sample. If no
    // inset up to half the smaller side matches, cornerPixel is -1.
    while (true) {
        if (inset >= limit) {
            cornerPixel = -1
            break
        }
        val remaining = width - inset
        val step = Math.min(4, remaining - 1)
        if (step > 0) {
            val near = inset + step
            val farX = remaining - step - 1
            val farY = height - inset - step - 1
            if (near >= 0 && near < width && near >= 0 && near < height && farX >= 0 && farX < width && near >= 0
                && near < height && near >= 0 && near < width && farY >= 0 && farY < height && farX >= 0
                && farX < width && farY >= 0 && farY < height) {
                val rowStart = near * width
                try {
                    cornerPixel = pixels[rowStart + near]
                    val topRight = pixels[rowStart + farX]
                    val bottomRowStart = farY * width
                    val bottomLeft = pixels[near + bottomRowStart]
                    val bottomRight = pixels[bottomRowStart + farX]
                    val corners = listOf(cornerPixel, topRight, bottomLeft, bottomRight)
                    val reds = corners.map { Color.red(it) }
                    val greens = corners.map { Color.green(it) }
                    val blues = corners.map { Color.blue(it) }
                    val redRange = reds.maxOrNull()!! - reds.minOrNull()!!
                    val greenRange = greens.maxOrNull()!! - greens.minOrNull()!!
                    val blueRange = blues.maxOrNull()!! - blues.minOrNull()!!
                    if (redRange <= 5 && greenRange <= 5 && blueRange <= 5) {
                        break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        inset++
    }
    // The scale is 1.05 divided by the smaller opaque ratio, measured against the height. With 80
    // of 100 pixels opaque it is 1.05 / 0.8 = 1.3125, and 1.70625 after the symmetric factor of
    // 1.3. With no opaque pixels the float division gives Infinity.
    val scale = 1.05f / (Math.min(rowCount, columnCount) / heightF)
    return floatArrayOf(
        if (isSquare) 1.0f else -1.0f,
        if (isSymmetric) scale * 1.3f else scale,
        if (isSymmetric) 1.0f else -1.0f,
        cornerPixel.toFloat()
    )
}

/**
 * Returns true while no network monitor exists; otherwise true only when its favorites set is
 * non-empty.
 */
fun hasFavorites(): Boolean {
    val networkState = networkMonitor ?: return true
    return (networkState.favorites as HashSet<*>).size > 0
}

/**
 * Reads "use_icon_shape" from the PrefsCache file; the default comes from the use_icon_shape
 * boolean resource.
 */
fun isUseIconShape(context: Context?): Boolean {
    val instance = PrefsCache.getInstance(context)
    return instance.get(PrefsCache.getPreferencesName(context), "use_icon_shape", instance.context.getResources().getBoolean(R.bool.use_icon_shape))
}

fun isWhitespaceOrSpace(c: Char): Boolean {
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

/**
 * Sends one analytics event with a single "type" parameter. Every Exception and Error from the
 * analytics agent is swallowed, so tracking never breaks the caller.
 */
fun trackEvent(context: Context, eventId: String, type: String?) {
    val params = OutlinedHelpers.singleEntryMap("type", type)
    try {
        MobclickAgent.onEvent(context, eventId, params)
    } catch (unused: Exception) {
    } catch (unused: Error) {
    }
}

/**
 * Lenient form of parseMimeType: malformed input gives null instead of an
 * IllegalArgumentException.
 */
fun parseMediaType(value: String): MediaType? {
    var mediaType: MediaType? = null
    try {
        mediaType = parseMimeType(value)
    } catch (unused: IllegalArgumentException) {
    }
    return mediaType
}

/**
 * apply() updates the in-memory preferences at once and writes to disk in the background, so a
 * read right after this sees the new value.
 */
fun putIntPref(sharedPreferences: SharedPreferences, key: String, value: Int) {
    sharedPreferences.edit().putInt(key, value).apply()
}

fun putStringPref(sharedPreferences: SharedPreferences, key: String, value: String?) {
    sharedPreferences.edit().putString(key, value).apply()
}

/**
 * Creates the monitor only once per process. The monitor is kept even if the ConnectivityManager
 * is missing or registration throws, so a later call does not retry the registration.
 */
fun initNetworkMonitor(context: Context) {
    if (networkMonitor == null) {
        val state = NetworkState(4)
        networkMonitor = state
        state.connectivityManager = context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (state.connectivityManager != null) {
            val networkRequest: NetworkRequest = NetworkRequest.Builder().build()
            try {
                (state.connectivityManager as ConnectivityManager).registerNetworkCallback(networkRequest, state.networkCallback as NetworkCallback)
            } catch (unused: Exception) {
            }
        }
    }
}

/**
 * Removes only the first listener that is the same object (identity, not equals); a listener added
 * twice needs two calls. Does nothing without a monitor.
 */
fun removeListener(listener: Listener?) {
    val networkState = networkMonitor
    if (networkState != null) {
        var index = 0
        while (true) {
            val listeners = networkState.listeners as ArrayList<*>
            if (index >= listeners.size) {
                return
            }
            if (listeners[index] === listener) {
                listeners.removeAt(index)
                return
            }
            index++
        }
    }
}

/**
 * Stored asynchronously through PrefsCache under "internal_icon_shape", the key that
 * getCurrentShape reads.
 */
fun setInternalIconShape(context: Context, shapeName: String?) {
    PrefsCache.getInstance(context).setStringAsync(PrefsCache.getPreferencesName(context), "internal_icon_shape", shapeName)
}

/**
 * Writes each color followed by ";", so the string always ends with a separator;
 * getBreathLightColors drops that trailing empty entry when reading.
 */
fun saveBreathLightColors(toolbarActivity: ToolbarActivity, colors: IntArray) {
    val builder = StringBuilder()
    for (color in colors) {
        builder.append(color)
        builder.append(";")
    }
    putStringPref(getPreferences(toolbarActivity), "pref_breath_light_colors", builder.toString())
}

/**
 * Saves the data first and then, if notify is set, broadcasts it. setPackage limits delivery to
 * this app's own receivers.
 */
fun saveFavoriteWallpaper(context: Context, data: String?, notify: Boolean) {
    putStringPref(getPreferences(context), "pref_favorite_wallpaper_data", data)
    if (notify) {
        val intent = Intent("action_favorite_data_change")
        intent.setPackage(context.getPackageName())
        intent.putExtra("extra_wallpaper_data", data)
        context.sendBroadcast(intent)
    }
}

/**
 * The key must match the one isLikeWallpaper reads, which is "pref_is_like_wallpaper_" followed by
 * the name.
 */
fun setLikeWallpaper(context: Context, name: String?, liked: Boolean) {
    val sharedPreferences = getPreferences(context)
    val key = PathUtils.concat("pref_is_like_wallpaper_", name)
    sharedPreferences.edit().putBoolean(key, liked).apply()
}

fun saveLiveWallpaperName(context: Context, name: String?) {
    Throwable()
    putStringPref(getPreferences(context), "pref_live_wallpaper_name", name)
}

/**
 * Reads the layout written by writeNullableParcelable: an int flag, and the object only when the
 * flag is non-zero. Both sides must use the same order of fields.
 */
fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
    return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
}

fun saveMineWallpaper(context: Context, data: String?, notify: Boolean) {
    putStringPref(getPreferences(context), "pref_mine_wallpaper_data", data)
    if (notify) {
        val intent = Intent("action_mine_data_change")
        intent.setPackage(context.getPackageName())
        intent.putExtra("extra_wallpaper_data", data)
        context.sendBroadcast(intent)
    }
}

/**
 * Suspends the producer until its channel is closed or the coroutine is cancelled, and then runs
 * block. Because block runs in finally, cleanup happens on cancellation too. It must be called
 * from the producer's own coroutine, whose Job is the scope itself; any other caller gets an
 * IllegalStateException.
 */
suspend fun awaitClose(
    scope: ProducerScope<*>,
    block: () -> Unit
) {
    if (coroutineContext[Job] !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            scope.invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block.invoke()
    }
}

fun saveWallpaperLikes(context: Context, likes: Int, name: String?) {
    putIntPref(getPreferences(context), "pref_wallpaper_likes_number_$name", likes)
}

/**
 * Accepts radix values 2 through 36 inclusive; anything else throws IllegalArgumentException.
 */
fun checkRadix(radix: Int) {
    if (!(2 <= radix && radix < 37)) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

fun setUseIconShape(context: Context, useShape: Boolean) {
    PrefsCache.getInstance(context).setBooleanAsync(PrefsCache.getPreferencesName(context), "use_icon_shape", useShape)
}

/**
 * Bounds are checked before order. For size 5, fromIndex -1 or toIndex 6 throws
 * IndexOutOfBoundsException, while fromIndex 3 with toIndex 2 throws IllegalArgumentException.
 */
fun checkRangeIndices(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    } else if (fromIndex > toIndex) {
        throw IllegalArgumentException(PathUtils.concatInts(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
    }
}

/**
 * Maps a stored shape name to its shape constant. Null and unknown names give NONE. Some names
 * differ from their constant, such as "four_leaf" for STAR_12_SOFT and "round_square" for
 * ICON_SHAPE_IOS.
 */
fun getShapeByName(name: String?): AdaptiveIconShape? {
    var adaptiveIconShape: AdaptiveIconShape? = AdaptiveIconShape.NONE
    if (name == null) {
        return adaptiveIconShape
    }
    when (name) {
        "star_12" -> adaptiveIconShape = AdaptiveIconShape.STAR_12
        "teardrop" -> adaptiveIconShape = AdaptiveIconShape.TEARDROP
        "octagon" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_OCTAGON
        "flower_10" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_10
        "flower_11" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_11
        "flower_12" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_12
        "circle" -> adaptiveIconShape = AdaptiveIconShape.CIRCLE
        "fried_egg" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FRIED_EGG
        "shape1" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_1
        "shape2" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_2
        "shape3" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_3
        "shape4" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_4
        "shape5" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_5
        "shape6" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_6
        "shape7" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_7
        "shape8" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_8
        "shape9" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_9
        "square" -> adaptiveIconShape = AdaptiveIconShape.SQUARE
        "squircle" -> adaptiveIconShape = AdaptiveIconShape.SQUIRCLE
        "butterfly" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_BUTTERFLY
        "fire" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FIRE
        "hive" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_HIVE
        "milk" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_MILK
        "star" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_STAR
        "round_pentagon" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_ROUND_PENTAGON
        "amber" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_AMBER
        "apple" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_APPLE
        "cloud" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_CLOUD
        "heart" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_HEART
        "lemon" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_LEMON
        "mango" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_MANGO
        "stamp" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_STAMP
        "sugar" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_SUGAR
        "toast" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_TOAST
        "four_leaf" -> adaptiveIconShape = AdaptiveIconShape.STAR_12_SOFT
        "hexagon" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_HEXAGON
        "square_small_corner" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_SQUARE_SMALL_ROUND
        "round_rectangle" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_ROUND_RECTANGLE
        "round_square" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_IOS
        "customize" -> {
            // Reads the custom path from PrefsCache through the context saved by getCurrentShape.
            // If the stored path is empty, the result is null, not NONE. Either result is also
            // stored in AdaptiveIconShape.NULL_SHAPE as a side effect.
            val context = appContext
            val customPath = PrefsCache.getInstance(context).get(PrefsCache.getPreferencesName(context), "icon_custom_path", "M50,0L100,0 100,100 0,100 0,0z")
            adaptiveIconShape = if (!TextUtils.isEmpty(customPath)) {
                AdaptiveIconShape(com.android.billingclient.api.a_2(customPath, 3), Collections.emptyList(), 0.91f, "ICON_SHAPE_TOAST")
            } else {
                null
            }
            AdaptiveIconShape.NULL_SHAPE = adaptiveIconShape
        }
        "ios_roundsq" -> adaptiveIconShape = AdaptiveIconShape.IOS_SQUARE
        "flower_1" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_1
        "flower_2" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_2
        "flower_3" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_3
        "flower_4" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_4
        "flower_5" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_5
        "flower_6" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_6
        "flower_7" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_7
        "flower_8" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_8
        "flower_9" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_FLOWER_9
        "shape10" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_10
        "shape11" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_11
        "shape12" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_12
        "shape13" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_13
        "shape14" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_14
        "shape15" -> adaptiveIconShape = AdaptiveIconShape.ICON_SHAPE_15
        else -> {}
    }
    return adaptiveIconShape
}

/**
 * Closes a resource after a block has run. With no earlier failure, an exception from close
 * propagates. If the block already failed, a close exception is attached to that cause as
 * suppressed, so the first error is the one reported.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

/**
 * Reverse of getShapeByName, using identity comparison. Both ICON_SHAPE_IOS and IOS_SQUARE map to
 * "round_square", so the name "ios_roundsq" reads back as ICON_SHAPE_IOS. Null and NONE give
 * "none", and any other shape, including a custom one, gives "customize".
 */
fun AdaptiveIconShape?.getShapeName(): String {
    if (this == null || this === AdaptiveIconShape.NONE) {
        return "none"
    }
    return when {
        this === AdaptiveIconShape.SQUARE -> "square"
        this === AdaptiveIconShape.ICON_SHAPE_SQUARE_SMALL_ROUND -> "square_small_corner"
        this === AdaptiveIconShape.CIRCLE -> "circle"
        this === AdaptiveIconShape.SQUIRCLE -> "squircle"
        this === AdaptiveIconShape.ICON_SHAPE_IOS || this === AdaptiveIconShape.IOS_SQUARE -> "round_square"
        this === AdaptiveIconShape.TEARDROP -> "teardrop"
        this === AdaptiveIconShape.ICON_SHAPE_HEXAGON -> "hexagon"
        this === AdaptiveIconShape.ICON_SHAPE_AMBER -> "amber"
        this === AdaptiveIconShape.ICON_SHAPE_STAMP -> "stamp"
        this === AdaptiveIconShape.ICON_SHAPE_OCTAGON -> "octagon"
        this === AdaptiveIconShape.ICON_SHAPE_LEMON -> "lemon"
        this === AdaptiveIconShape.ICON_SHAPE_HIVE -> "hive"
        this === AdaptiveIconShape.ICON_SHAPE_ROUND_PENTAGON -> "round_pentagon"
        this === AdaptiveIconShape.ICON_SHAPE_ROUND_RECTANGLE -> "round_rectangle"
        this === AdaptiveIconShape.ICON_SHAPE_HEART -> "heart"
        this === AdaptiveIconShape.ICON_SHAPE_STAR -> "star"
        this === AdaptiveIconShape.ICON_SHAPE_1 -> "shape1"
        this === AdaptiveIconShape.ICON_SHAPE_2 -> "shape2"
        this === AdaptiveIconShape.ICON_SHAPE_3 -> "shape3"
        this === AdaptiveIconShape.ICON_SHAPE_4 -> "shape4"
        this === AdaptiveIconShape.ICON_SHAPE_5 -> "shape5"
        this === AdaptiveIconShape.ICON_SHAPE_6 -> "shape6"
        this === AdaptiveIconShape.ICON_SHAPE_7 -> "shape7"
        this === AdaptiveIconShape.ICON_SHAPE_8 -> "shape8"
        this === AdaptiveIconShape.ICON_SHAPE_9 -> "shape9"
        this === AdaptiveIconShape.ICON_SHAPE_10 -> "shape10"
        this === AdaptiveIconShape.ICON_SHAPE_11 -> "shape11"
        this === AdaptiveIconShape.ICON_SHAPE_12 -> "shape12"
        this === AdaptiveIconShape.ICON_SHAPE_13 -> "shape13"
        this === AdaptiveIconShape.ICON_SHAPE_14 -> "shape14"
        this === AdaptiveIconShape.ICON_SHAPE_15 -> "shape15"
        this === AdaptiveIconShape.ICON_SHAPE_BUTTERFLY -> "butterfly"
        this === AdaptiveIconShape.ICON_SHAPE_CLOUD -> "cloud"
        this === AdaptiveIconShape.ICON_SHAPE_FIRE -> "fire"
        this === AdaptiveIconShape.ICON_SHAPE_FRIED_EGG -> "fried_egg"
        this === AdaptiveIconShape.ICON_SHAPE_MILK -> "milk"
        this === AdaptiveIconShape.ICON_SHAPE_MANGO -> "mango"
        this === AdaptiveIconShape.ICON_SHAPE_SUGAR -> "sugar"
        this === AdaptiveIconShape.ICON_SHAPE_TOAST -> "toast"
        this === AdaptiveIconShape.STAR_12 -> "star_12"
        this === AdaptiveIconShape.STAR_12_SOFT -> "four_leaf"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_1 -> "flower_1"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_2 -> "flower_2"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_3 -> "flower_3"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_4 -> "flower_4"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_5 -> "flower_5"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_6 -> "flower_6"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_7 -> "flower_7"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_8 -> "flower_8"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_9 -> "flower_9"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_10 -> "flower_10"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_11 -> "flower_11"
        this === AdaptiveIconShape.ICON_SHAPE_FLOWER_12 -> "flower_12"
        this === AdaptiveIconShape.ICON_SHAPE_APPLE -> "apple"
        else -> "customize"
    }
}

/**
 * Counts pixels with alpha of at least 200 in one of three modes. When startY equals endY it scans
 * one row, when startX equals endX it scans one column, and otherwise it scans the rectangle. End
 * bounds are clamped to the bitmap size. When both pairs are equal, the row branch runs zero
 * iterations and returns 0.
 */
fun countOpaquePixels(width: Int, height: Int, startX: Int, endX: Int, pixels: IntArray, startY: Int, endY: Int): Int {
    var count = 0
    var x = startX
    var y = startY
    if (startY == endY) {
        val min = Math.min(endX, width)
        while (x < min) {
            // Rows outside the bitmap are skipped rather than read, so a bad startY gives 0
            // instead of an index error.
            if (y in 0 until height && Color.alpha(pixels[y * width + x]) >= 200) {
                count++
            }
            x++
        }
        return count
    } else if (startX == endX) {
        val min2 = Math.min(endY, height)
        while (y < min2) {
            if (x in 0 until width && Color.alpha(pixels[y * width + x]) >= 200) {
                count++
            }
            y++
        }
        return count
    } else {
        val min3 = Math.min(endY, height)
        while (y < min3) {
            for (column in startX until Math.min(endX, width)) {
                if (Color.alpha(pixels[(y * width) + column]) >= 200) {
                    count++
                }
            }
            y++
        }
        return count
    }
}

/**
 * Scales the input first, then picks a curve: below 1 it uses the curve scaled - (1 - e^-scaled),
 * and at 1 or above it uses the library helper. An input of 0 gives 0 - (1 - 1) = 0.
 */
fun getEasedValue(value: Float): Float {
    val scaled = value * Interpolation.INPUT_SCALE
    return Interpolation.OUTPUT_SCALE * if (scaled < 1.0f) {
        scaled - (1.0f - Math.exp(-scaled.toDouble()).toFloat())
    } else {
        subtractScaleOffsetF(1.0f, Math.exp(-(scaled - 1.0f).toDouble()).toFloat(), 0.63212055f, 0.36787945f)
    }
}

/**
 * Format is strength, a colon, then cornerType.
 */
fun flattenToString(config: CornerConfig): String {
    return "${config.strength}:${config.cornerType}"
}

/**
 * Decodes the bounds first, then doubles the sample size while both scaled dimensions still exceed
 * the request. Example: for 1000x800 and a 200x200 request, size 2 gives 500x400 and size 4 gives
 * 250x200; the height no longer exceeds 200, so the loop stops at 4.
 */
fun decodeSampledResource(resources: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(resources, resId, options)
    val outHeight = options.outHeight
    val outWidth = options.outWidth
    var sampleSize = 1.0f
    if (outHeight > reqHeight || outWidth > reqWidth) {
        while (outHeight / sampleSize > reqHeight && outWidth / sampleSize > reqWidth) {
            sampleSize *= 2.0f
        }
    }
    options.inSampleSize = sampleSize.toInt()
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeResource(resources, resId, options)
}

/**
 * Writes an int flag of 1 before the object, or 0 alone for null, which readNullableParcelable
 * expects.
 */
fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
    if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, flags)
    } else {
        parcel.writeInt(0)
    }
}

/**
 * Wraps the name, bundle and callback in an EventData and hands it to the BackgroundExecutor.
 */
fun dispatchRequest(name: String?, bundle: Bundle?, callback2: Callback2?) {
    val eventData = EventData()
    eventData.name = name
    eventData.bundle = bundle
    eventData.callback = callback2
    BackgroundExecutor.execute(eventData)
}

fun postRunnable(runnable: Runnable?, callback2: Callback2?) {
    BackgroundExecutor.execute(BackgroundTask(runnable, 22, callback2, false))
}

/**
 * Draws inside an offscreen layer bounded by rect; every bitmap is drawn at the canvas origin.
 * With flag bit 1 set, the source is kept only where clipMask is opaque, and the cutout mask is
 * then punched out unless bit 256 is set. Without bit 1, but with bit 256 and a cutout mask, the
 * source is kept only inside that mask. In any other case the layer stays empty.
 */
fun drawMaskedBitmap(canvas: Canvas, rect: Rect, source: Bitmap?, cutoutMask: Bitmap?, clipMask: Bitmap?, flags: Int, paint: Paint) {
    if (source == null) {
        return
    }
    canvas.saveLayer(RectF(rect), paint)
    if (flags and 1 != 0) {
        canvas.drawBitmap(source, 0.0f, 0.0f, paint)
        if (clipMask != null) {
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
            canvas.drawBitmap(clipMask, 0.0f, 0.0f, paint)
        }
        if (flags and 256 == 0 && cutoutMask != null) {
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
            canvas.drawBitmap(cutoutMask, 0.0f, 0.0f, paint)
        }
    } else if (flags and 256 != 0 && cutoutMask != null) {
        canvas.drawBitmap(source, 0.0f, 0.0f, paint)
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
        canvas.drawBitmap(cutoutMask, 0.0f, 0.0f, paint)
    }
    canvas.restore()
    // The paint is shared with the caller, so its shader and transfer mode are cleared after
    // drawing. A shader the caller set is lost too.
    paint.setShader(null)
    paint.setXfermode(null)
}

// EnumEntriesList is internal to the Kotlin standard library.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun <E : Enum<E>> createEnumEntries(entries: Array<E>): EnumEntries<E> {
    return kotlin.enums.EnumEntriesList(entries)
}

/**
 * With ignoreCase, characters match if their uppercase forms are equal, or failing that if the
 * lowercase forms of those uppercase forms are equal. For example 'a' and 'A' match on the
 * uppercase check.
 */
fun charsEqual(c: Char, other: Char, ignoreCase: Boolean): Boolean {
    if (c == other) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    val upper = Character.toUpperCase(c)
    val upperOther = Character.toUpperCase(other)
    if (upper != upperOther) {
        return Character.toLowerCase(upper) == Character.toLowerCase(upperOther)
    }
    return true
}

/**
 * A parse failure returns a default IconShadowOption, while null JSON input makes Gson return
 * null, so callers must handle both.
 */
fun parseIconShadowOption(json: String?): IconShadowOption? {
    return try {
        Gson().fromJson(json, IconShadowOption::class.java)
    } catch (unused: Exception) {
        IconShadowOption()
    }
}

/**
 * Returns the response body with its lines joined and no line breaks between them. A null stream
 * gives an empty string. IOExceptions from opening the connection propagate, and both streams are
 * closed in finally, with close errors ignored.
 */
fun fetchUrlContent(url: String, bundle: Bundle): String {
    var inputStream: InputStream? = null
    var bufferedReader: BufferedReader? = null
    try {
        inputStream = openUrlStream(url, bundle)
        if (inputStream == null) {
            return ""
        }
        bufferedReader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
        val sb = StringBuffer()
        while (true) {
            val readLine = bufferedReader.readLine() ?: break
            sb.append(readLine)
        }
        return sb.toString()
    } finally {
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (ignored: IOException) {
            }
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close()
            } catch (ignored: IOException) {
            }
        }
    }
}

/**
 * The type and subtype must match at the very start of the value and are lowercased in the US
 * locale. After that, parameters must follow one after another to the end of the string. Any gap
 * that does not match throws, as does a missing subtype.
 */
@Throws(IllegalArgumentException::class)
fun parseMimeType(value: String): MediaType {
    val matcher: Matcher = MediaType.TYPE_SUBTYPE.matcher(value)
    if (matcher.lookingAt()) {
        val locale = Locale.US
        val type = matcher.group(1).lowercase(locale)
        val subtype = matcher.group(2).lowercase(locale)
        val parameters = ArrayList<String?>()
        val parameterMatcher: Matcher = MediaType.PARAMETER.matcher(value)
        var end = matcher.end()
        while (end < value.length) {
            parameterMatcher.region(end, value.length)
            if (parameterMatcher.lookingAt()) {
                val name = parameterMatcher.group(1)
                if (name != null) {
                    // The value comes from the second group, or from the third when the second is
                    // absent. A value wrapped in single quotes and longer than two characters
                    // loses its quotes. Names and values are stored flat, so two parameters make a
                    // four-element array: name, value, name, value.
                    var parameterValue = parameterMatcher.group(2)
                    if (parameterValue == null) {
                        parameterValue = parameterMatcher.group(3)
                    } else if (parameterValue.startsWith("'") && parameterValue.endsWith("'") && parameterValue.length > 2) {
                        parameterValue = parameterValue.substring(1, parameterValue.length - 1)
                    }
                    parameters.add(name)
                    parameters.add(parameterValue)
                }
                end = parameterMatcher.end()
            } else {
                throw IllegalArgumentException("Parameter is not formatted correctly: \"" + value.substring(end) + "\" for: \"" + value + '\"')
            }
        }
        return MediaType(value, type, parameters.toTypedArray(), subtype)
    }
    throw IllegalArgumentException("No subtype found for: \"$value\"")
}

/**
 * Must run off the main thread, because it binds to the advertising-ID service and waits for its
 * binder. getPackageInfo throws NameNotFoundException when the Play Store package is absent.
 */
fun getAdvertisingId(context: Context): com.android.billingclient.api.q_2 {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw IllegalStateException("Cannot be called from the main thread")
    }
    context.getPackageManager().getPackageInfo("com.android.vending", 0)
    val serviceConnection = AdIdServiceConnection(0)
    val intent = Intent("com.google.android.gms.ads.identifier.service.START")
    intent.setPackage("com.google.android.gms")
    // A false return surfaces as IOException.
    if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
        throw IOException("Google Play connection failed")
    }
    try {
        val binder = serviceConnection.getBinder()
        val adIdInterface = AdIdInterface(0)
        adIdInterface.binder = binder
        val id = adIdInterface.getId()
        adIdInterface.isLimitAdTrackingEnabled()
        return com.android.billingclient.api.q_2(id)
    } catch (e: Exception) {
        throw e
    } finally {
        // Unbinding in finally releases the connection whether the ID was read or an exception was
        // thrown.
        context.unbindService(serviceConnection)
    }
}

/**
 * Converts bytes to megabytes by dividing by 1048576; a 268435456-byte limit gives 256.0.
 */
fun getHeapLimitMb(logger: PerformanceReporter): Float {
    val maxMemory = Runtime.getRuntime().maxMemory()
    val maxMemoryMb = maxMemory.toFloat() * 1.0f / 1048576.0f
    logger.logMessage("APPROXIMATE HEAP LIMIT: " + maxMemoryMb + " MB")
    return maxMemoryMb
}

/**
 * Each ratio is rounded to the nearest whole number, and the larger one becomes the sample size.
 * For 1000x800 and a 300x300 request, 3.33 and 2.67 both round to 3. BitmapFactory rounds
 * inSampleSize down to a power of two, so 3 acts as 2. An out-of-memory error or any exception
 * gives null.
 */
fun decodeSampledFile(reqWidth: Int, reqHeight: Int, path: String?): Bitmap? {
    val options = BitmapFactory.Options()
    var sampleSize = 1
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    var widthRatio = (options.outWidth.toDouble() / reqWidth.toDouble() + 0.5).toInt()
    val heightRatio = (options.outHeight.toDouble() / reqHeight.toDouble() + 0.5).toInt()
    if (heightRatio > widthRatio) {
        widthRatio = heightRatio
    }
    if (widthRatio > 1) {
        sampleSize = widthRatio
    }
    options.inJustDecodeBounds = false
    var bitmap: Bitmap? = null
    try {
        options.inSampleSize = sampleSize
        bitmap = BitmapFactory.decodeFile(path, options)
    } catch (unused: OutOfMemoryError) {
    } catch (unused: Exception) {
    }
    return bitmap
}

/**
 * The stream is opened twice because the bounds pass consumes it. The first decode only sets the
 * options, since inJustDecodeBounds makes it return null. An IO failure is printed and yields
 * null, an out-of-memory error returns null, and the finally block closes any stream still open.
 */
fun decodeSampledUri(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap? {
    var bitmap: Bitmap? = null
    var openInputStream: InputStream? = null
    try {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        openInputStream = context.getContentResolver().openInputStream(uri)
        bitmap = BitmapFactory.decodeStream(openInputStream, null as Rect?, options)
        openInputStream!!.close()
        val widthRatio = (options.outWidth.toDouble() / reqWidth.toDouble() + 0.5).toInt()
        val max = Math.max((options.outHeight.toDouble() / reqHeight.toDouble() + 0.5).toInt(), widthRatio)
        val sampleSize = if (max > 1) max else 1
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        openInputStream = context.getContentResolver().openInputStream(uri)
        bitmap = BitmapFactory.decodeStream(openInputStream, null as Rect?, options)
        openInputStream!!.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e2: IOException) {
        e2.printStackTrace()
    } catch (unused: OutOfMemoryError) {
        return null
    } finally {
        try {
            openInputStream?.close()
        } catch (ignored: IOException) {
        }
    }
    return bitmap
}

fun getPreferences(context: Context): SharedPreferences {
    // Opened once and cached, so the first context passed decides the file for the rest of the
    // process.
    var constructSP: SharedPreferences? = sharedPrefs
    if (constructSP == null) {
        constructSP = context.getSharedPreferences(
            if (TextUtils.isEmpty("")) appendPackageName(context, StringBuilder(), "_preferences") else "",
            Context.MODE_PRIVATE
        )
        sharedPrefs = constructSP
    }
    return constructSP!!
}

/**
 * Cached after the first successful lookup.
 */
fun getExternalDirPath(context: Context): String {
    if (externalDirPath == null) {
        val externalFilesDir: File? = context.getExternalFilesDir(null)
        externalDirPath = externalFilesDir?.getAbsolutePath()
    }
    return externalDirPath!!
}

/**
 * Appends ".png" unless the name already ends with exactly ".png". The check is case-sensitive, so
 * "b" and "b.png" both give ".../icon_studio/configs/<config>/b.png", while "B.PNG" gives
 * "B.PNG.png".
 */
fun buildIconConfigPath(context: Context, configName: String, imageName: String): String {
    return if (imageName.endsWith(".png", false)) {
        getExternalDirPath(context) + "/icon_studio/configs/" + configName + '/' + imageName
    } else {
        getExternalDirPath(context) + "/icon_studio/configs/" + configName + '/' + imageName + ".png"
    }
}

fun buildConfigDirPath(context: Context, configName: String): String {
    return PathUtils.concatThree(getExternalDirPath(context), "/icon_studio/configs/", configName)
}

fun buildIconPackPath(context: Context, iconPackName: String): String {
    return PathUtils.concatThree(getExternalDirPath(context), "/icon_studio/iconpack/", iconPackName)
}

/**
 * Saves the application context into appContext whenever a context is given, then returns SQUIRCLE
 * unless shapes are enabled. When enabled, it resolves the stored "internal_icon_shape" name
 * through getShapeByName, with R.string.icon_default_internal_shape passed to the PrefsCache
 * lookup.
 */
fun getCurrentShape(context: Context?): AdaptiveIconShape {
    if (context != null) {
        appContext = context.getApplicationContext()
    }
    var adaptiveIconShape: AdaptiveIconShape? = AdaptiveIconShape.SQUIRCLE
    val currentContext = appContext
    val instance = PrefsCache.getInstance(currentContext)
    if (isUseIconShape(currentContext)) {
        adaptiveIconShape = getShapeByName(instance.get(R.string.icon_default_internal_shape, PrefsCache.getPreferencesName(currentContext), "internal_icon_shape"))
    }
    adaptiveIconShape!!.path.getPath()
    EventFlags.enabled
    return adaptiveIconShape
}

/**
 * Appends the bundle as a query string. Keys are not encoded, and a key whose value is null or not
 * a String gets "key=" with nothing after it. Values are form-encoded, then "*" becomes %2A, "+"
 * becomes %20 and %7E becomes "~"; for example "a b*~" becomes "a%20b%2A~".
 */
@Throws(IOException::class)
fun openUrlStream(url: String, bundle: Bundle): InputStream? {
    val stringBuffer = StringBuffer()
    stringBuffer.append(url)
    val iterator = bundle.keySet().iterator()
    if (iterator.hasNext()) {
        stringBuffer.append("?")
    }
    while (iterator.hasNext()) {
        val key: String = iterator.next()
        stringBuffer.append(key)
        stringBuffer.append("=")
        val value: String? = bundle.getString(key)
        if (value != null) {
            var encoded: String? = null
            try {
                encoded = URLEncoder.encode(value, "UTF-8")
            } catch (e2: UnsupportedEncodingException) {
            }
            val length: Int = encoded!!.length
            val escaped = StringBuffer(length)
            var index = 0
            while (index < encoded.length) {
                val charAt: Char = encoded.get(index)
                if (charAt == '*') {
                    escaped.append("%2A")
                } else if (charAt == '+') {
                    escaped.append("%20")
                } else if (charAt == '%' && index + 1 < encoded.length && encoded.get(index + 1) == '7' && encoded.get(index + 2) == 'E') {
                    escaped.append('~')
                    index += 2
                } else {
                    escaped.append(charAt)
                }
                index++
            }
            stringBuffer.append(escaped.toString())
        }
        if (iterator.hasNext()) {
            stringBuffer.append("&")
        }
    }
    // GET with 60-second connect and read timeouts and no-cache headers. The caller owns the
    // returned stream and must close it.
    val httpURLConnection: HttpURLConnection = URL(stringBuffer.toString()).openConnection() as HttpURLConnection
    httpURLConnection.setConnectTimeout(60000)
    httpURLConnection.setReadTimeout(60000)
    httpURLConnection.addRequestProperty("Cache-Control", "no-cache,max-age=0")
    httpURLConnection.addRequestProperty("Pragma", "no-cache")
    httpURLConnection.setRequestMethod("GET")
    httpURLConnection.connect()
    return httpURLConnection.getInputStream()
}

/**
 * The name that Java and Kotlin callers use for the functions above: each member hands on to the
 * top-level function of the same name (getPrefs, getIconShape, isShapeEnabled and the
 * save...Data pair are the callers' other names for getPreferences, getCurrentShape,
 * isUseIconShape and saveMineWallpaper/saveFavoriteWallpaper).
 */
object IconHelper {
    @JvmStatic
    fun trackEvent(context: Context, eventId: String, type: String?) = app.ralrorel.trackEvent(context, eventId, type)

    @JvmStatic
    fun postRunnable(runnable: Runnable?, callback2: Callback2?) = app.ralrorel.postRunnable(runnable, callback2)

    @JvmStatic
    fun getShapeByName(name: String?): AdaptiveIconShape? = app.ralrorel.getShapeByName(name)

    @JvmStatic
    fun getShapeName(shape: AdaptiveIconShape?): String = shape.getShapeName()

    /**
     * Like getIconShape below, this overwrites the shared appContext whenever a context is passed.
     */
    @JvmStatic
    fun getCurrentShape(context: Context?): AdaptiveIconShape = app.ralrorel.getCurrentShape(context)

    @JvmStatic
    fun getIconShape(context: Context?): AdaptiveIconShape = app.ralrorel.getCurrentShape(context)

    @JvmStatic
    fun isShapeEnabled(context: Context?): Boolean = isUseIconShape(context)

    @JvmStatic
    fun setInternalIconShape(context: Context, shapeName: String?) = app.ralrorel.setInternalIconShape(context, shapeName)

    @JvmStatic
    fun setUseIconShape(context: Context, useShape: Boolean) = app.ralrorel.setUseIconShape(context, useShape)

    @JvmStatic
    fun decodeSampledFile(reqWidth: Int, reqHeight: Int, path: String?): Bitmap? =
        app.ralrorel.decodeSampledFile(reqWidth, reqHeight, path)

    @JvmStatic
    fun decodeSampledResource(resources: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? =
        app.ralrorel.decodeSampledResource(resources, resId, reqWidth, reqHeight)

    @JvmStatic
    fun decodeSampledUri(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap? =
        app.ralrorel.decodeSampledUri(context, uri, reqWidth, reqHeight)

    @JvmStatic
    fun getCurrentTime(): Long = app.ralrorel.getCurrentTime()

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = app.ralrorel.getPreferences(context)

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = app.ralrorel.getPreferences(context)

    @JvmStatic
    fun putStringPref(sharedPreferences: SharedPreferences, key: String, value: String?) =
        app.ralrorel.putStringPref(sharedPreferences, key, value)

    @JvmStatic
    fun putIntPref(sharedPreferences: SharedPreferences, key: String, value: Int) =
        app.ralrorel.putIntPref(sharedPreferences, key, value)

    /**
     * True until initNetworkMonitor has run, as in the top-level function.
     */
    @JvmStatic
    fun hasFavorites(): Boolean = app.ralrorel.hasFavorites()

    @JvmStatic
    fun initNetworkMonitor(context: Context) = app.ralrorel.initNetworkMonitor(context)

    @JvmStatic
    @Throws(IOException::class)
    fun getOrientation(arrayPool: ArrayPool, stream: InputStream?, list: ArrayList<ImageDecoder>): Int =
        app.ralrorel.getOrientation(arrayPool, stream, list)

    @JvmStatic
    @Throws(IOException::class)
    fun getImageType(arrayPool: ArrayPool, stream: InputStream?, list: ArrayList<ImageDecoder>): ImageType =
        app.ralrorel.getImageType(arrayPool, stream, list)

    @JvmStatic
    @Throws(IOException::class)
    fun fetchUrlContent(url: String, bundle: Bundle): String = app.ralrorel.fetchUrlContent(url, bundle)

    @JvmStatic
    fun parseMediaType(value: String): MediaType? = app.ralrorel.parseMediaType(value)

    @JvmStatic
    fun isLikeWallpaper(context: Context, name: String?): Boolean = app.ralrorel.isLikeWallpaper(context, name)

    @JvmStatic
    fun saveMineWallpaper(context: Context, data: String?, notify: Boolean) =
        app.ralrorel.saveMineWallpaper(context, data, notify)

    @JvmStatic
    fun saveMineWallpaperData(context: Context, data: String?, notify: Boolean) =
        app.ralrorel.saveMineWallpaper(context, data, notify)

    @JvmStatic
    fun saveFavoriteWallpaper(context: Context, data: String?, notify: Boolean) =
        app.ralrorel.saveFavoriteWallpaper(context, data, notify)

    @JvmStatic
    fun saveFavoriteWallpaperData(context: Context, data: String?, notify: Boolean) =
        app.ralrorel.saveFavoriteWallpaper(context, data, notify)

    @JvmStatic
    fun saveLiveWallpaperName(context: Context, name: String?) = app.ralrorel.saveLiveWallpaperName(context, name)
}
