/*
 * Routes Handler messages to one of several screens, picked once by the kind given at
 * construction: 0 image selector, 1 feedback screen, 2 video clip, 3 theme tab, and any other
 * value the wallpaper screen. Each branch casts activity to that screen's type and then reads
 * msg.what to pick an update, so kind and activity must match or the cast throws
 * ClassCastException. The no-argument Handler constructor binds to the Looper of the creating
 * thread, so every view update runs there.
 */
package app.handler

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ralrorel.Analytics
import app.util3.LauncherUtils
import com.example.feedback_client.MainActivity
import com.gallery.imageselector.ImageSelectorActivity
import com.welrovan.theme.store.NewThemeTabActivity
import com.welrovan.theme.store.WallpaperSetActivity
import com.model.s10.launcher.R
import com.videoclip.VideoClipActivity
import feedback.FeedItem
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class MessageHandler(
    val activity: AppCompatActivity,
    val kind: Int
) : Handler() {

    override fun handleMessage(msg: Message) {
        when (kind) {
            0 -> {
                val act = activity as ImageSelectorActivity
                super.handleMessage(msg)
                if (msg.what == 0) {
                    // Only an empty, non-null image list resets the counter text, formatted with 0
                    // and the maximum count; a null list leaves the text unchanged.
                    act.images?.takeIf { it.size == 0 }?.let {
                        act.txtContent.text = act.resources
                            .getString(R.string.image_select_text, 0, act.REQUEST_IMAGE_NUM_MAX)
                    }
                } else if (msg.what == 1) {
                    // maxOf keeps the target at 0 when the adapter is empty, where itemCount - 1
                    // would be -1; with 5 items it scrolls to position 4.
                    act.rvImages.scrollToPosition(
                        maxOf(0, act.mImageAdapter.itemCount - 1)
                    )
                }
            }
            1 -> {
                val act = activity as MainActivity
                when (msg.what) {
                    // Success path: the sent feedback is shown as a new item and the form is reset
                    // for another entry.
                    100 -> {
                        act.progressDialog.cancel()
                        act.feedbackTypeGroup.clearCheck()
                        Analytics.makeToast(
                            act,
                            Toast.LENGTH_SHORT,
                            act.resources.getString(R.string.feedback_succeed)
                        ).show()
                        // The pattern uses the device's default locale and time zone.
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        act.feedItem = FeedItem()
                        val item = act.feedItem
                        item.feedTime = format.format(Date())
                        item.feedback = act.feedContent
                        item.rspStatus = 0
                        item.isAutoReply = true
                        // Index 0 puts the newest item at the top of the list.
                        act.feedItems.add(0, item)
                        // Success blanks the cached draft, while code 200 stores the unsent text
                        // under the same key; commit writes synchronously.
                        act.edit.putString("content_cache", "")
                        act.edit.commit()
                        act.tvTitle.text = ""
                        act.textView2.text = act.resources.getString(R.string.feedback_add_image)
                        act.tvPlusImage.visibility = View.GONE
                        act.rlImmgaeIcon.visibility = View.VISIBLE
                        act.ivConfirm.isClickable = true
                        act.feedAdapter.notifyDataSetChanged()
                    }
                    200 -> {
                        act.progressDialog.cancel()
                        Analytics.makeToast(
                            act,
                            Toast.LENGTH_SHORT,
                            act.resources.getString(R.string.feedback_fail)
                        ).show()
                        act.edit.putString("content_cache", act.feedContent)
                        act.edit.commit()
                    }
                    300 -> {
                        val statusString = act.statusString
                        if (statusString != null && statusString != "") {
                            // Parsing runs only for a non-empty status string, and the !! throws
                            // NullPointerException if it returns null; the adapter is notified
                            // even when nothing was added.
                            val list = LauncherUtils.parseMessages(act.statusString)
                            act.feedItems.addAll(list!!)
                        }
                        act.feedAdapter.notifyDataSetChanged()
                    }
                }
                super.handleMessage(msg)
            }
            2 -> {
                val act = activity as VideoClipActivity
                super.handleMessage(msg)
                // Every message refreshes the count, whatever its what value.
                act.updateCountTime()
            }
            3 -> {
                if (msg.what == 7) {
                    val act = activity as NewThemeTabActivity
                    // An empty theme list swaps the main layout for the no-data view; the !! calls
                    // throw if either view is still null.
                    if (act.themeItemList.size == 0) {
                        act.mRL_main2!!.visibility = View.GONE
                        act.mRL_NoDataShow!!.visibility = View.VISIBLE
                    } else {
                        act.mRL_main2!!.visibility = View.VISIBLE
                        act.mRL_NoDataShow!!.visibility = View.GONE
                        act.mThemeAdapter?.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val act = activity as WallpaperSetActivity
                if (msg.what == 1001) {
                    // Hides the progress view before reporting failure; code 1002 leaves that view
                    // as is and uses a longer toast.
                    act.findViewById<View>(R.id.watting)!!.visibility = View.INVISIBLE
                    Toast.makeText(act.applicationContext, R.string.error_set_wallpaper_fail, Toast.LENGTH_SHORT).show()
                }
                if (msg.what == 1002) {
                    Toast.makeText(act.applicationContext, R.string.set_wallpaper_success, Toast.LENGTH_LONG).show()
                }
                super.handleMessage(msg)
            }
        }
    }
}
