/*
 * Builds the colour options offered for theming and keeps the current list in colorOptions. One
 * path loads fixed presets: loadPresetOptions picks a hard-coded set by the running package name,
 * and loadCombinationOptions generates parent options with child variants through
 * createContrastOption and createIntervalOption. The other path, loadColorOptions, picks seed
 * colours from the lock and home wallpaper colours in addWallpaperOptions. addStyleOptions turns
 * each seed into one StyleColorOption per entry in styles, and the results are merged with
 * whatever colorOptions already holds. That merge reads colorOptions, so when custom colours are
 * enabled a preset loader has to run before it.
 */
package com.android.customization.model.color

import android.app.WallpaperColors
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo
import com.android.wallpaper.util.WallpaperColorWrap
import com.model.s10.launcher.R
import compat.Android12Resources
import hct.ColorMath
import app.config.HctColor
import app.task.AppUtils2
import app.colors.ColorPalette
import scheme.ColorScheme
import scheme.ColorStyle
import app.callbacks.StubResources
import util.CollectionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Extends StubResources and reads its context, stubResources and stubPackageName members.
 * colorOptions is the single list that consumers read. The preset loaders replace it outright,
 * while loadColorOptions rebuilds it from wallpaper options plus the list already stored there.
 */
class ColorOptionsProvider(context: Context, stubPackageName: String) :
    StubResources(context, stubPackageName) {
    companion object {
        /**
         * Holds the count of every ColorStyle enum constant, not the size of the four-entry styles
         * array; loadColorOptions divides by it to estimate how many seeds a batch used.
         */
        @JvmField
        val styleCount = ColorStyle.values().size

        /**
         * Looks up a string resource by name in the stub package's resources rather than in this
         * app's own resources.
         */
        @JvmStatic
        fun getStubString(provider: ColorOptionsProvider, prefix: String, suffix: String): String {
            // The resource name is plain concatenation, so a prefix "a_" and suffix "b" resolve
            // the string named "a_b".
            val name = prefix + suffix
            val resources = provider.stubResources
            // getIdentifier returns 0 when no string of that name exists in the stub package, and
            // getString(0) then throws Resources.NotFoundException, so callers may only pass names
            // that exist there.
            return resources.getString(resources.getIdentifier(name, "string", provider.stubPackageName))
        }

        /**
         * Picks two swatch colours from a scheme according to the ordinal of its style; the
         * provider argument is not read.
         */
        @JvmStatic
        fun getSwatchColors(provider: ColorOptionsProvider, c: ColorScheme, index: Int) =
            when (c.style.ordinal) {
                // Ordinal 1 shows the scheme's base colour in both slots.
                1 -> {
                    intArrayOf(c.baseColor(), c.baseColor())
                }

                // Ordinal 5 puts the index argument itself in the first slot as a colour value,
                // with colors[2] in the second.
                5 -> {
                    intArrayOf(index, c.colors[2])
                }

                else -> {
                    // Every other ordinal repeats colors[2], so the scheme's colors array needs at
                    // least three entries.
                    intArrayOf(c.colors[2],
                    c.colors[2])
                }
            }

        /**
         * Rebuilds colorOptions from wallpaper-derived seeds. When custom colours are enabled it
         * also merges in the presets already stored. It returns nothing and works only through
         * provider.colorOptions.
         */
        @JvmStatic
        fun loadColorOptions(provider: ColorOptionsProvider, lockColors: WallpaperColorWrap?, homeColors: WallpaperColorWrap?) {
            // The provider's context is cast to Context before reading the package name and
            // resources.
            val context = provider.context as Context
            // Nothing happens for one specific package name or when lockColors is null;
            // colorOptions is then left exactly as it was.
            if ((context.packageName != "com.welrovan.os14.launcher") && lockColors != null) {
                // Collects the StyleColorOptions produced by this call before they are merged with
                // the stored list.
                val colorOptions: ArrayList<ColorOption> = ArrayList<ColorOption>()
                // With only lock colours available the single batch may use up to 4 seeds. With
                // both wallpapers the first batch is capped at 2, so the second batch has room.
                val lockLimit = if (homeColors == null) 4 else 2
                if (homeColors != null) {
                    val mgr = AppUtils2.instance()
                    // The counts are loaded from the AppUtils2 instance for this context; only the
                    // entries under keys 2 and 1 are compared.
                    val counts = mgr.loadCounts(context)

                    // When the count under key 2 is larger, the two batches swap which wrap is
                    // read first and which key string each batch is tagged with.
                    val useLockScreen = counts.countOf(2) > counts.countOf(1)
                    // First batch. seedIsSource is true only when load_custom_color is false, and
                    // only this batch's first seed can carry it, because addWallpaperOptions
                    // passes false for every later seed.
                    provider.addWallpaperOptions(
                        if (useLockScreen) homeColors else lockColors,
                        lockLimit,
                        if (useLockScreen) "lock_wallpaper" else "home_wallpaper",
                        !context.resources.getBoolean(R.bool.load_custom_color),
                        colorOptions
                    )
                    // Second batch. Its limit is 4 minus the options added so far divided by
                    // styleCount, using integer division. For example, 8 options with a styleCount
                    // of 4 would leave a limit of 2. The first seed of a batch is added whatever
                    // the limit.
                    provider.addWallpaperOptions(
                        if (useLockScreen) lockColors else homeColors,
                        4 - colorOptions.size / styleCount,
                        if (useLockScreen) "home_wallpaper" else "lock_wallpaper",
                        false,
                        colorOptions
                    )
                } else {
                    // Lock colours only: one batch of up to 4 seeds, tagged with the
                    // "home_wallpaper" key.
                    provider.addWallpaperOptions(
                        lockColors,
                        lockLimit,
                        "home_wallpaper",
                        !context.resources.getBoolean(R.bool.load_custom_color),
                        colorOptions
                    )
                }

                // The custom-colour flag decides the merge: presets first with a few wallpaper
                // entries added, or wallpaper entries first with the old non-style entries
                // appended.
                if (context.resources.getBoolean(R.bool.load_custom_color)) {
                    // A new list is built and assigned at the end, so the stored list is never
                    // edited in place.
                    val newList: ArrayList<ColorOption> = ArrayList<ColorOption>()
                    // For this one package, swatch-style custom options are made from the
                    // wallpaper options and inserted among the presets.
                    if(context.packageName == "com.newdroid.launcher"){
                        val colorOptionsChild: ArrayList<ColorCustomOption> =
                            ArrayList<ColorCustomOption>()

                        // Takes at most the first six wallpaper options. Each seed contributes
                        // four consecutive options, one per entry in styles, so six usually means
                        // all four styles of the first seed and two of the second.
                        for(i in 0 until Math.min(6,colorOptions.size)){
                            val optionOrigin = colorOptions[i]
                            val backgroundNew: java.util.ArrayList<ColorCustomInfo> =
                                java.util.ArrayList<ColorCustomInfo>()
                            val wallpaperNew: java.util.ArrayList<ColorCustomInfo> =
                                java.util.ArrayList<ColorCustomInfo>()

                            // The tile colour is entry 6 of the option's light scheme colours, so
                            // that array must hold at least seven values.
                            val itemColor = optionOrigin.mLightColorScheme.colors[6]
                            // Black text on colors that contrast better with black, white otherwise
                            val itemChoose = if (ColorMath.contrastRatio(itemColor, Color.WHITE) > ColorMath.contrastRatio(itemColor, Color.BLACK)) {
                                // toInt keeps the low 32 bits, so 0xFFFFFFFFL becomes -1, the same
                                // int as Color.WHITE.
                                0xFFFFFFFFL
                            } else {
                                // Likewise 0xFF000000L becomes the int value of Color.BLACK, with
                                // full alpha.
                                0xFF000000L
                            }
                            // The same colour is added twice, matching the two-entry background
                            // layout that the single-colour presets use.
                            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(itemColor)))
                            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(itemColor)))
                            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(itemChoose.toInt())))
                            // Every generated swatch option gets the same "Sunshine" label, so the
                            // label does not tell these entries apart.
                            colorOptionsChild.add(ColorCustomOption(backgroundNew,
                                wallpaperNew,"Sunshine"))
                        }
                        // The !! requires a preset loader to have set colorOptions already; a null
                        // list here throws NullPointerException.
                        newList.addAll(provider.colorOptions!!)
                        // The swatches go in at position 1, after the first preset. This needs at
                        // least one preset in newList, or addAll throws IndexOutOfBoundsException.
                        newList.addAll(1,colorOptionsChild)
                    }else{
                        // All other packages keep every preset in order.
                        newList.addAll(provider.colorOptions!!)
                        // Adds at most one wallpaper option: the first seed in the first style of
                        // styles. An empty wallpaper list adds nothing, because min(1, 0) is 0.
                        newList.addAll(colorOptions.subList(0, Math.min(1, colorOptions.size)))
                    }
                    // The merged list replaces the stored one.
                    provider.colorOptions = newList
                } else {
                    // Without custom colours, the wallpaper options come first, followed by the
                    // stored entries minus every StyleColorOption. Options added by an earlier run
                    // of addStyleOptions are StyleColorOptions, so they are dropped here instead
                    // of piling up.
                    provider.colorOptions?.let {
                        colorOptions.addAll(it.filterNot { style -> style is StyleColorOption })
                    }
                    // When colorOptions was null, the list holds only the fresh wallpaper options.
                    provider.colorOptions = colorOptions
                }
            }
        }

        /**
         * Pairs each colour in listBackground with combinations of colours from listWallpaper and
         * turns every combination of three or more into a ColorCustomOption. The first option
         * returned becomes the parent of all the others.
         */
        @JvmStatic
        fun createContrastOption(
            listBackground: ArrayList<Int>,
            listWallpaper: ArrayList<Int>,
            addFirstColorWallpaper: Boolean
        ): ColorCustomOption {
            val colorChoices = listBackground.toString()

            // Each pair holds one listBackground colour and the colour lists generated for it, and
            // is expanded into options in the loop further down.
            val tempColorData: ArrayList<Pair<Int, ArrayList<MutableList<Int>>>> =
                ArrayList<Pair<Int, ArrayList<MutableList<Int>>>>()
            for (colorChoice in listBackground) {
                // Works on a copy, so listWallpaper is still intact for the prepend step and for
                // later iterations.
                val possibleBackgrounds = listWallpaper.toMutableList()
                val possibleWallpaper = ArrayList<Int>()
                // In this mode the first wallpaper colour is kept out of the candidates because it
                // is put back at the front of every combination afterwards.
                if (addFirstColorWallpaper) {
                    // remove here is by value and drops only the first occurrence. get(0) throws
                    // on an empty listWallpaper, so this mode needs at least one wallpaper colour.
                    possibleBackgrounds.remove(possibleBackgrounds.get(0))
                    // The current choice is removed from its own candidates if present; when it is
                    // absent nothing changes.
                    possibleBackgrounds.remove(colorChoice)
                } else {
                    // In the other mode the candidates are the wallpaper colours whose ColorMath
                    // contrast ratio with the current choice exceeds 1.2.
                    for (colorWallpaper in listWallpaper) {
                        if (ColorMath.contrastRatio(colorWallpaper, colorChoice) > 1.2) {
                            possibleWallpaper.add(colorWallpaper)
                        }
                    }
                    // The unfiltered copy is swapped for the filtered colours, keeping their order
                    // from listWallpaper.
                    possibleBackgrounds.clear()
                    possibleBackgrounds.addAll(possibleWallpaper.toList())
                }

                val newCombination = ArrayList<MutableList<Int>>()
                // In the prepend mode one slot of the final list goes to the first wallpaper
                // colour, which is why k is one smaller there.
                val k = if (addFirstColorWallpaper) 2 else 3
                // CollectionUtils fills newCombination with lists drawn from the candidates, using
                // 1 and k as its bounds and a fresh accumulator. Only the lengths of those lists
                // matter to the size check below.
                CollectionUtils.collectCombinations(1, k, newCombination, possibleBackgrounds, 0, ArrayList())
    
                if (addFirstColorWallpaper) {
                    for (combination in newCombination) {
                        // Each combination gains the first wallpaper colour at index 0, so a
                        // two-colour combination grows to three and passes the size check, while a
                        // one-colour combination reaches only two.
                        combination.add(0, listWallpaper.get(0))
                    }
                }

                for (s in newCombination) {
                    val aString = Integer.toHexString(colorChoice)
                    val bString = s.map { Integer.toHexString(it) }.toString()
                }
                // The pair is stored even when newCombination is empty; such a pair simply yields
                // no options later.
                tempColorData.add(Pair(colorChoice, newCombination))
            }

            val result: ArrayList<ColorCustomOption> = ArrayList<ColorCustomOption>()
            for (tempColorOption in tempColorData) {
                for (listWallpaperFilter in tempColorOption.second) {
                    // Lists shorter than three colours are dropped. Trace for the call with
                    // choices [-18131, -12428033, -171979], wallpaper colours [-1, -18131,
                    // -12428033, -171979] and the prepend mode on: for -18131 the candidates
                    // become [-12428033, -171979], and a two-colour combination becomes [-1,
                    // -12428033, -171979], which is kept.
                    if (listWallpaperFilter.size >= 3) {
                        val backgroundNew: java.util.ArrayList<ColorCustomInfo> =
                            java.util.ArrayList<ColorCustomInfo>()
                        val wallpaperNew: java.util.ArrayList<ColorCustomInfo> =
                            java.util.ArrayList<ColorCustomInfo>()
                        // The choice colour becomes the option's single wallpaper entry.
                        wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(tempColorOption.first)))
                        for (listBGFilter in listWallpaperFilter) {
                            // Each colour of the combination becomes one background entry, in
                            // combination order.
                            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(listBGFilter)))
                        }
                        result.add(ColorCustomOption(backgroundNew, wallpaperNew,"Sunshine"))
                    }
                }
            }
            // The first option becomes the parent and every later option becomes its child.
            // result[0] throws IndexOutOfBoundsException if no combination reached three colours,
            // so the inputs must yield at least one.
            result[0].colorOptionsChilds.addAll(result.subList(1, result.size))
            // With a single result the parent is listed as its own child, so the child list is
            // never empty for callers that iterate it.
            if (result[0].colorOptionsChilds.isEmpty()) {
                result[0].colorOptionsChilds.add(result[0])
            }

            return result[0]
        }

        /**
         * Builds options the same way as createContrastOption, except that the candidates are all
         * of listAllColors for every choice and interval is passed as the second bound of the
         * combination search.
         */
        @JvmStatic
        fun createIntervalOption(listBackground: ArrayList<Int>,listAllColors: ArrayList<Int>,interval: Int): ColorCustomOption {
            val colorChoices = listBackground.toString()

            val tempColorData: ArrayList<Pair<Int, ArrayList<MutableList<Int>>>> =
                ArrayList<Pair<Int, ArrayList<MutableList<Int>>>>()
            // The choice colour is not used to filter candidates here; it only becomes the
            // wallpaper entry of each resulting option.
            for (colorChoice in listBackground) {
                // A fresh copy is taken for each choice, so the search never touches the caller's
                // list.
                val possibleBackgrounds = listAllColors.toMutableList()

                val newCombination = ArrayList<MutableList<Int>>()
                val k = 3
                // Unlike createContrastOption, the search is called with 3 and interval as its
                // bounds.
                CollectionUtils.collectCombinations(k, interval, newCombination, possibleBackgrounds, 0, ArrayList())

                for (combination in newCombination) {
                    // The fixed value 0xFF000000 is appended after the drawn colours, so it is
                    // always the last background entry and counts toward the three-colour minimum.
                    combination.add(0xFF000000.toInt())
                    val aString = Integer.toHexString(colorChoice)
                    val bString = combination.map { Integer.toHexString(it) }.toString()
                }
                tempColorData.add(Pair(colorChoice, newCombination))
            }

            val result: ArrayList<ColorCustomOption> = ArrayList<ColorCustomOption>()
            for (tempColorOption in tempColorData) {
                for (listWallpaperFilter in tempColorOption.second) {
                    // The same three-colour minimum as createContrastOption applies, with the
                    // appended value included in the count.
                    if (listWallpaperFilter.size >= 3) {
                        val backgroundNew: java.util.ArrayList<ColorCustomInfo> =
                            java.util.ArrayList<ColorCustomInfo>()
                        val wallpaperNew: java.util.ArrayList<ColorCustomInfo> =
                            java.util.ArrayList<ColorCustomInfo>()
                        // As in createContrastOption, the choice colour is the only wallpaper
                        // entry.
                        wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(tempColorOption.first)))
                        for (listBGFilter in listWallpaperFilter) {
                            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(listBGFilter)))
                        }
                        result.add(ColorCustomOption(backgroundNew, wallpaperNew,"Sunshine"))
                    }
                }
            }
            // Same parent and child wiring as createContrastOption. An empty result throws, and a
            // lone result lists itself as its own child.
            result[0].colorOptionsChilds.addAll(result.subList(1, result.size))
            if (result[0].colorOptionsChilds.isEmpty()) {
                result[0].colorOptionsChilds.add(result[0])
            }

            return result[0]
        }
    }

    /**
     * The options list that consumers read. It is null until a loader runs, and loadColorOptions
     * requires it to be non-null when custom colours are enabled.
     */
    @JvmField
    var colorOptions: ArrayList<ColorOption>? = null

    /**
     * Stored wraps; the static loader and addWallpaperOptions shown here take their wraps as
     * parameters and do not read these fields.
     */
    @JvmField
    var homeColors: WallpaperColorWrap? = null

    @JvmField
    var lockColors: WallpaperColorWrap? = null

    /**
     * Each seed expands into these four styles in this order, so the options for one seed appear
     * as four consecutive entries in the same sequence.
     */
    @JvmField
    val styles = arrayOf(ColorStyle.TONAL_SPOT, ColorStyle.SPRITZ, ColorStyle.VIBRANT, ColorStyle.EXPRESSIVE)

    /**
     * The scope is chosen once at construction. A lifecycle scope is cancelled with its owner, and
     * the SupervisorJob in the standalone scope keeps one failing child coroutine from cancelling
     * the others.
     */
    @JvmField
    val scope: CoroutineScope = if (context is LifecycleOwner) {
        // Launch the coroutine scope using the given, lifecycle-bound context.
        context.lifecycleScope
    } else {
        // A lifecycle was not available, so create a standalone scope.
        CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    }

    /**
     * Appends exactly one StyleColorOption per entry in styles for the given seed, so each call
     * grows result by four.
     */
    fun addStyleOptions(
        seed: Int,
        index: Int,
        seedIsSource: Boolean,
        colorKey: String,
        result: ArrayList<ColorOption>
    ) {
        // The device-support flag is read once and decides whether the accent colour also goes
        // through CollectionUtils.toNeutral.
        val createForS = Android12Resources.SUPPORTED_BY_DEVICE
        for (style in styles) {
            val map: MutableMap<String, String> = java.util.HashMap<String, String>()
            // A light and a dark scheme are built from the same seed for each style, and both are
            // attached to the option at the end.
            val lightScheme = ColorScheme(seed, false, style)
            val darkScheme = ColorScheme(seed, true, style)
            // The accent comes from tone 6 of the light scheme, wrapped in a ColorStateList and
            // reduced to its default colour. When the flag is false, toNeutral is applied first.
            val defaultAccentColor = if (createForS) {
                CollectionUtils.defaultColor(ColorStateList.valueOf(lightScheme.tones[6]))
            } else {
                CollectionUtils.defaultColor(
                    CollectionUtils.toNeutral(ColorStateList.valueOf(lightScheme.tones[6]))
                )
            }
            // The override palette has four values: light colors[5] twice, the accent, then light
            // colors[6]. setAlphaComponent with 255 forces full opacity on the scheme colours.
            val backgroundLightColors = intArrayOf(ColorUtils.setAlphaComponent(
                lightScheme.colors[5],
                255
            ), ColorUtils.setAlphaComponent(lightScheme.colors[5], 255),
            defaultAccentColor,
            ColorUtils.setAlphaComponent(
                lightScheme.colors[6],
                255
            ))
            val defaultAccentDarkColor = if (createForS) {
                CollectionUtils.defaultColor(ColorStateList.valueOf(darkScheme.tones[6]))
            } else {
                CollectionUtils.defaultColor(
                    CollectionUtils.toNeutral(ColorStateList.valueOf(darkScheme.tones[6]))
                )
            }
            val wallpapers = intArrayOf(ColorUtils.setAlphaComponent(
                darkScheme.colors[2],
                255
            ), ColorUtils.setAlphaComponent(darkScheme.colors[2], 255),
            ColorUtils.setAlphaComponent(darkScheme.colors[6], 255))
            // The four-value array becomes the palette of the overrides passed to the option.
            val overrideColors = ColorOverrides()
            overrideColors.palette = backgroundLightColors

            // Both customization keys always receive the same value, chosen by seedIsSource.
            map["android.theme.customization.system_palette"] =
                if (seedIsSource) "" else lb.l_2.V(seed)
            map["android.theme.customization.accent_color"] =
                if (seedIsSource) "" else lb.l_2.V(seed)
            // index + 1 numbers the seeds from 1 for the first seed, and all four styles of one
            // seed share that number.
            val option = StyleColorOption(
                map, seedIsSource, colorKey, style, index + 1, overrideColors
            )
            // Both schemes are attached because later readers need them; loadColorOptions reads
            // mLightColorScheme.colors[6] when building its swatches.
            option.mLightColorScheme = lightScheme
            option.mDarkColorScheme = darkScheme
            result.add(option)
        }
    }

    /**
     * Chooses up to limit seed colours from one wallpaper wrap and expands each through
     * addStyleOptions into result. The first seed may be marked as the source, and later seeds
     * never are.
     */
    fun addWallpaperOptions(
        wallpaperColorWrap: WallpaperColorWrap,
        limit: Int,
        wallpaperColorKey: String,
        seedIsSource: Boolean,
        result: ArrayList<ColorOption>
    ) {
        var palette: List<Int>
        // Platform WallpaperColors are fetched only when the device flag is set and the wrap has
        // no colour histogram; in every other case the palette comes straight from
        // ColorPalette.getPalette.
        val wallpaperColors: WallpaperColors? =
            if (Android12Resources.SUPPORTED_BY_DEVICE && wallpaperColorWrap.allColors.isEmpty()) {
                wallpaperColorWrap.getColors()
            } else {
                null
            }
        if (wallpaperColors == null) {
            palette = ColorPalette.getPalette(wallpaperColorWrap)
        } else {
            val colorHistogram: Map<Int, Int>
            val homeColors: List<Color>
            // The histogram is taken from WallpaperColorWrap.f when its first main colour equals
            // the fetched primary colour, otherwise from WallpaperColorWrap.g under the same test.
            if ((WallpaperColorWrap.f != null
                        ) && (wallpaperColors.primaryColor
                        == WallpaperColorWrap.f!!.mainColors[0])
            ) {
                colorHistogram = WallpaperColorWrap.f!!.allColors
                homeColors =
                    WallpaperColorWrap.f!!.mainColors
            } else if ((WallpaperColorWrap.g != null
                        ) && (wallpaperColors.primaryColor
                        == WallpaperColorWrap.g!!.mainColors[0])
            ) {
                colorHistogram = WallpaperColorWrap.g!!.allColors
                homeColors =
                    WallpaperColorWrap.g!!.mainColors
            } else {
                // With neither match both collections are empty, which makes the population zero
                // and forces the recovery branch below.
                colorHistogram = HashMap<Int, Int>()
                homeColors = java.util.ArrayList<Color>()
            }
            // The total pixel count across the histogram is the denominator for every colour's
            // share.
            val colorPopulation = colorHistogram.values.sum().toDouble()
            // A zero total means there is no usable histogram, so seeds come from the main colours
            // instead of being scored.
            val isRecovery = colorPopulation == 0.0
            if (isRecovery) {
                // In recovery the main colours are reduced to distinct values with chroma of at
                // least 5. For example, when neither match succeeded the list is empty and the
                // palette becomes the single fixed fallback seed.
                val distinctColors = homeColors.map { it.toArgb() }.distinct()
                palette = distinctColors.filter { color -> HctColor.fromInt(color).chroma >= 5.0f }.toList()
                if (palette.isEmpty()) {
                    palette = listOf(-14979341)
                }
            } else {
                // Each count becomes a share of the total; counts of 30 and 10 give 0.75 and 0.25.
                val populationByColor = colorHistogram.mapValues { it.value / colorPopulation }
                // Each colour is converted to HCT once here; every later hue and chroma lookup
                // reads this map.
                val hctByColor = colorHistogram.mapValues { HctColor.fromInt(it.key) }
                val hueProportions = ColorPalette.hueHistogram(hctByColor, populationByColor, true)
                // Sum of the hue proportions within 15 degrees of each color's hue
                val hueExcitedProportions = colorHistogram.mapValues { entry ->
                    val hue = Android12Resources.roundToInt(hctByColor[entry.key]!!.hue)
                    var excited = 0.0
                    // The window covers 31 integer hues, from 15 below to 15 above the colour's
                    // hue.
                    for (i in hue - 15..hue + 15) {
                        // Indexes wrap into 0 to 359. Kotlin's % keeps the sign, so -10 becomes
                        // -10 + 360 = 350, and 370 becomes 10.
                        excited += hueProportions[if (i < 0) i % 360 + 360 else if (i >= 360) i % 360 else i]
                    }
                    excited
                }
                // Keeps colours with chroma of at least 5 whose surrounding hue share exceeds
                // 0.01. isRecovery is always false in this branch, so only the share test applies.
                val filtered = hctByColor.filter { entry ->
                    val hct = entry.value
                    val proportion = hueExcitedProportions[entry.key]!!
                    hct.chroma >= 5.0f && (isRecovery || proportion > 0.01)
                }
                // The score rewards hue share and penalises chroma below 48 more gently than it
                // rewards chroma above it. Chroma 60 with share 0.2 scores 12 × 0.3 + 14 = 17.6,
                // and chroma 30 with share 0.1 scores −18 × 0.1 + 7 = 5.2.
                val scoreByColor = filtered.mapValues { entry ->
                    val hct = entry.value
                    val proportionScore = hueExcitedProportions[entry.key]!! * 70.0
                    val chromaScoreWeight = if (hct.chroma < 48.0f) 0.1 else 0.3
                    (hct.chroma - 48.0f) * chromaScoreWeight + proportionScore
                }
                // Candidates are ordered from highest score to lowest, so the greedy pass below
                // meets the strongest colours first.
                val remainingCandidates = scoreByColor.entries.toMutableList()
                if (remainingCandidates.size > 1) {
                    remainingCandidates.sortWith(compareByDescending { it.value })
                }

                val chosenSeeds = ArrayList<Int>()

                // At most four seeds are chosen, whatever limit the caller passed; limit only
                // trims them later.
                val maxSelectionCount = 4
                // The required hue separation starts at 90 degrees and is relaxed one degree per
                // pass.
                var minimumHueDistance = 90

                // Each pass picks greedily at the current separation. The loop ends as soon as
                // four seeds are found or after the pass at 15 degrees, which makes at most 76
                // passes.
                seedSearch@ while (true) {

                    // Clearing at the start of each pass means a looser pass starts from scratch
                    // instead of adding to an earlier pass's picks.
                    chosenSeeds.clear()

                    for (candidate in remainingCandidates) {
                        val seedColor = candidate.key

                        // A candidate is accepted when it sits at least the current separation
                        // away from every seed already chosen; the first candidate is always
                        // accepted because none is true on an empty list.
                        if (chosenSeeds.none { chosenColor ->
                                val hueDistance = Math.abs(hctByColor[seedColor]!!.hue - hctByColor[chosenColor]!!
                                    .hue
                                )
                                // This folds the hue gap into 0 to 180 degrees. Hues 10 and 350
                                // differ by 340, giving 180 − |340 − 180| = 20.
                                val angularHuedistance = 180.0f - Math.abs(hueDistance - 180.0f)
                                angularHuedistance < minimumHueDistance
                            }
                        ) {
                            chosenSeeds.add(seedColor)

                            if (chosenSeeds.size >= maxSelectionCount) {
                                // The labeled break leaves both loops as soon as four seeds are
                                // held.
                                break@seedSearch
                            }
                        }
                    }

                    // At the 15-degree floor the loop stops with whatever that pass chose, even if
                    // fewer than four.
                    if (minimumHueDistance == 15) {
                        break
                    }

                    minimumHueDistance--
                }

                // If no candidate survived filtering, the fixed fallback seed keeps the palette
                // non-empty for the first() call below.
                palette = chosenSeeds.ifEmpty { mutableListOf(-14979341) }
            }
        }
        // The first palette colour is the only seed that receives the caller's seedIsSource, and
        // it gets index 0.
        addStyleOptions(palette.first(), 0, seedIsSource, wallpaperColorKey, result)

        // Later seeds are limited to limit − 1, so a palette of four with a limit of 2 adds just
        // one more seed.
        val iterator: Iterator<Int> = palette.drop(1).take(limit - 1)
            .iterator()
        var index = 0
        while (iterator.hasNext()) {
            val seed: Int = iterator.next()
            // The pre-increment gives the second seed index 1, so its options are numbered 2.
            addStyleOptions(seed, ++index, false, wallpaperColorKey, result)
        }
    }

    /**
     * Replaces colorOptions with a hard-coded preset list chosen by the running package name. Four
     * specific package names get their own sets, and every other package gets the final default
     * set.
     */
    fun loadPresetOptions() {
        // The local context shadows the inherited property and is cast once for the package-name
        // checks.
        val context = context as Context
        val presetList = java.util.ArrayList<ColorOption>()
        if (context.packageName == "com.super13.launcher")
        {
            // The two lists are vars because every preset below gets fresh lists, so no two
            // options share a list.
            var backgroundNew: java.util.ArrayList<ColorCustomInfo> =
                java.util.ArrayList<ColorCustomInfo>()
            var wallpaperNew: java.util.ArrayList<ColorCustomInfo> =
                java.util.ArrayList<ColorCustomInfo>()
            // Two "color_source" entries, each carrying the value -1, make up the background of
            // this first preset.
            backgroundNew.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            backgroundNew.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew,
                wallpaperNew,"Sunshine"))

            // Four fixed colour triples. Each produces two options in the loop below, labelled
            // ColorSet1_WhiteBg through ColorSet4_BlackBg, for eight options in total.
            val color = listOf(
                listOf(-18131, -12428033, -237516),
                listOf(-12428033, -18131, -16728999),
                listOf(-237516, -16728999, -18131),
                listOf(-16728999, -237516, -12428033)
            )

            // Reads colorPrimary from this app's resources through the deprecated getColor
            // overload that takes no theme.
            val colorPrimary = context.resources.getColor(R.color.colorPrimary)

            val style = ColorStyle.TONAL_SPOT

            val sourceColor = HctColor.fromInt(colorPrimary)
            // A zero colour, or one with chroma below 5, is swapped for the fixed fallback seed.
            // style is TONAL_SPOT, so the CONTENT exception never applies here.
            val secondarySourceColor = HctColor.fromInt(if (colorPrimary == 0 || style != ColorStyle.CONTENT && sourceColor.chroma < 5.0f) -14979341 else colorPrimary)
            val palettes = style.network
            // Builds each palette of style.network from that source; the returned lists are not
            // read in this block.
            palettes.primary.buildPalette(secondarySourceColor)
            palettes.secondary.buildPalette(secondarySourceColor)
            palettes.tertiary.buildPalette(secondarySourceColor)
            palettes.neutral.buildPalette(secondarySourceColor)
            palettes.neutralVariant.buildPalette(secondarySourceColor)
            // The index i only feeds the labels, with i + 1 numbering the sets from 1.
            color.forEachIndexed { i, item ->
                val backgroundWhite: java.util.ArrayList<ColorCustomInfo> =
                    java.util.ArrayList<ColorCustomInfo>()
                // The white-background variant lists the three triple colours unchanged, in their
                // given order.
                for (colorItem in item)
                {
                    backgroundWhite.add(ColorCustomInfo("color_normal", intArrayOf(colorItem)))
                }
                val wallpaperWhite: java.util.ArrayList<ColorCustomInfo> =
                    java.util.ArrayList<ColorCustomInfo>()
                // Each white-background variant has a single wallpaper entry with the value -1.
                wallpaperWhite.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
                presetList.add(ColorCustomOption(backgroundWhite,
                    wallpaperWhite,"ColorSet${i + 1}_WhiteBg"))
                val backgroundGradient: java.util.ArrayList<ColorCustomInfo> =
                    java.util.ArrayList<ColorCustomInfo>()
                // The gradient variant makes one two-stop gradient per triple colour, so it also
                // has three background entries.
                for(colorItem in item)
                {
                    val style = ColorStyle.TONAL_SPOT
                    val sourceColor = HctColor.fromInt(colorItem)
                    // The same zero or low-chroma fallback as above is applied per colour before
                    // its palette is built.
                    val colorPrimaryCurrent: Int = if (colorItem == 0 || style != ColorStyle.CONTENT && sourceColor.chroma < 5.0f) -14979341 else colorItem
                    val listColorGradient: MutableList<Int> = mutableListOf()
                    // The first gradient stop is always the original colour, even when the
                    // fallback seed was used to build the palette.
                    listColorGradient.add(colorItem)
                    val primarySourceColor = HctColor.fromInt(colorPrimaryCurrent)
                    val palettes = style.network
                    val listPrimary = palettes.primary.buildPalette(primarySourceColor)
                    palettes.secondary.buildPalette(primarySourceColor)
                    palettes.tertiary.buildPalette(primarySourceColor)
                    palettes.neutral.buildPalette(primarySourceColor)
                    palettes.neutralVariant.buildPalette(primarySourceColor)
                    // The second stop is entry 2 of the primary palette, with its alpha forced to
                    // 0xFF.
                    listColorGradient.add(ColorMath.withAlpha(listPrimary[2], 0xFF))
                    // The stop positions 0 and 1 place the two colours at the two ends of the
                    // gradient.
                    backgroundGradient.add(ColorCustomInfo("line_gradient", listColorGradient.toIntArray(), positions = floatArrayOf(0f, 1f)))
                }

                val backgroundBlack: java.util.ArrayList<ColorCustomInfo> =
                    java.util.ArrayList<ColorCustomInfo>()
                // Every gradient variant shares this same fixed two-stop gradient as its
                // wallpaper.
                backgroundBlack.add(ColorCustomInfo("line_gradient", intArrayOf(-15527149, -16777216), positions = floatArrayOf(0f, 1f)))
                presetList.add(ColorCustomOption(backgroundGradient,
                    backgroundBlack,"ColorSet${i + 1}_BlackBg"))
            }

            // After the generated sets come hand-written presets with two gradient backgrounds and
            // one solid background.
            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-4338945, -13443448), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-8902385, -33495), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-55623)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            // The labels restart at ColorSet1 here, so these labels repeat the numbers of the
            // solid presets further down.
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet1"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-14299439, -461900), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-11138131, -4909154), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-65515)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet2"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-1874924, -278696), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-10619393, -16742165), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3408055)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet3"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-8959690, -3630204), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-4857094, -15752271), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-27709)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet4"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-13090735, -12417808), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-485858, -442044), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-407729)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet5"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-16633785, -14573892), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-39208, -6598508), positions = floatArrayOf(0f, 1f)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16455838)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet6"))

            // From here on, each preset has three solid background colours and one solid wallpaper
            // colour.
            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-13330213)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-2411452)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-2372812)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet1"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-13330213)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-2411368)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-6759628)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet2"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-4975419)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3820524)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15415884)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet3"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1946805)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-11804009)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-11823390)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet4"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16322822)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-391442)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1115642)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet5"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-9854740)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1280919)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1971095)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet6"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-9854740)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1283680)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-6230935)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet7"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1637128)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-465148)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16451353)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet8"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-266638)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-9241618)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1150213)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet9"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1790639)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-11415068)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-10268188)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet10"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16124797)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-8189452)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-752887)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet11"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16664467)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-9633352)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-4690687)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet12"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-9597196)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-749715)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-2952083)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet13"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-5539562)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15291527)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-8841557)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet14"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-5767927)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16144387)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-194137)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet15"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3361457)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-11557684)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-9023540)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet16"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16750964)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-9321233)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            // This preset has only two background entries and reuses the previous label,
            // ColorSet16.
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet16"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-4055805)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-18553)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet17"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-14627121)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1241872)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet18"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(268394801)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16664484)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet19"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-2889986)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-14326805)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14800581)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet20"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-10123164)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-133379)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-2236963)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet21"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3689831)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-12045049)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-659481)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet22"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-537911)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-10724260)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-13)))
            // The last preset of this package; the list is assigned to colorOptions after all
            // branches.
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "ColorSet23"))
        }
        else
        if (context.packageName == "com.newdroid.launcher")
        {
            // This package starts with the same two-entry "color_source" preset as the branch
            // above.
            var backgroundNew: java.util.ArrayList<ColorCustomInfo> =
                java.util.ArrayList<ColorCustomInfo>()
            var wallpaperNew: java.util.ArrayList<ColorCustomInfo> =
                java.util.ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            backgroundNew.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Sunshine"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            // In these gradient presets both the background and the wallpaper are two-stop
            // gradients with positions 0 and 1.
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-6620336, -10424321), positions = floatArrayOf(0f, 1f)))
            wallpaperNew.add(ColorCustomInfo("line_gradient", intArrayOf(-8676871, -3647755), positions = floatArrayOf(0f, 1f)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Harvest"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-11469843, -10322954), positions = floatArrayOf(0f, 1f)))
            wallpaperNew.add(ColorCustomInfo("line_gradient", intArrayOf(-18062, -47289), positions = floatArrayOf(0f, 1f)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Sunset"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-24839, -3124997), positions = floatArrayOf(0f, 1f)))
            wallpaperNew.add(ColorCustomInfo("line_gradient", intArrayOf(-658090, -6686682), positions = floatArrayOf(0f, 1f)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "LimePop"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-10070039, -16713729), positions = floatArrayOf(0f, 1f)))
            wallpaperNew.add(ColorCustomInfo("line_gradient", intArrayOf(-16463361, -549633), positions = floatArrayOf(0f, 1f)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "AquaDream"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-4589176, -6304), positions = floatArrayOf(0f, 1f)))
            wallpaperNew.add(ColorCustomInfo("line_gradient", intArrayOf(-2587654, -387922), positions = floatArrayOf(0f, 1f)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "BerryBlush"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("line_gradient", intArrayOf(-6620336, -10424321), positions = floatArrayOf(0f, 1f)))
            wallpaperNew.add(ColorCustomInfo("line_gradient", intArrayOf(-37520, -131807), positions = floatArrayOf(0f, 1f)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "CitrusZest"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            // Single-colour presets repeat one colour in both background entries. Their labels
            // reuse names from the gradient presets, such as Harvest.
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1558215)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1558215)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Harvest"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-950217)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-950217)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Verdant"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-404167)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-404167)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Desert"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-8995524)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-8995524)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Lavender"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15998247)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15998247)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Turquoise"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-14715140)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-14715140)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Incandescence"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-7066388)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-7066388)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Mystic"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Spark"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            // From here on, the two background entries differ, and each preset has its own
            // wallpaper colour.
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-421887)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-14473942)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-7368817)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Flare"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16499126)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-170496)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-198930)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Tranquility"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-76698)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15921)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-199951)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Vitality"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-8355712)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Ocean"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-9756674)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-6018)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-8990210)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Dusk"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-14977195)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15529)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-8251)))
            // Reuses the label Dusk from the previous preset, so labels are not unique within this
            // list.
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Dusk"))
        }
        else if (context.packageName == "com.welrovan.os14.launcher") {
            // This package has no "color_source" preset at the start, and most of its presets
            // carry an empty label.
            var backgroundNew: java.util.ArrayList<ColorCustomInfo> =
                java.util.ArrayList<ColorCustomInfo>()
            var wallpaperNew: java.util.ArrayList<ColorCustomInfo> =
                java.util.ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-2950406)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-117648)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            // The "Custom" preset puts a "color_custom" entry before a normal entry and uses a
            // gradient wallpaper.
            backgroundNew.add(ColorCustomInfo("color_custom", intArrayOf(-1)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("line_gradient", intArrayOf(-13553359, -15395563), positions = floatArrayOf(0f, 1f)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Custom"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-876611)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-11913148)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            // The "Random" preset has a single "color_random" background entry instead of a pair.
            backgroundNew.add(ColorCustomInfo("color_random", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Random"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-13347395)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            // The "Native" preset has a single "color_source" background entry.
            backgroundNew.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Native"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1390980)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16697786)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-238500)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3801088)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15400980)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15895689)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14606047)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-39487)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3538593)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1291696)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-14182456)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-12763845)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-7772418)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-14155552)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-10495234)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16605228)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-12405805)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14934753)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-10354782)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16597177)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-141213)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-5144064)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16777216)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-4063816)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-12496574)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14539995)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-83605)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-11058122)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-15461097)))
            // The final preset of this package.
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))
        }
        else if (context.packageName == "com.welrovan.os.launcher") {
            // This package follows the same layout as the branch above, with "Custom", "Random"
            // and "Native" entries among unlabelled colour pairs.
            var backgroundNew: java.util.ArrayList<ColorCustomInfo> =
                java.util.ArrayList<ColorCustomInfo>()
            var wallpaperNew: java.util.ArrayList<ColorCustomInfo> =
                java.util.ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16228693)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-5059104)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_custom", intArrayOf(-1)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("line_gradient", intArrayOf(-13553359, -15395563), positions = floatArrayOf(0f, 1f)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Custom"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-10155744)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-125618)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_random", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Random"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-7485521)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15061208)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_source", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-14211289)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, "Native"))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16513621)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-7826435)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16515446)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-489982)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-341097)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16750686)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16737050)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-394246)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3419471)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-7752111)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1813682)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-267776)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-8207772)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-39854)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16692907)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1390980)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16697786)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-749873)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-13290031)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-15735108)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-21813)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-11147621)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-7183913)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1565132)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-231907)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16769284)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-2267853)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3497882)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-989226)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3459501)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-793645)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-6895419)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1756088)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-13946272)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-725791)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-13652387)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1197868)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-5936141)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1329462)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-632934)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-479268)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-4608772)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-9186109)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-2244683)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3971238)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-11835557)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-10812)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1724749)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-6457971)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-214905)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15568256)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-7781591)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))

            backgroundNew = ArrayList()
            wallpaperNew = ArrayList()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-14967630)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15836810)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-5714204)))
            presetList.add(ColorCustomOption(backgroundNew, wallpaperNew, ""))
        }
        else {
            // Every other package gets labelled two-colour presets only. Labels such as Lavender
            // repeat on several entries.
            var backgroundNew: java.util.ArrayList<ColorCustomInfo> =
                ArrayList<ColorCustomInfo>()
            var wallpaperNew: java.util.ArrayList<ColorCustomInfo> =
                ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16228693)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-5059104)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Sunshine"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-489982)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-341097)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Harvest"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-10155744)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-125618)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Verdant"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16750686)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16737050)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-394246)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Desert"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-7485521)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15061208)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Lavender"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3419471)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-7752111)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16119286)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Turquoise"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-16513621)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-7826435)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16515446)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Incandescence"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1813682)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-267776)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-8207772)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Mystic"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-39854)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16692907)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Spark"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1390980)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16697786)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Flare"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-749873)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-13290031)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-15735108)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Tranquility"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-21813)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-11147621)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-7183913)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Vitality"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1565132)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-231907)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-16769284)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Ocean"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-2267853)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3497882)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-989226)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Dusk"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3459501)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-793645)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-6895419)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Dusk"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1756088)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-13946272)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-725791)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Sunshine"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-13652387)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-1197868)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Harvest"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-5936141)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1329462)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-632934)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Verdant"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-479268)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-4608772)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-9186109)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Desert"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-2244683)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-3971238)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-11835557)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Lavender"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-10812)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-1724749)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-6457971)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Lavender"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-214905)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15568256)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-7781591)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Lavender"))

            backgroundNew = ArrayList<ColorCustomInfo>()
            wallpaperNew = ArrayList<ColorCustomInfo>()
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-14967630)))
            backgroundNew.add(ColorCustomInfo("color_normal", intArrayOf(-15836810)))
            wallpaperNew.add(ColorCustomInfo("color_normal", intArrayOf(-5714204)))
            presetList.add(ColorCustomOption(backgroundNew,wallpaperNew,"Lavender"))
        }

        // The whole stored list is replaced, so anything loadColorOptions merged earlier is
        // discarded until it runs again.
        colorOptions = presetList
    }

    /**
     * Replaces colorOptions with 13 generated parent options, each carrying its variants as
     * children. The tags group them: eight options under Color1, one under Color2, three under
     * Color3 and one under Color4.
     */
    fun loadCombinationOptions() {
        val presetList = java.util.ArrayList<ColorOption>()

        // The contrast-filter mode keeps, for each of the six choices, only wallpaper colours
        // whose contrast ratio with it exceeds 1.2.
        val option = createContrastOption(
            arrayListOf(-1, -16494764, -7478035, -10452348, -14928840, -6247730),
            arrayListOf(-10111035, -7478035, -13286062, -6247730, -6753542, -6378546, -1938023),
            false
        )
        // The tag is set on the parent only; the children keep whatever tag ColorCustomOption
        // gives them by default.
        option.tag = "Color1"
        presetList.add(option)

        val option1 = createContrastOption(
            arrayListOf(-329228, -14454021, -14876569),
            arrayListOf(-14454021, -828330, -137371, -14876569, -26162, -343651),
            false
        )
        option1.tag = "Color1"
        presetList.add(option1)

        // Interval mode with one choice, six candidate colours and an interval of 4.
        val option2 = createIntervalOption(
            arrayListOf(16777215),
            arrayListOf(-5840748, -104596, -7755276, -1067142, -26162, -343651),
            4
        )
        option2.tag = "Color1"
        option2.iconpack_name = "interval_icon_pack_1"
        // The icon pack name is copied to every child. The parent is set separately because it
        // appears among its own children only when it was the sole result.
        for (child in option2.colorOptionsChilds) {
            (child as ColorCustomOption).iconpack_name = "interval_icon_pack_1"
        }
        presetList.add(option2)

        // Shares its inputs with option8 below; this copy differs only in tag and icon pack.
        val option3 = createContrastOption(
            arrayListOf(-1, -1530234, -2694183),
            arrayListOf(-3735294, -11750247, -13683118, -2694183, -13617325, -1530234),
            false
        )
        option3.tag = "Color1"
        option3.iconpack_name = "interval_icon_pack_2"
        for (child in option3.colorOptionsChilds) {
            (child as ColorCustomOption).iconpack_name = "interval_icon_pack_2"
        }
        presetList.add(option3)

        val option4 = createContrastOption(
            arrayListOf(-1, -1530234, -2694183),
            arrayListOf(-9528175, -6127979, -2052192, -535177, -2838388, -8745819),
            false
        )
        option4.tag = "Color1"
        option4.iconpack_name = "interval_icon_pack_3"
        for (child in option4.colorOptionsChilds) {
            (child as ColorCustomOption).iconpack_name = "interval_icon_pack_3"
        }
        presetList.add(option4)

        val option5 = createIntervalOption(
            arrayListOf(16777215),
            arrayListOf(-3735294, -11750247, -13683118, -2694183, -13617325, -1530234),
            3
        )
        option5.tag = "Color1"
        option5.iconpack_name = "interval_icon_pack_4"
        for (child in option5.colorOptionsChilds) {
            (child as ColorCustomOption).iconpack_name = "interval_icon_pack_4"
        }
        presetList.add(option5)

        val option6 = createContrastOption(
            arrayListOf(-14737633),
            arrayListOf(-542465, -73052, -264890, -16004601, -39299, -8716311, -8061316),
            false
        )
        option6.tag = "Color1"
        option6.iconpack_name = "interval_icon_pack_5"
        // Each child's first background entry gets two fixed colours with stops at 0 and 1. The
        // parent's own entry changes only if it is its own sole child.
        for (child in option6.colorOptionsChilds) {
            val customChild = child as ColorCustomOption
            customChild.iconpack_name = "interval_icon_pack_5"
            customChild.backgroundColors[0].colors = intArrayOf(-14737633, -12763843)
            customChild.backgroundColors[0].positions = floatArrayOf(0.0f, 1.0f)
        }
        presetList.add(option6)

        val option7 = createIntervalOption(
            arrayListOf(16777215),
            arrayListOf(-1960940, -12338940, -15612001, -14457109, -9301040, -18131, -12428033, -715350, -171979),
            4
        )
        option7.tag = "Color1"
        option7.iconpack_name = "interval_icon_pack_6"
        for (child in option7.colorOptionsChilds) {
            (child as ColorCustomOption).iconpack_name = "interval_icon_pack_6"
        }
        presetList.add(option7)

        val option8 = createContrastOption(
            arrayListOf(-1, -1530234, -2694183),
            arrayListOf(-3735294, -11750247, -13683118, -2694183, -13617325, -1530234),
            false
        )
        option8.tag = "Color2"
        presetList.add(option8)

        // Prepend mode: -3628, -2695938 and -205870 are not in the wallpaper list, so no candidate
        // is removed besides the first wallpaper colour, which leads every combination.
        val option9 = createContrastOption(
            arrayListOf(-3628, -2695938, -205870),
            arrayListOf(-18131, -12428033, -171979),
            true
        )
        option9.tag = "Color3"
        presetList.add(option9)

        // The leading -1 is the colour that the prepend mode puts in front of every combination
        // for option10.
        val wallpaperColors10 = arrayListOf(-1, -18131, -12428033, -171979)
        // For each choice the candidates are the other two colours, so any combination that
        // reaches three entries is the leading -1 followed by those two.
        val option10 = createContrastOption(arrayListOf(-18131, -12428033, -171979), wallpaperColors10, true)
        option10.tag = "Color3"
        presetList.add(option10)

        // The same colours as the choices, with -1 in front, so each choice is excluded from its
        // own candidates and -1 leads every combination.
        val wallpaperColors11 = arrayListOf(-1, -1960940, -12338940, -15612001, -14457109, -9301040, -18131,
            -12428033, -715350, -171979)
        val option11 = createContrastOption(
            arrayListOf(-1960940, -12338940, -15612001, -14457109, -9301040, -18131, -12428033, -715350, -171979),
            wallpaperColors11,
            true
        )
        option11.tag = "Color3"
        presetList.add(option11)

        // Contrast-filter mode with two choices; -8300 appears twice among the wallpaper colours,
        // and both copies are compared.
        val option12 = createContrastOption(
            arrayListOf(-1, -15131136),
            arrayListOf(-1125120, -8300, -3692716, -8300, -2680287),
            false
        )
        option12.tag = "Color4"
        presetList.add(option12)

        // The 13 generated options replace the stored list outright.
        colorOptions = presetList
    }

    /** A colour provider draws no layer: only the edge layouts that share this base do. */
    override fun applyToLayer(bounds: android.graphics.Rect?, x: Float, y: Float, scale: Float, alpha: Float) {
    }
}
