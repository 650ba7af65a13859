/*
 * An icon editing screen. It builds three editor fragments (logo, background, global) and shows
 * them behind a tab layout and a view pager, with a preview area that can be pinch-scaled. The
 * activity keeps its state in public state flows and fields, and passes itself to every listener
 * and task class it creates. Preview redraws run as background tasks, and the storage prompt and
 * folder picker are set up during onCreate. exportIconPack writes configs.json and a preview PNG,
 * builds a user icon pack folder, merges an older folder in, and then hands the new name back to
 * the activity.
 */
package com.galnerel.edit.studio

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.dispatch.CallbackDispatcher
import app.task.ActionRunnable
import apps.AppInfo2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.Gson
import com.galnerel.edit.studio.bean.IconConfig
import com.model.s.launcher.setting.sub.PermissionDialogListener
import com.model.s10.launcher.R
import databinding.ActivityMainBinding
import editor.BackgroundEditorFragment
import editor.EditorFragment
import editor.EditorMenuItem
import editor.GlobalEditorFragment
import editor.LogoEditorFragment
import event.AppUtils
import handler.ActionClickListener
import handler.DialogLauncher
import handler.EditorPagerAdapter
import handler.IconPackLoader
import handler.InsetsListener
import handler.PageChangeListener
import app.iconedit.PreviewScaleListener
import handler.RefreshPreviewTask
import handler.RenameDialogListener
import handler.TabSelectedListener
import handler.ThrottleState
import handler.ToolClickListener
import handler.UiStateCollector
import handler.UpdatePreviewTask
import iconpack.IconPackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import permission.PermissionUtil
import storage.IconPathUtils
import java.io.File
import java.io.FileOutputStream

class MainActivity : AppCompatActivity() {
    /**
     * Taken from the "config" intent extra, or "" when the extra is absent. showRenameDialog only
     * searches for a free name when this equals "IconPack", and exportIconPack overwrites it with
     * the saved name.
     */
    var configName: String = ""
    private lateinit var binding: ActivityMainBinding

    /**
     * exportIconPack prefers this object over iconConfigFlow's current value when both are set.
     */
    var iconConfig: IconConfig? = null
    /**
     * The icon-pack manager's flow, taken on the first styleViewModel read: the preview is drawn
     * with the pack that is chosen.
     */
    private val styleViewModelLazy = lazy {
        iconPackManagerLazy.value
    }
    /**
     * Because this is lazy, IconPackManager(this) is only built on first read, after construction,
     * so the activity is complete by then. styleViewModel and iconPackManager both return this
     * same flow instance.
     */
    private val iconPackManagerLazy = lazy { MutableStateFlow(IconPackManager(this)) }

    /**
     * The order is logo, background, global. onCreate indexes the list as 0, 1 and 2, and the tabs
     * are added in that same order.
     */
    val editorsState = MutableStateFlow<List<EditorFragment>>(emptyList())
    val loadedState = MutableStateFlow<AppInfo2?>(null)
    val layersState = MutableStateFlow<MutableList<Any>>(ArrayList())
    val layersFlow: StateFlow<MutableList<Any>> = layersState.asStateFlow()

    private val selectedIconPackState = MutableStateFlow<String?>(null)
    val selectedIconPackFlow: StateFlow<String?> = selectedIconPackState.asStateFlow()

    var isSaving = false
    var pendingRequests = 0
    private lateinit var broadcastReceiver: InitListener
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    private val tag = "MainActivity"
    /**
     * Unlike lifecycleScope, nothing in this class cancels this scope, so work launched on it
     * outlives the activity's destroy.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    val iconPacksState = MutableStateFlow<List<AppInfo2>>(
        emptyList()
    )
    val iconPacks: StateFlow<List<AppInfo2>> = iconPacksState.asStateFlow()

    val iconConfigState = MutableStateFlow<
            IconConfig?>(
        null
    )
    val iconConfigFlow: StateFlow<IconConfig?> = iconConfigState.asStateFlow()

    /**
     * Holds the time of the last refresh that refreshPreviewThrottled launched.
     */
    private val throttle = ThrottleState()

    /**
     * The logo label also names the first menu item of the logo editor, so the tab and that item
     * show the same text.
     */
    private val logoTabLabel = "Logo"
    private val backgroundTabLabel = "Background"
    private val globalTabLabel = "Global"


    /**
     * binding is lateinit, so a call before onCreate has set the content view throws
     * UninitializedPropertyAccessException.
     */
    fun getBinding(): ActivityMainBinding {
        return binding
    }

    /**
     * Exposes the same flow as iconPackManager, but under the read-only StateFlow type.
     */
    val styleViewModel: StateFlow<IconPackManager>
        get() = styleViewModelLazy.value

    val iconPackManager: MutableStateFlow<IconPackManager>
        get() = iconPackManagerLazy.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView so the layout draws behind the system bars. The insets
        // listener on R.id.main then receives the window insets.
        enableEdgeToEdge()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!, InsetsListener(0))

        configName = intent?.getStringExtra("config") ?: ""

        // UiStateCollector runs on lifecycleScope and is cancelled on destroy, while
        // IconPackLoader runs on ioScope and is not.
        lifecycleScope.launch(
            block = UiStateCollector(
                this,
                null
            )
        )
        ioScope.launch(
            block = IconPackLoader(
                this,
                null
            )
        )

        // Each editor gets whatever config iconConfigState holds at this moment. This is null
        // unless something has already set it.
        val editor1 = LogoEditorFragment().apply { state = iconConfigState.value }
        val editor2 = BackgroundEditorFragment().apply { state = iconConfigState.value }
        val editor3 = GlobalEditorFragment().apply { state = iconConfigState.value }
        editorsState.value = listOf(editor1, editor2, editor3)


        // Menu items are set per editor by list position: 8 for the logo editor, 5 for the
        // background editor and 3 for the global editor.
        run {
            val adapter = editorsState.value[0]
            val col1Items: MutableList<EditorMenuItem> = ArrayList()
            col1Items.add(EditorMenuItem(logoTabLabel, R.drawable.ic_launcher_foreground))
            col1Items.add(EditorMenuItem("Color", R.drawable.ic_fill_light))
            col1Items.add(EditorMenuItem("Stroke", R.drawable.ic_storke))
            col1Items.add(EditorMenuItem("InnerShadow", R.drawable.icon_in_shadow_ic))
            col1Items.add(EditorMenuItem("Shadow", R.drawable.icon_out_shadow_ic))
            col1Items.add(EditorMenuItem("LongShadow", R.drawable.icon_long_shadow_ic))
            col1Items.add(EditorMenuItem("Blur", R.drawable.ic_logo_blur))
            col1Items.add(EditorMenuItem("第三方前景图", R.drawable.icon_long_shadow_ic))
            adapter.setMenuItems(col1Items)


            val adapter2 = editorsState.value[1]
            val col2Items: MutableList<EditorMenuItem> = ArrayList()
            col2Items.add(EditorMenuItem("Shape", R.drawable.lib_ic_adaptive_shape_square_round))
            col2Items.add(EditorMenuItem("Color", R.drawable.ic_fill_light))
            col2Items.add(EditorMenuItem("Stroke", R.drawable.ic_storke))
            col2Items.add(EditorMenuItem("InnerShadow", R.drawable.icon_in_shadow_ic))
            col2Items.add(EditorMenuItem("Shadow", R.drawable.icon_out_shadow_ic))
            adapter2.setMenuItems(col2Items)
            val adapter3 = editorsState.value[2]
            val col3Items: MutableList<EditorMenuItem> = ArrayList()
            col3Items.add(EditorMenuItem("Glossy", R.drawable.lib_ic_adaptive_shape_square_round))
            col3Items.add(EditorMenuItem("Texture", R.drawable.lib_ic_adaptive_shape_square_round))
            col3Items.add(EditorMenuItem("Decoration", R.drawable.lib_ic_adaptive_shape_square_round))
            adapter3.setMenuItems(col3Items)

        }

        // Each tab carries its label as both its text and its tag.
        val layerTab = binding.tabLayout.newTab()
        layerTab.text = logoTabLabel
        layerTab.tag = logoTabLabel
        binding.tabLayout.addTab(layerTab)
        // Add Background Tab
        val backgroundTab = binding.tabLayout.newTab()
        backgroundTab.text = backgroundTabLabel
        backgroundTab.tag = backgroundTabLabel
        binding.tabLayout.addTab(backgroundTab)

        // Add Global Tab
        val globalTab = binding.tabLayout.newTab()
        globalTab.text = globalTabLabel
        globalTab.tag = globalTabLabel
        binding.tabLayout.addTab(globalTab)

        binding.tabLayout.addOnTabSelectedListener(
            TabSelectedListener(
                this
            )
        )

        // The adapter is built on supportFragmentManager, and page changes are reported through
        // PageChangeListener.
        binding.viewPager.adapter = EditorPagerAdapter(this, supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(PageChangeListener(this))

        // Registered as not exported, so only broadcasts from this app reach it. onDestroy
        // unregisters the same instance.
        broadcastReceiver = InitListener(this)
        val filter = IntentFilter("UPDATE_ICONS")
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The buttons share two listener classes. Each class is used with the ints 0 to 3, and the
        // int passed alongside the activity is the only thing that differs between them.
        binding.btnSave.setOnClickListener(ActionClickListener(this, 2))
        binding.btnSaveAs.setOnClickListener(ToolClickListener(this, 2))

        val gestureDetector = ScaleGestureDetector(this, PreviewScaleListener(
            this
        ))

        // The listener returns true for every event, which claims the gesture so that later move
        // and up events keep reaching the scale detector.
        binding.previewContainer.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
            true
        }

        binding.btnShare.setOnClickListener(
            ToolClickListener(this, 1)
        )
        binding.btnBack.setOnClickListener(
            ActionClickListener(this, 1)
        )
        // Nothing is requested unless AppUtils.ATLEAST_M holds. On the ATLEAST_T path the storage
        // dialog is shown whether or not READ_MEDIA_IMAGES is granted. On the other path it is
        // shown only when READ_EXTERNAL_STORAGE is already granted. All four calls register the
        // folder picker.
        if (AppUtils.ATLEAST_M) {
            if (AppUtils.ATLEAST_T) {
                if (PermissionUtil.checkReadMediaImages(this) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(true, true)
                    PermissionUtil.requestPermissions(this, arrayOf("android.permission.READ_MEDIA_IMAGES"))
                } else {
                    requestStoragePermission(isPermission = true)
                }
            } else if (PermissionUtil.checkReadExternalStorage(this) != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission(false, true)
                PermissionUtil.requestPermissions(this, arrayOf("android.permission.READ_EXTERNAL_STORAGE"))
            } else {
                requestStoragePermission(isPermission = true)
            }
        }

        binding.btnUndo.setOnClickListener(
            ActionClickListener(this, 3)
        )
        binding.btnRedo.setOnClickListener(
            ToolClickListener(this, 3)
        )
        binding.btnCustomIcon.setOnClickListener(
            ActionClickListener(this, 0)
        )
        binding.btnReset.setOnClickListener(
            ToolClickListener(this, 0)
        )

    }


    /**
     * While isSaving is set, no preview is built. The rename dialog opens instead, so a new icon
     * pack name is asked for first.
     */
    fun updatePreview(isComePkgCache: Boolean) {
        if (isSaving) {
            showRenameDialog("需要先新建新的IconPack 才能使用自定义图标功能")
            return
        }
        // The content is hidden and the loading layout shown before the task starts. Restoring
        // them is left to the code that runs afterwards.
        binding.contentLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        lifecycleScope.launch(
            Dispatchers.IO,
            block = UpdatePreviewTask(
                this,
                isComePkgCache,
                null,
            )
        )
    }


    /**
     * isPermission calls registerForActivityResult, which the activity only allows before it is
     * STARTED. That is why onCreate passes true and the permission-result path leaves it false.
     * AndroidApi decides whether the explanatory dialog is shown.
     */
    fun requestStoragePermission(AndroidApi: Boolean = true, isPermission: Boolean = false) {
        val targetUri = "file://${
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/icon_studio"
        }".toUri()
        // If any persisted URI grant whose string contains "icon_studio" (case-sensitive) allows
        // reading, the method returns at once. No picker is registered and no dialog is shown.
        for (permission in contentResolver.persistedUriPermissions) {
            if (permission.uri.toString().contains("icon_studio", false) && permission.isReadPermission) {
                return
            }
        }
        val contract = DialogLauncher()
        if (isPermission) {
            // The returned launcher is kept so that openFolderPicker can start it later. The
            // result goes to CallbackDispatcher with kind 13.
            permissionLauncher = registerForActivityResult(contract, CallbackDispatcher(this, 13))
        }
        if (AndroidApi) {
            // The dialog's corners are set to 24 dp converted with the system density and
            // truncated to whole pixels. For example, a density of 2.75 gives 66 px.
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle("获取文件权限")
            builder.setMessage("请授予${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/icon_studio"}" + "读写权限，如果没有文件，先创建icon_studio文件夹")
            (builder.background as MaterialShapeDrawable).setCornerSize(
                AbsoluteCornerSize((24 * Resources.getSystem().displayMetrics.density).toInt().toFloat())
            )
            builder.setPositiveButton(
                "确定",
                PermissionDialogListener(this, 2)
            )
            builder.show()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of grantResults is checked. An empty array, which can happen when
        // the request is interrupted, counts as not granted.
        val allPermissionsGranted =
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        // PermissionUtil's request with a grant re-runs the check with its defaults: the dialog is
        // shown and no launcher is registered.
        if (requestCode == PermissionUtil.REQUEST_CODE && allPermissionsGranted) {
            requestStoragePermission()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onCreate.
        unregisterReceiver(broadcastReceiver)
    }

    fun showRenameDialog(title: String) {
        // The folder lives in the app's own external files directory, and RenameDialogListener
        // receives this path.
        val configsPath = "${getExternalFilesDir(null)?.absolutePath}/icon_studio/configs"
        var name = configName
        // Only the default name "IconPack" gets a free-name search. Any other configName is
        // offered unchanged.
        if (name == "IconPack") {
            // 为默认名称找一个 configs 目录下未被占用的名字
            val baseName = name
            val configsDir = File(configsPath)
            if (!configsDir.exists()) {
                // The folder is created up front, so the existence checks below and the later save
                // both have a real directory.
                configsDir.mkdirs()
            }
            var index = 0
            var uniqueName = baseName
            // Names are tried as "IconPack", then "IconPack 1", "IconPack 2" and so on. For
            // example, if "IconPack" and "IconPack 1" exist, the offer is "IconPack 2".
            while (index < 100 && File(configsDir, uniqueName).exists()) {
                index++
                uniqueName = "$baseName $index"
            }
            // This happens only when every name up to "IconPack 99" exists. The index then reaches
            // 100 without "IconPack 100" being checked, and the current time in milliseconds is
            // appended with no space.
            if (index >= 100) {
                uniqueName = baseName + System.currentTimeMillis()
            }
            name = uniqueName
        }

        val editText = EditText(this).apply {
            setText(name)
            // These padding values are raw pixels, not dp.
            setPadding(72, 32, 72, 32)
        }

        // The negative button passes null, so it only dismisses the dialog. The positive button
        // gets both the proposed name and the EditText, so it can read the text the user actually
        // entered.
        val dialog = MaterialAlertDialogBuilder(this, R.style.Lib_M3_Dark_Dialog)
            .setTitle(title)
            .setView(editText)
            .setPositiveButton("确定", RenameDialogListener(name, editText, this, configsPath, this))
            .setNegativeButton("取消", null)
            .create()
        dialog.show()
    }

    fun refreshPreviewThrottled() {
        // With no loaded app there is nothing to redraw.
        if (loadedState.value == null) return
        // 100ms 内只刷新一次
        if (System.currentTimeMillis() - throttle.lastApplyTime > 100L) {
            // The time is stamped when a refresh launches, and calls within the next 100 ms are
            // dropped rather than delayed. For example, calls at 0, 50 and 120 ms launch refreshes
            // at 0 and 120 only. A call at exactly 100 ms is dropped, because the test is strictly
            // greater.
            throttle.lastApplyTime = System.currentTimeMillis()
            lifecycleScope.launch(
                Dispatchers.IO, block = RefreshPreviewTask(
                    this,
                    null
                )
            )
        }
    }

    /**
     * The storage tip's confirm button (PermissionDialogListener kind 2): the folder picker that
     * onCreate registered opens, and the folder chosen is kept (CallbackDispatcher 13). Nothing
     * opens while no picker is registered.
     */
    fun openFolderPicker() {
        permissionLauncher?.launch("")
    }

    companion object {
        const val NO_FLAGS: Int = 0

        @JvmStatic
        fun exportIconPack(
            activity: MainActivity,
            context: Context,
            configDir: File,
            newName: String,
            sourceDir: File?
        ) {
            // 1. 处理Configs
            val file = File(configDir, "configs.json")
            // The title is set on both the state's config and the chosen config, which may be the
            // same object, before serialising. The written JSON therefore carries newName.
            val config = activity.iconConfig ?: activity.iconConfigFlow.value
            activity.iconConfigState.value?.title = newName
            config?.title = newName
            // Gson turns a null config into the text "null".
            val json = Gson().toJson(config)
            file.writeText(json)
            // 从预览按钮生成预览图 保存到configs.json 同级目录
            val previewFile = File(configDir, "preview.png")
            val drawable = activity.getBinding().ivPreview.drawable
            // The image shown in the preview view is what is saved as preview.png.
            val bitmap = drawable.toBitmap()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            FileOutputStream(previewFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }

            // 2. 处理IconPack
            config!!
            // The manager's icon mappings are only read when the chosen pack's folder does not
            // exist.
            val iconPackManager = activity.iconPackManager.value
            val iconPackName = config.iconPack
            // This equals newName after the assignments above, so the user pack folder is named
            // after the new title.
            val packTitle = config.title
            val iconpackFilePath = IconPathUtils.getIconPackPath(context, iconPackName)
            val targetPath = IconPathUtils.getUserPackPath(context, packTitle)
            val targetDir = File(targetPath)
            // 检查目标文件夹是否存在，不存在则创建
            // This comes first: decorations, texture and appfilter are written into the folder
            // whether or not the source pack exists.
            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }
            val source = File(iconpackFilePath)

            // Each decoration is looked up by name in the app's icon_studio/decoration folder and
            // copied into the pack folder under the same name, with no extension added.
            for (decoration in config.global.decorations) {
                val decorationName = decoration.name
                val folderPath =
                    "${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/decoration/$decorationName"
                val decorationFile = File(folderPath)
                // decodeFile returns null when the file cannot be decoded, and the null check then
                // skips that decoration, just as it skips a missing file.
                val bitmap_: Bitmap? = if (decorationFile.exists()) {
                    BitmapFactory.decodeFile(decorationFile.absolutePath)
                } else {
                    null
                }
                if (bitmap_ != null) {
                    val targetFile = File(targetDir, decoration.name)
                    FileOutputStream(targetFile).use { out ->
                        bitmap_.compress(
                            Bitmap.CompressFormat.PNG,  /* 100=最高质量 */
                            100, out
                        )
                    }
                }
            }
            // The texture is copied only when it is enabled, following the same rules as
            // decorations: it is found by type name and written under the same name.
            if (config.global.texture.enabled) {
                val textureType = config.global.texture.type
                val folderPath =
                    "${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/texture/$textureType"
                val texture = File(folderPath)
                val bitmap_: Bitmap? = if (texture.exists()) {
                    BitmapFactory.decodeFile(texture.absolutePath)
                } else {
                    null
                }
                if (bitmap_ != null) {
                    val targetFile = File(targetDir, config.global.texture.type)
                    FileOutputStream(targetFile).use { out ->
                        bitmap_.compress(
                            Bitmap.CompressFormat.PNG,  /* 100=最高质量 */
                            100, out
                        )
                    }
                }
            }

            if (source.exists()) {
                // The copy overwrites existing files, so a file in the source pack replaces a
                // same-named decoration or texture written above.
                source.copyRecursively(targetDir, true)
            } else {
                val appFilter = File(targetDir, "appfilter.xml")
                // If the bundled appfilter.xml cannot be written, the error is only printed, and
                // the drawable export below still runs.
                try {
                    context.resources.openRawResource(R.raw.appfilter_android_wallpaper_iconpack)
                        .use { inputStream ->
                            FileOutputStream(appFilter).use { outputStream ->
                                inputStream.copyTo(outputStream, 8192)
                            }
                        }
                } catch (e: Exception) {
                    // 捕获所有异常（IO异常等）
                    e.printStackTrace()
                }

                // 遍历资源并保存
                for (drawableNames in iconPackManager.getIconMappings().values) {
                    // Every drawable name in every mapping is exported. A name listed under two
                    // keys is simply written twice.
                    for (drawableName in drawableNames) {
                        // 获取res中的资源ID
                        val resId = context.resources.getIdentifier(
                            drawableName,
                            "drawable",
                            context.packageName
                        )

                        // getIdentifier returns 0 when no drawable has that name, so such names
                        // are skipped.
                        if (resId > 0) { // 确保资源有效
                            // 直接将ID转为Bitmap
                            val bitmap_ =
                                BitmapFactory.decodeResource(context.resources, resId)
                            // The file is named after the drawable with ".png" added, and an
                            // existing file of that name is replaced.
                            val saveFile = File(targetDir, "$drawableName.png")
                            // 保存PNG文件
                            FileOutputStream(saveFile).use { fos ->
                                bitmap_.compress(
                                    Bitmap.CompressFormat.PNG,
                                    100,
                                    fos
                                )
                            }
                        }
                    }
                }
            }
            // 将旧目录内容合并到配置目录后删除旧目录
            if (sourceDir != null) {
                // Overwrite is off, so files already in configDir, including the configs.json and
                // preview.png just written, win over same-named files from sourceDir. Other copy
                // errors are skipped too, but then sourceDir is kept, so no uncopied file is lost.
                var copied = true
                sourceDir.copyRecursively(configDir, false) { _, e ->
                    if (e !is FileAlreadyExistsException) copied = false
                    OnErrorAction.SKIP
                }
                if (copied) sourceDir.deleteRecursively()
            }
            // 更新数据
            activity.configName = newName
            activity.iconConfig?.title = newName
            activity.isSaving = false
            // runOnUiThread runs the action at once when already on the main thread, and otherwise
            // posts it there.
            activity.runOnUiThread(ActionRunnable(28, context, newName))
        }
    }
}
