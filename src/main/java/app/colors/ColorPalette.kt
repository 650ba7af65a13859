/*
 * Ranks and formats colors taken from a wallpaper, and also holds small helpers for cipher-suite
 * lookup and HTTP responses and headers. getPalette turns a color-to-count map into shares and
 * builds a 360-bin hue histogram with hueHistogram. It scores each colorful color by the share of
 * its 15-degree hue neighborhood plus a chroma term, then picks up to four colors whose hues lie
 * far enough apart. describeColor and formatPalette render colors as hue, chroma and tone labels
 * with a hex code. The lifecycle overrides are empty, return zero, or forward to the given
 * tracker.
 */
package app.colors

import android.graphics.Color
import androidx.room.i
import app.config.HctColor
import app.config.ColorMath
import app.widget2.ErrorLogger
import callbacks.Callback2
import com.android.wallpaper.util.WallpaperColorWrap
import com.model.s.launcher.PathUtils
import app.http.CipherSuite
import app.http.Response2
import kotlin.math.cbrt
import lifecycle.LifecycleListener2
import lifecycle.LifecycleObserver2
import lifecycle.Ticker
import listeners.Listener
import listeners.Sink
import observers.Observer2
import scopes.Scope
import sync.Config
import text.PaddingUtils

/**
 * argb picks the scoring mode in scoreOf, not only a color; the Config constructor fixes it to 5,
 * which falls into the hue-shift branch.
 */
class ColorPalette(@JvmField val argb: Int) : ColorMapping, LifecycleObserver2, Ticker, Observer2, Callback2, Listener, Sink, Scope {

    constructor(config: Config) : this(5)

    /**
     * With argb 0x9 every color scores 130, and with 0xA the score is the chroma; otherwise the
     * hue is shifted by 50 degrees and wrapped into [0, 360), so hue 20 gives -30, then -30 % 360
     * + 360 = 330.
     */
    override fun scoreOf(color: HctColor): Double = when (argb) {
        0x9 -> 130.0
        0xA -> color.chroma.toDouble()
        else -> {
            var hue = color.hue - 50.0
            if (hue < 0) hue = hue % 360.0 + 360.0
            else if (hue >= 360) hue %= 360.0
            hue
        }
    }

    override fun getDelay(): Long {
        return 0
    }

    override fun onAttach(owner: LifecycleListener2) {
    }

    override fun clear() {
    }

    override fun notifyStart(requestTracker: LifecycleListener2) {
        requestTracker.onStart()
    }

    override fun onTick(systemTime: Long) {

    }

    /**
     * Serializes lookups and inserts into the shared CipherSuite.instances map among calls on this
     * instance.
     */
    @Synchronized
    fun forJavaName(javaName: String): CipherSuite {
        val instances = CipherSuite.instances
        var suite = instances[javaName]
        if (suite == null) {
            // TLS_ and SSL_ prefixed names refer to the same suite
            val alternate = if (javaName.startsWith("TLS_")) "SSL_" + javaName.substring(4)
            else if (javaName.startsWith("SSL_")) "TLS_" + javaName.substring(4)
            else javaName
            suite = instances[alternate]
            // If neither prefix is found, a new suite is built with the name as given; either way
            // the result is cached under javaName, so a later lookup of that exact name hits
            // directly.
            if (suite == null) suite = CipherSuite(javaName)
            instances[javaName] = suite
        }
        return suite
    }

    companion object {
        @JvmStatic
        fun formatPalette(s: String, palette: ArrayList<Int>): String {
            val colorDescription = ArrayList<String>(palette.size)
            for (color in palette)
                colorDescription.add(describeColor(color))
            // Each description is passed through i(11) before the lines are joined with newlines,
            // and the block is placed after s and a newline.
            val colorString = colorDescription.joinToString(separator = "\n", transform = { i(11).invoke(it) as CharSequence })
            return PathUtils.concat(s, "\n", colorString)
        }

        @JvmStatic
        fun registerSuite(palette: ColorPalette, s: String): CipherSuite {
            val cipherSuite = CipherSuite(s)
            CipherSuite.instances[s] = cipherSuite
            return cipherSuite
        }

        @JvmStatic
        fun withoutBody(response: Response2?): Response2? {
            var response = response
            if (response?.body != null) {
                response = response.newBuilder().apply { body = null }.build()
            }
            return response
        }

        @JvmStatic
        fun getPalette(wallpaperColors: WallpaperColorWrap): List<Int> {
            val ratio = wallpaperColors.allColors
            val wallpaperTheme = wallpaperColors.mainColors
            val colors = wallpaperColors.mainColorsInt
            // An empty map makes reduceOrNull return null, so total becomes 0.0 and control skips
            // to the fallback after the ranked branch.
            val total = ratio.values.toList().reduceOrNull { acc, s -> acc + s }?.toDouble() ?: 0.0
            val totalIsZero = total == 0.0

            if (!totalIsZero) {
                val prop = ratio.mapValues { it.value.toDouble() / total }
                val colorsHct = ratio.mapValues { HctColor.fromArgb(it.key) }
                val hueHistogram = hueHistogram(colorsHct, prop, true)
                // Sums the 31 histogram bins within 15 degrees of each color's hue and wraps
                // negative bins: hue 5 covers -10..20, and -10 maps to ((-10 % 360) + 360) % 360 =
                // 350.
                val clumpedShare = colorsHct.mapValues { colorHct ->
                    val hueCenter = ErrorLogger.roundToInt(colorHct.value.hue)
                    val hueLo = hueCenter - 15
                    val hueHi = hueCenter + 15
                    var clumpedShare = 0.0
                    for (hue in hueLo..hueHi)
                        clumpedShare += hueHistogram[((hue % 360) + 360) % 360]
                    clumpedShare
                }

                // Keeps colors with chroma of at least 5 whose neighborhood share is above 1%.
                val uniqueList = colorsHct.filter { (color, hct) ->
                    val targetShare = clumpedShare[color]!!
                    hct.chroma >= 5.0f && (totalIsZero || targetShare > 0.01)
                }
                // Score is 70 times the neighborhood share plus the chroma's offset from 48,
                // weighted 0.1 below 48 and 0.3 above; share 0.2 with chroma 60 gives 14 + 3.6 =
                // 17.6, while chroma 30 gives 14 - 1.8 = 12.2.
                val scoreList = uniqueList.mapValues { (color, hct) ->
                    val colorShare = clumpedShare[color]!! * 70.0
                    val chromaTerm = hct.chroma - 48.0f
                    val chromaWeight = if (hct.chroma < 48.0f) 0.1 else 0.3
                    val chromaScore = chromaTerm.toDouble() * chromaWeight
                    colorShare + chromaScore
                }
                val ranked = scoreList.entries.sortedByDescending { it.value }
                val highKeys = mutableListOf<Int>()
                var minHueDistance = 90
                // Relax the required hue distance until four colors are picked or the lower bound is reached
                while (true) {
                    highKeys.clear()
                    for (key in ranked.map { it.key }) {
                        val hueA = colorsHct[key]!!.hue
                        val bestMatch = highKeys.find { other ->
                            val hueB = colorsHct[other]!!.hue
                            val hueDiff = Math.abs(hueA - hueB)
                            // Circular hue distance: hues 10 and 350 differ by 340, giving 180 -
                            // 160 = 20, so they clash while minHueDistance is above 20.
                            180.0f - Math.abs(hueDiff - 180.0f) < minHueDistance
                        }
                        if (bestMatch == null) {
                            highKeys.add(key)
                            if (highKeys.size >= 4)
                                break
                        }
                    }
                    // Stops at four picks, or at 15 degrees with whatever was found; each pass
                    // restarts from the top-ranked color.
                    if (highKeys.size >= 4 || minHueDistance == 15) break
                    minHueDistance--
                }
                // If no color passed the filter, a single fixed fallback color is returned.
                if (highKeys.isEmpty()) highKeys += 0xFF1B6EF3.toInt()
                return highKeys
            }

            // Without counts, the main colors from the wrapper, chosen by API availability, are
            // deduplicated and those below chroma 5 dropped; if none remain, the same fixed color
            // is used.
            var filteredColors = if (ErrorLogger.isColorApiAvailable())
                wallpaperTheme.map { it.toArgb() }.distinct().filter { HctColor.fromArgb(it).chroma >= 5.0f }.toList()
            else colors.distinct().filter { HctColor.fromArgb(it).chroma >= 5.0f }.toList()
            if (filteredColors.isEmpty()) {
                filteredColors = filteredColors + 0xFF1B6EF3.toInt()
            }
            return filteredColors
        }

        @JvmStatic
        fun hueHistogram(colorsHct: Map<Int, HctColor>, prop: Map<Int, Double>, ignoreLow: Boolean): MutableList<Double> {
            val hist = ArrayList<Double>(360).also {
                for (h in 0 until 360) it.add(0.0)
            }.toMutableList()
            for ((colorArgb, share) in prop) {
                val hct = colorsHct[colorArgb]!!
                // Taking the value mod 360 keeps a hue that rounds to 360 in bin 0; with
                // ignoreLow, colors of chroma 5 or less add nothing.
                val bin = ErrorLogger.roundToInt(hct.hue) % 360
                if (ignoreLow && hct.chroma <= 5.0f) continue
                hist[bin] += share
            }
            return hist
        }

        @JvmStatic
        fun isEndToEndHeader(s: String): Boolean {
            // Returns false for the listed hop-by-hop header names, compared case-insensitively,
            // and true for any other name.
            return (!s.equals("Connection", ignoreCase = true) && !s.equals("Keep-Alive", ignoreCase = true) && !s.equals(
                    "Proxy-Authenticate", ignoreCase = true) && !s.equals(
                    "Proxy-Authorization", ignoreCase = true) && !s.equals("TE",
                ignoreCase = true) && !s.equals("Trailers", ignoreCase = true) && !s.equals(
                    "Transfer-Encoding", ignoreCase = true) && !s.equals("Upgrade",
                ignoreCase = true))
        }

        @JvmStatic
        fun describeColor(argb: Int): String {
            val hct = HctColor.fromArgb(argb)
            val hue = "H" + PaddingUtils.padLabel(ErrorLogger.roundToInt(hct.hue).toString())
            val chroma = "C" + PaddingUtils.padLabel(ErrorLogger.roundToInt(hct.chroma).toString())
            val r = ColorMath.linearized(Color.red(argb))
            val g = ColorMath.linearized(Color.green(argb))
            val b = ColorMath.linearized(Color.blue(argb))
            val c = ColorMath.srgbToXyz[1]
            // Luminance Y from row 1 of srgbToXyz over the linearized channels, divided by 100
            // before the lightness formula.
            val fY: Float = (c[0] * r + c[1] * g + c[2] * b).toFloat() / 100f
            // CIE lightness uses the linear segment 903.2963 × Y below 0.008856, else 116 ×
            // cbrt(Y) - 16, so Y = 1 gives tone 100 and Y = 0.005 gives about 4.5.
            val tone: Int = ErrorLogger.roundToInt(if (fY <= 0.008856452f) fY * 903.2963f
                        else 116f * cbrt(fY.toDouble()).toFloat() - 16f)
            val toneLabel = "T" + PaddingUtils.padLabel(tone.toString())
            // Masking with 0xFFFFFF drops alpha before hex formatting, and uppercase is applied
            // after padding.
            val hex = PaddingUtils.padToLength(6, Integer.toHexString(argb and 0xFFFFFF)).uppercase()
            return "$hue$chroma$toneLabel = #$hex"
        }
    }
}
