/*
 * Routes a click to one of several unrelated actions, chosen by actionID, each acting on t cast to
 * the type that id expects. The branches dismiss a popup, forward a dialog's later click, toggle a
 * theme's like state and stored count, apply a cropped wallpaper or first offer apply options,
 * start a widget's intent, flip a switch, or open an image picker. Any other id composes the crop
 * screen's framed photo, saves it as a PNG, publishes its name and closes that screen. Because t
 * is cast per branch, the caller must pass an object of the type its actionID expects, or onClick
 * throws ClassCastException.
 */
package store.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.task2.OsClock4x4WidgetView
import com.extra.iconshape.activity.IconShapeSettingActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.welrovan.theme.ThemeHelper
import com.welrovan.theme.store.MobclickThemeReceiver
import com.welrovan.theme.store.ThemeApplyActivity
import com.welrovan.theme.store.ThemeTabActivity
import com.welrovan.theme.store.WallpaperCropperActivity
import com.welrovan.theme.store.WallpaperTabActivity
import com.model.s.widget.clock.ClockSettingActivity
import com.model.s.widget.rahmen.CropPhotoActivity
import com.model.s10.launcher.R
import com.dalnorio.lib.landetia.FrameEditActivity
import compat.DeviceUtils
import app.landetia.FramePreviewView
import handler.WallpaperOptionListener
import app.util3.LauncherUtils
import app.widget2.ClockWidget
import app.widget2.OsDigitalClockWidgetView
import app.widget2.SwitchWidget
import java.io.OutputStream
import java.util.Date

/**
 * One listener class serves many screens; t carries the target object untyped, and actionID, fixed
 * at construction, picks both the cast and the branch.
 */
class ActionClickListener(
    val t: Any,
    val actionID: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionID) {
            0 -> {
                (t as PopupWindow).dismiss()
            }

            1 -> {
                (t as RewardPendingDialog).laterListener?.onClick(v)
            }

            // Toggles the like on the theme currently shown, reading the count and liked flag back
            // from ThemeHelper on every click, so the stored state, not the icon, decides the
            // direction.
            2 -> {
                (t as ThemeApplyActivity).apply {
                    // A non-null imgZipUrl selects themeName and themeLikeNum as the key and
                    // count; otherwise themePackageName and thirdPartyThemeLikeNum are used, and
                    // every later step follows the same choice.
                    if (bean.imgZipUrl != null) {
                        likeCount = ThemeHelper.getLikeCount(
                            this,
                            bean.themeLikeNum,
                            bean.themeName
                        )
                        liked = ThemeHelper.isLiked(this, bean.themeName)
                    } else {
                        likeCount = ThemeHelper.getLikeCount(
                            this,
                            bean.thirdPartyThemeLikeNum,
                            bean.themePackageName
                        )
                        liked = ThemeHelper.isLiked(this, bean.themePackageName)
                    }

                    if (!liked) {
                        //点赞
                        ThemeHelper.addLike(
                            this,
                            bean
                        )
                        // The likeCount field itself is left unchanged; the shown, saved and bean
                        // values are all derived from it, e.g. a stored 10 becomes 11 in all
                        // three, and the next click reads 11 back.
                        likeCountView.text = (likeCount + 1).toString()
                        if (bean.imgZipUrl != null) {
                            ThemeHelper.saveLikeCount(this, this.likeCount + 1, bean.themeName)
                        } else {
                            ThemeHelper.saveLikeCount(
                                this,
                                this.likeCount + 1,
                                bean.themePackageName
                            )
                        }
                        if (bean.imgZipUrl != null) {
                            bean.themeLikeNum = likeCount + 1
                        } else {
                            bean.thirdPartyThemeLikeNum = likeCount + 1
                        }
                        loveIcon.setImageResource(R.drawable.ic_love_selected)
                        if (bean.imgZipUrl != null) {
                            ThemeHelper.setLiked(this, bean.themeName, true)
                        } else {
                            ThemeHelper.setLiked(this, bean.themePackageName, true)
                        }
                        bean.isLike = true
                        // The analytics event is sent only when a like is added, not when it is
                        // removed.
                        MobclickThemeReceiver.sendEvent(this, "theme_click_favorite")
                    } else {
                        //取消赞
                        ThemeHelper.removeLike(
                            this,
                            bean
                        )
                        // Mirrors the like path with one subtracted, e.g. a stored 11 becomes 10
                        // in the view, the saved count and the bean.
                        likeCountView.text = (likeCount - 1).toString()
                        if (bean.imgZipUrl != null) {
                            ThemeHelper.saveLikeCount(this, likeCount - 1, bean.themeName)
                        } else {
                            ThemeHelper.saveLikeCount(this, likeCount - 1, bean.themePackageName)
                        }
                        if (bean.imgZipUrl != null) {
                            bean.themeLikeNum = likeCount - 1
                        } else {
                            bean.thirdPartyThemeLikeNum = likeCount - 1
                        }
                        loveIcon.setImageResource(R.drawable.ic_love)
                        if (bean.imgZipUrl != null) {
                            ThemeHelper.setLiked(this, bean.themeName, false)
                        } else {
                            ThemeHelper.setLiked(this, bean.themePackageName, false)
                        }
                        bean.isLike = false
                    }

                }
            }

            3 -> {
                LauncherUtils.openThemeSearch(t as ThemeTabActivity, "theme")
            }

            4 -> {
                (t as WallpaperCropperActivity).apply {
                    // applyDirectly skips the options dialog entirely; both non-dialog paths start
                    // the same task with argument 1.
                    if (applyDirectly) {
                        val task =
                            WallpaperApplyTask2(
                                this,
                                this,
                                1
                            )
                        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
                        // instead of queuing on the default serial executor.
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else if (DeviceUtils.needsInstructions()) {
                        val builder = MaterialAlertDialogBuilder(
                            this, R.style.Theme_MaterialComponents_Light_Dialog_Alert
                        )
                        // Each item picked from which_wallpaper_options is handled by
                        // WallpaperOptionListener, which receives this listener and code 2.
                        builder.setTitle(R.string.wallpaper_instructions)
                            .setItems(
                                R.array.which_wallpaper_options,
                                WallpaperOptionListener(
                                    this@ActionClickListener,
                                    2
                                )
                            )
                            .show()
                        // The corner size is changed on the builder's background drawable after
                        // show(), and only when that drawable is a MaterialShapeDrawable.
                        val background = builder.background
                        if (background is MaterialShapeDrawable) {
                            background.setCornerSize(resources.getDimension(R.dimen.round_corner_20))
                        }
                    } else {
                        val task =
                            WallpaperApplyTask2(
                                this,
                                this,
                                1
                            )
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }
            }

            5 -> {
                LauncherUtils.openThemeSearch(t as WallpaperTabActivity, "wallpaper")
            }

            6 -> {
                (t as OsDigitalClockWidgetView).apply {
                    // Any exception from startActivity is swallowed, so an intent that resolves to
                    // nothing makes the click a no-op.
                    if (clickIntent != null) {
                        try {
                            context.startActivity(clickIntent)
                        } catch (ignored: Exception) {
                        }

                    }
                }
            }

            7 -> {
                (t as SwitchWidget).apply {
                    // Clicking the surrounding view flips the switch, so the whole row acts as its
                    // toggle.
                    vibrateSwitch.toggle()
                }
            }

            8 -> {
                (t as ClockWidget).apply {
                    // Same guarded launch as the digital clock widget: a null intent or a failed
                    // start does nothing.
                    if (clockIntent != null) {
                        try {
                            context.startActivity(clockIntent)
                        } catch (ignored: Exception) {
                        }

                    }
                }
            }

            9 -> {
                (t as FramePreviewView).apply {
                    // The first crop slot is reset to Uri.EMPTY before picking, so the new image
                    // replaces it. The picker opens only when the view sits in a
                    // FrameEditActivity, and pickMediaLauncher must already be set there.
                    // The editor's preview has no frame bean until a frame is chosen.
                    frameBean?.frame_item_crop?.set(0, Uri.EMPTY)
                    // The view's context is checked because the picker launcher lives on the
                    // hosting FrameEditActivity, not on the view.
                    this@apply.context.also {
                        if (it is FrameEditActivity) {
                            it.apply {
                                pickMediaLauncher!!.launch(
                                    PickVisualMediaRequest.Builder()
                                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
                                )
                            }
                        }
                    }
                }

            }

            10 -> {
                (t as ClockSettingActivity).binding.wallpaperColorSwitch.also {
                    // Inverts the wallpaper color switch, letting the surrounding view act as its
                    // toggle.
                    it.isChecked = !it.isChecked
                }


            }

            11 -> {
                (t as OsClock4x4WidgetView).apply {
                    // Same guarded launch as the other clock widgets; failures are ignored.
                    if (clickIntent != null) {
                        try {
                            context.startActivity(clickIntent)
                        } catch (ignored: Exception) {
                        }

                    }
                }
            }

            12 -> {
                (t as IconShapeSettingActivity).apply {
                    binding.switchView.toggle()
                }
            }

            else -> {
                // Reached for any actionID outside 0 to 12. The photo is composed and saved only
                // when the clicked view's id is R.id.action, but the activity is finished in every
                // case.
                if (v.id  == R.id.action) {
                    (t as CropPhotoActivity).apply {

                        @Suppress("DEPRECATION")
                        val frame = BitmapFactory.decodeResource(resources, frameRes)

                        // Snapshots what surfaceView currently shows, at its laid-out width and
                        // height.
                        val surfaceBitmap =
                            Bitmap.createBitmap(
                                surfaceView.width,
                                surfaceView.height,
                                Bitmap.Config.ARGB_8888
                            )
                        surfaceView.draw(Canvas(surfaceBitmap))

                        // Takes a frame-sized region centered in the snapshot, e.g. a 1080x1920
                        // surface and an 800x800 frame give offsets (140, 560); the frame must fit
                        // inside the surface, or createBitmap throws.
                        var croppedBitmap =
                            Bitmap.createBitmap(
                                surfaceBitmap,
                                (surfaceBitmap.width - frame.width) / 2,
                                (surfaceBitmap.height - frame.height) / 2,
                                frame.width,
                                frame.height
                            )

                        val rectDst = Rect(0, 0, frame.width, frame.height)
                        // Starts as the cropped photo and, after the block below, points at the
                        // copy with the frame's opaque area removed.
                        var newMaskBitmap: Bitmap? = croppedBitmap
                        if (newMaskBitmap != null && !frame.isRecycled) {
                            val newBitmap1 = Bitmap.createBitmap(
                                newMaskBitmap.width,
                                newMaskBitmap.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas1 = Canvas(newBitmap1)
                            val paint = Paint()
                            val maskW = frame.width
                            val maskH = frame.height
                            val rect1 =
                                Rect(0, 0, newMaskBitmap.width, newMaskBitmap.height)
                            // Copies the crop onto a fresh ARGB bitmap of the same size, so the
                            // draw is one to one.
                            canvas1.drawBitmap(newMaskBitmap, rect1, rectDst, paint)
                            val rect2 = Rect(0, 0, maskW, maskH)
                            newBitmap1.setHasAlpha(true)
                            // cut the frame's opaque area out of the cropped photo
                            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                            // The frame is drawn scaled to the crop's size; since the crop was cut
                            // at the frame's size, this is one to one, and DST_OUT clears the
                            // photo wherever the frame has alpha.
                            canvas1.drawBitmap(
                                frame,
                                rect2,
                                Rect(0, 0, newMaskBitmap.width, newMaskBitmap.height),
                                paint
                            )
                            // Recycles the original crop, which newMaskBitmap still references
                            // before being reassigned to the cut-out copy.
                            if (!newMaskBitmap.isRecycled) {
                                newMaskBitmap.recycle()
                            }
                            newMaskBitmap = newBitmap1
                        }

                        @Suppress("DEPRECATION") val mask =
                            BitmapFactory.decodeResource(resources, maskRes)
                        // The result takes the mask's size; the cut-out photo is drawn unscaled at
                        // the origin and the mask on top, so any part beyond the mask's bounds is
                        // clipped.
                        val bitmap = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
                        Canvas(bitmap).apply {
                            drawBitmap(newMaskBitmap!!, Matrix(), null)
                            drawBitmap(mask, Matrix(), null)
                        }

                        // The name is the current time in epoch milliseconds plus .png, stored in
                        // this app's private files directory.
                        var fileName = Date().time.toString() + ".png"

                        var os: OutputStream? = null
                        var written = false
                        try {
                            os = openFileOutput(fileName, Context.MODE_MULTI_PROCESS)
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                            os.flush()
                            os.close()
                            // written is set only after compress, flush and close have all
                            // succeeded.
                            written = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Closes the stream again when an exception left it open; any
                            // exception from this second flush or close is ignored.
                            try {
                                os?.flush()
                                os?.close()
                            } catch (ignored: Exception) {
                            }

                        }

                        // A failed write records an empty name instead of a file that was never
                        // written; it replaces no entry that is already listed (below).
                        if (!written) {
                            fileName = ""
                        }

                        // This is the same list object held by updateEvent, so the edits below
                        // change the event directly.
                        var photoNames = updateEvent.photoNames

                        // With a written file and existing names, the old first file is deleted
                        // before its name is replaced; an empty list gets the new name, which is
                        // empty if the write failed; otherwise the list is untouched.
                        if (photoNames.size > 0 && written) {
                            deleteFile(photoNames[0])
                            photoNames[0] = fileName
                        } else if (photoNames.isEmpty()) {
                            photoNames.add(fileName)
                        }
                        updateEvent.photoNames = photoNames
                        // Subscribers on the event bus get the updated names first, then the
                        // broadcast, which is limited to the given package, is sent.
                        eventBus.post(updateEvent)
                        val i =
                            Intent("com.model.s..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT").apply {
                                setPackage("com.model.s10.launcher")
                            }
                        sendBroadcast(i)
                        // All four bitmaps are recycled here, since none is handed on; only the
                        // saved PNG and its name leave this method.
                        if (!frame.isRecycled) {
                            frame.recycle()
                        }
                        if (newMaskBitmap != null && !newMaskBitmap.isRecycled) {
                            newMaskBitmap.recycle()
                        }
                        if (!mask.isRecycled) {
                            mask.recycle()
                        }
                        if (!bitmap.isRecycled) {
                            bitmap.recycle()
                        }

                    }
                }
                (t as CropPhotoActivity).finish()

            }
        }
    }

}
