/*
 * Bundles many unrelated one-argument callbacks into one function object. Each instance holds a
 * fixed target and a selector, and invoke casts target and the argument p1 to the types that
 * selector's branch expects, then calls into Room, WorkManager or an app screen. The branches
 * share no state with one another. If the selector does not match the real types of target or p1,
 * the call fails with a ClassCastException at the cast. Branches that only act on the interface
 * return Unit, while the library branches return whatever the called method produces.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.room

import android.app.ProgressDialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.toRawQuery
import collator.AppInfo2
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.MainActivity
import com.ironsource.sdk.controller.v_2
import com.ironsource.vh
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.welrovan.theme.store.view.ThemeFeedView
import com.welrovan.theme.store.view.WallpaperFeedView
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment
import feed.LiveWallpaperLoadFailedTask
import feed.WallpaperLoadFailedTask
import app.iconedit.ui.CopyIconPackTask
import app.iconedit.ui.LogoEditSheet
import app.iconedit.ui.OptionItem
import app.iconedit.ui.TextureFragment
import app.iconedit.IconConfigAdapter
import com.galnerel.edit.studio.bean.IconConfig
import java.io.File
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import store.ui.ThemeCardHolder
import store.ui.ThemeNotifyCoroutine
import app.ralrorel.Analytics
import util.buildIconPackPath

/** Runs one of several single-argument callbacks, chosen by [selector], against [target]. */
class c_2(val target: Any?, val selector: Int) : (Any?) -> Any? {
    /**
     * The selector is checked once per call. Selectors 0 through 15 have their own branch, and
     * every other value, negative ones included, falls to the last branch, which expects a
     * decoration view holder.
     */
    override fun invoke(p1: Any?): Any? {
        // In branch 0, Method.invoke is called with a null receiver, so the looked-up lambda must
        // be static. Any exception it throws reaches the caller wrapped in
        // InvocationTargetException, and getDeclaredMethod throws NoSuchMethodException if no
        // method with that name and parameter list exists.
        when (selector) {
            // Room's own step: the best-solution check of AmbiguousColumnResolver.resolve, a private
            // lambda of the served library, reached by its name there.
            0 -> return AmbiguousColumnResolver::class.java.getDeclaredMethod(
                "resolve\$lambda\$19", kotlin.jvm.internal.Ref.ObjectRef::class.java, List::class.java
            ).apply { isAccessible = true }.invoke(null,
                target as kotlin.jvm.internal.Ref.ObjectRef<*>,
                p1 as List<*>
            )

            // Runs the Callable on the calling thread and hands back its result; an exception from
            // call propagates out of invoke.
            1 -> return (target as Callable<*>).call()

            // Room's own step: the open callback keeps the opened database (a private field).
            2 -> return RoomConnectionManager::class.java.getDeclaredField("supportDatabase").apply { isAccessible = true }.set(
                target as RoomConnectionManager,
                p1 as SupportSQLiteDatabase
            ).let { Unit }

            // Room's own step: the connection manager's open-helper factory is the database's
            // createOpenHelper (protected; this class shares the library's package).
            3 -> return (target as RoomDatabase).createOpenHelper(
                p1 as DatabaseConfiguration
            )

            // The target is itself a statement callback. Casting it to a function type is
            // unchecked, so a wrong function shape only fails when it is called.
            4 -> return (target as (SQLiteStatement) -> Unit).invoke(p1 as SQLiteStatement)
            // Binds the arguments held by the RoomSQLiteQuery onto the statement passed as p1.
            5 -> return (target as RoomSQLiteQuery).bindTo(p1 as SQLiteStatement)

            // Here target is the WorkQuery and p1 the database. The query is turned into raw SQL
            // and run through the database's raw work-info DAO, and the resulting rows are
            // converted by WORK_INFO_MAPPER into the returned value.
            6 -> return WorkSpec.WORK_INFO_MAPPER.apply((p1 as WorkDatabase).rawWorkInfoDao().getWorkInfoPojos((target as WorkQuery).toRawQuery()))
            7 -> return v_2.k(
                target as v_2,
                p1 as vh
            )

            8 -> {
                val liveWallpaperFeedView: LiveWallpaperFeedView =
                    target as LiveWallpaperFeedView
                // Starts the load-failure task on the main dispatcher in the feed view's own
                // coroutine scope and returns Unit at once, without waiting for the task.
                liveWallpaperFeedView.launch(
                    Dispatchers.Main,
                    block = LiveWallpaperLoadFailedTask(liveWallpaperFeedView, null)
                )
                return Unit
            }

            9 -> {
                val themeFeedView: ThemeFeedView = target as ThemeFeedView
                // Hides the loading view first, then redraws every row; the !! throws
                // NullPointerException if the list has no adapter yet.
                themeFeedView.binding.loadingView.setVisibility(View.GONE)
                themeFeedView.binding.recyclerView.adapter!!.notifyDataSetChanged()
                return Unit
            }

            10 -> {
                val wallpaperFeedView: WallpaperFeedView = target as WallpaperFeedView
                // Same pattern as branch 8, for the still-wallpaper feed and its own failure task.
                wallpaperFeedView.launch(
                    Dispatchers.Main,
                    block = WallpaperLoadFailedTask(wallpaperFeedView, null)
                )
                return Unit
            }

            // p1 is the new list of icon packs for the icon list.
            11 -> {
                val iconConfigs: List<IconConfig> = p1 as List<IconConfig>
                val homeActivity: HomeActivity = target as HomeActivity
                val recyclerView: RecyclerView = homeActivity.binding.iconList
                // Only an IconConfigAdapter is updated; any other adapter, or none, leaves the
                // list and the layout untouched.
                val adapter: RecyclerView.Adapter<*>? = recyclerView.getAdapter()
                var iconAdapter: IconConfigAdapter? = null
                if (adapter is IconConfigAdapter) {
                    iconAdapter = adapter
                }
                if (iconAdapter != null) {
                    // Replaces the whole item list and redraws all rows rather than computing a
                    // diff.
                    iconAdapter.items = iconConfigs
                    iconAdapter.notifyDataSetChanged()
                    val layoutParams: ConstraintLayout.LayoutParams =
                        homeActivity.binding.contentView.getLayoutParams() as ConstraintLayout.LayoutParams
                    // Center the content while the list is empty, otherwise pin it to the top
                    layoutParams.verticalBias = (if (iconConfigs.isEmpty()) 0.5f else 0.0f)
                }
                return Unit
            }

            12 -> {
                val info = p1 as AppInfo2
                val mainActivity: MainActivity = target as MainActivity
                // Publishes the loaded app info to the activity's state holder.
                mainActivity.loadedState.value = info
                mainActivity.loadedState.value as AppInfo2
                return Unit
            }

            13 -> {
                val file: DocumentFile = p1 as DocumentFile
                val dialogueFragment: LogoEditSheet = target as LogoEditSheet
                // The label shows the name without its last extension: Neon.zip gives Neon,
                // Neon.v2.zip gives Neon.v2, and a name with no dot stays whole. file.name!!
                // throws if the document has no name.
                dialogueFragment.binding.currentPackText.setText("当前IconPack: " + file.name!!.substringBeforeLast('.'))
                // The raw file name is compared here, not the name without its extension, so only a file
                // named exactly Default takes this branch.
                if (file.name == "Default") {
                    val mainActivity = dialogueFragment.context as MainActivity
                    val current = (dialogueFragment.context as MainActivity).iconConfigState.value!!
                    // Only the icon pack (the last property) is reset; the others keep their values
                    mainActivity.iconConfigState.tryEmit(
                        current.copy(
                            current.component1(),
                            current.component2(),
                            current.component3(),
                            current.component4(),
                            ""
                        )
                    )
                } else {
                    // The extracted directory and its .zip copy share one base path; for example,
                    // Neon.zip yields buildIconPackPath("Neon") for the directory and that path
                    // plus .zip for the archive.
                    val fileName: String = file.name!!.substringBeforeLast('.')
                    val destFile: File = File(
                        dialogueFragment.requireContext()
                            .buildIconPackPath(fileName) + ".zip"
                    )
                    val iconPackDir: File =
                        File(dialogueFragment.requireContext().buildIconPackPath(fileName))
                    // The dialog is indeterminate and not cancelable, so the user cannot dismiss
                    // it; it is handed to the copy task together with both paths.
                    val progressDialog: ProgressDialog = ProgressDialog.show(
                        dialogueFragment.requireContext(),
                        "请稍候",
                        "正在加载图标包...",
                        true,
                        false
                    )
                    // The copy runs on the IO dispatcher inside the sheet's lifecycleScope, so it
                    // is cancelled if the sheet's lifecycle is destroyed first; invoke returns
                    // before the copy finishes.
                    dialogueFragment.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = CopyIconPackTask(
                            iconPackDir,
                            dialogueFragment,
                            file,
                            destFile,
                            progressDialog,
                            fileName,
                            null
                        )
                    )
                }
                return Unit
            }

            14 -> {
                val optionItem: OptionItem = p1 as OptionItem
                val textureFragment: TextureFragment = target as TextureFragment
                // The option's name becomes the texture type. The analytics report then uses the
                // fragment's context, so requireContext throws if the fragment is detached.
                textureFragment.texture.type = optionItem.name
                Analytics.report(textureFragment.requireContext())
                return Unit
            }

            15 -> {
                val themeCardHolder: ThemeCardHolder = target as ThemeCardHolder
                // Launched in GlobalScope, so the notify coroutine is not cancelled with any
                // screen's lifecycle; invoke returns without waiting for it.
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = ThemeNotifyCoroutine(themeCardHolder, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
                return Unit
            }

            else -> {
                val decorationItem: ColorIconEditBottomDialogFragment.DecorationItem =
                    p1 as ColorIconEditBottomDialogFragment.DecorationItem
                (target as ColorIconEditBottomDialogFragment.DecorationViewHolder).onDecorationSelected(
                    decorationItem
                )
                return Unit
            }
        }
    }
}
