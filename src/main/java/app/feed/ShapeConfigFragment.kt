/*
 * Builds the icon-shape settings screen of a theme preview. onCreateView reads the current
 * settings from the host activity's `themeUtil` and fills `shapeItems` with the theme entries
 * followed by a fixed list of built-in shapes. It then chooses `selectedIndex` for the current
 * shape and lays the shapes out in a paged grid with one indicator dot per page. The stroke
 * radios, the apply-to-all radios, the size seek bar and the buttons start from `config` and hand
 * events to listener objects that receive this fragment. Preview reloading runs in the fragment's
 * own MainScope on the IO dispatcher, refreshes the adapter on the UI thread, and the scope is
 * cancelled in onDestroy.
 */
package app.feed

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import ads.parsing.BindingErrorMessages
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ThemePreviewConfigLayoutBinding
import app.decorator.ClickDispatcher
import app.ralrorel.IconHelper
import app.iconpack.BitmapEffectUtils
import app.iconpack.IconPackLoader
import app.shape.AdaptiveIconShape
import com.welrovan.theme.store.ThemePreviewActivity
import com.model.s10.launcher.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Acts as the change listener for `allAppsRadio`.
 */
class ShapeConfigFragment :
    Fragment(),
    CoroutineScope,
    RadioGroup.OnCheckedChangeListener {

    /**
     * The `coroutineContext` override delegates to this scope, so `launch` calls in this fragment
     * end when onDestroy cancels it.
     */
    val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var binding: ThemePreviewConfigLayoutBinding
    lateinit var adapter: BackupDialogListener
    /**
     * Two columns by four rows gives 8 shapes per pager page; pageCount below is derived from this
     * product.
     */
    val spanCount = 2
    val rowCount = 4

    var lastChecked: CompoundButton? = null

    lateinit var displayMetrics: DisplayMetrics
    val themePreviews: ArrayList<ThemePreview> = ArrayList()

    // icon shape
    val shapeItems: ArrayList<ThemePreviewBean> = ArrayList()
    /**
     * Index into `shapeItems` of the shape shown as current; it stays 0 if no match is found.
     */
    var selectedIndex = 0
    var scale = 1f
    var config: IconPackLoader? = null

    init {
        // created only for its constructor's side effects
        ShapeConfigCallback(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so it is ready before onCreateView runs.
        displayMetrics = resources.displayMetrics
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Taken from the host only once; the host must be a ThemePreviewActivity or the cast
        // throws.
        if (config == null) {
            config = (activity as ThemePreviewActivity).themeUtil
        }

        binding =
            DataBindingUtil.inflate(inflater, R.layout.theme_preview_config_layout, container, false)
        // Top padding becomes the status bar height so the content starts below the status bar.
        binding.topLayout.setPadding(
            binding.topLayout.left,
            BitmapEffectUtils.getStatusBarHeight(activity),
            binding.topLayout.right,
            binding.topLayout.bottom
        )

        // Elements are assumed to be ThemePreview; the cast is unchecked.
        val previews = ThemePreviewActivity.pendingPreviews
        if (previews.size > 0) {
            @Suppress("UNCHECKED_CAST")
            themePreviews.addAll(previews as Collection<ThemePreview>)
        }

        // Maps the scale onto the bar: a scale of 1.0 gives 100 - 80 = 20, and 0.8 gives 0; toInt
        // truncates any fraction.
        binding.sizeSeekbar.progress = (config!!.contentSizeScale * 100 - 80).toInt()
        val shape: AdaptiveIconShape? = config!!.iconShape

        // The preview list takes its layout manager and item decoration from the adapter.
        adapter = BackupDialogListener(this, requireContext())
        binding.preview.adapter = adapter
        binding.preview.layoutManager = adapter.layoutManager
        binding.preview.addItemDecoration(adapter.itemDecoration)

        // Controls start disabled because any non-empty string enables them; they are re-enabled
        // near the end when a shape is set.
        setControlsEnabled("")
        binding.defaultIconBtn.isChecked = true//current default
        // `entries` must be non-null. An empty list yields a single "Default Shape" item with an
        // empty shape name; otherwise each entry becomes an item labelled from its 1-based index
        // and "Theme", so theme items always come before the built-in shapes.
        val previewBeans = config!!.entries!!
        if (previewBeans.isEmpty()) {
            shapeItems.add(
                ThemePreviewBean(
                    "Default Shape",
                    R.drawable.ic_none,
                    ""
                )
            )
        } else {
            val entryCount = previewBeans.size
            for (i2 in 0..<entryCount) {
                shapeItems.add(
                    ThemePreviewBean(
                        BindingErrorMessages.concat(i2 + 1, "Theme"),
                        previewBeans[i2].icon,
                        "",
                        previewBeans[i2]
                    )
                )
            }
        }

        // The third argument is the shape name compared with IconHelper.getShapeName when choosing
        // selectedIndex, so it must match that function's names. There are 30 built-in shapes in
        // this fixed order.
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_square),
                R.drawable.ic_adaptive_shape_square,
                "square"
            )
        )
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_round), R.drawable.ic_adaptive_shape_circle, "circle"))
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_squircle),
                R.drawable.ic_adaptive_shape_square_round,
                "squircle"
            )
        )
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_rounded_square),
                R.drawable.ic_adaptive_shape_round_square,
                "round_square"
            )
        )
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_teardrop),
                R.drawable.ic_adaptive_shape_teardrop,
                "teardrop"
            )
        )
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_hexagon),
                R.drawable.ic_adaptive_shape_hexagon,
                "hexagon"
            )
        )
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_4), R.drawable.ic_adaptive_shape_4, "shape4"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_amber), R.drawable.ic_adaptive_shape_amber, "amber"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_stamp), R.drawable.ic_adaptive_shape_stamp, "stamp"))
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_octagon),
                R.drawable.ic_adaptive_shape_octagon,
                "octagon"
            )
        )
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_lemon), R.drawable.ic_adaptive_shape_lemon, "lemon"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_hive), R.drawable.ic_adaptive_shape_hive, "hive"))
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_round_pentagon),
                R.drawable.ic_adaptive_shape_round_pentagon,
                "round_pentagon"
            )
        )
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_round_rectangle),
                R.drawable.ic_adaptive_shape_round_rectangle,
                "round_rectangle"
            )
        )
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_heart), R.drawable.ic_adaptive_shape_heart, "heart"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_star), R.drawable.ic_adaptive_shape_star, "star"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_1), R.drawable.ic_adaptive_shape_1, "shape1"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_2), R.drawable.ic_adaptive_shape_2, "shape2"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_3), R.drawable.ic_adaptive_shape_3, "shape3"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_5), R.drawable.ic_adaptive_shape_5, "shape5"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_6), R.drawable.ic_adaptive_shape_6, "shape6"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_7), R.drawable.ic_adaptive_shape_7, "shape7"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_8), R.drawable.ic_adaptive_shape_8, "shape8"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_9), R.drawable.ic_adaptive_shape_9, "shape9"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_10), R.drawable.ic_adaptive_shape_10, "shape10"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_11), R.drawable.ic_adaptive_shape_11, "shape11"))
        shapeItems.add(ThemePreviewBean(getString(R.string.icon_shape_12), R.drawable.ic_adaptive_shape_12, "shape12"))
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_13),
                R.drawable.ic_adaptive_shape_13,
                "shape13"
            )
        )
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_14),
                R.drawable.ic_adaptive_shape_14,
                "shape14"
            )
        )
        shapeItems.add(
            ThemePreviewBean(
                getString(R.string.icon_shape_15),
                R.drawable.ic_adaptive_shape_15,
                "shape15"
            )
        )

        // A positive `iconThemeMatch`, or the lack of a real shape, uses `iconThemeMatch` directly
        // as the index. Otherwise the whole list is scanned and the last bean whose name matches
        // wins.
        val defaultIconShape = config!!.iconShape
        if (config!!.iconThemeMatch > 0 || defaultIconShape == null || defaultIconShape == AdaptiveIconShape.NONE) {
            selectedIndex = config!!.iconThemeMatch
        } else {
            // find index by shape style
            val shapeName = IconHelper.getShapeName(defaultIconShape)
            for (bean in shapeItems) {
                if (bean.shapeName == shapeName) {
                    selectedIndex = shapeItems.indexOf(bean)
                }
            }
        }

        val shapePagerAdapter = ShapePagerAdapter(this)
        binding.shapePreviewVp.adapter = shapePagerAdapter
        // Ceiling division: with no theme entries there are 31 items, 31 / 8 = 3 with remainder 7,
        // so there are 4 pages.
        var pageCount = shapeItems.size / (rowCount * spanCount)
        if (shapeItems.size % (rowCount * spanCount) > 0) {
            pageCount++
        }
        // One selector-backed dot per page; PageChangeListener receives the same count.
        for (i in 0 until pageCount) {
            val point = ImageView(activity)
            binding.indicatorLayout.addView(point)
            point.setImageResource(R.drawable.theme_shape_page_indicator_selector)
        }
        binding.shapePreviewVp.registerOnPageChangeCallback(PageChangeListener(pageCount, this))

        // Auto-fit takes priority over the colour. After that, colour 0 and two specific colours
        // select their own radios, and any other colour selects "more".
        if (config!!.strokeColorAutoFit) {
            binding.strokeRadioGroup.check(R.id.stroke_auto_fit)
        } else if (config!!.strokeColor == 0) {
            binding.strokeRadioGroup.check(R.id.none)
        } else if (config!!.strokeColor == -0x77000001) {
            binding.strokeRadioGroup.check(R.id.translucent)
        } else if (config!!.strokeColor == -0x1) {
            binding.strokeRadioGroup.check(R.id.stroke_white)
        } else {
            binding.strokeRadioGroup.check(R.id.stroke_more)
        }

        // A null flag counts as false.
        if (config!!.allFppFlag[0] ?: false) {
            binding.allAppsBtn.isChecked = true
        } else {
            binding.defaultIconBtn.isChecked = true//current default
        }

        // Listeners are attached after the initial `check()` calls, so those programmatic
        // selections do not trigger them.
        binding.allAppsRadio.setOnCheckedChangeListener(this)
        binding.strokeRadioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 0))
        binding.none.setOnClickListener(
            EffectSlider(this, 0)
        )
        binding.previewContainer.setOnClickListener(
            ClickDispatcher(this, 3)
        )
        binding.confirmTv.setOnClickListener(EffectSlider(this, 1))//confirm
        // Uses the shape read before the list was built; the controls stay disabled when it is
        // null or NONE.
        if (shape != AdaptiveIconShape.NONE && shape != null) {
            setControlsEnabled("hasShape")
        }
        binding.sizeSeekbar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 0))
        return binding.root
    }

    /**
     * Only emptiness matters: any non-empty string enables every control listed, and an empty
     * string disables them all.
     */
    fun setControlsEnabled(shapeString: String) {
        if (shapeString.isNotEmpty()) {
            binding.allAppsRadio.isEnabled = true
            binding.strokeRadioGroup.isEnabled = true
            binding.allAppsBtn.isEnabled = true
            binding.defaultIconBtn.isEnabled = true
            binding.sizeTitle.isEnabled = true
            binding.autoFit.isEnabled = true
            binding.translucent.isEnabled = true
            binding.strokeWhite.isEnabled = true
            binding.none.isEnabled = true
            binding.strokeMore.isEnabled = true
            binding.strokeTitle.isEnabled = true
        } else {
            binding.allAppsRadio.isEnabled = false
            binding.strokeRadioGroup.isEnabled = false
            binding.allAppsBtn.isEnabled = false
            binding.defaultIconBtn.isEnabled = false
            binding.sizeTitle.isEnabled = false
            binding.autoFit.isEnabled = false
            binding.translucent.isEnabled = false
            binding.strokeWhite.isEnabled = false
            binding.none.isEnabled = false
            binding.strokeMore.isEnabled = false
            binding.strokeTitle.isEnabled = false
        }
    }

    /**
     * The completion handler also runs after a failure or a cancellation and may run off the main
     * thread. The notify is therefore posted to the UI thread, and it is skipped when the fragment
     * has no activity.
     */
    fun launchPreviewJob() {
        launch(Dispatchers.IO) {
            adapter.loadPreviews()
        }.invokeOnCompletion {
            activity?.runOnUiThread { adapter.notifyDataSetChanged() }
        }
    }

    /**
     * The apply-to-all-apps radio sets the first flag and cover_by_theme clears it; other ids
     * leave it unchanged. The previews are reloaded in every case.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == binding.allAppsBtn.id) {
            config!!.allFppFlag[0] = true
        } else if (checkedId == R.id.cover_by_theme) {
            config!!.allFppFlag[0] = false
        }
        launchPreviewJob()
    }
}
