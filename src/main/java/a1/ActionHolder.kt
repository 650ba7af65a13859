package a1

import app.callbacks.MenuActionListener
import app.util2.EncodeOptions
import ab.UpdateParams
import app.ads.WallpaperCallback
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import b.Preconditions
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.android.customization.model.color.ColorOptionHolder
import com.android.customization.model.color.ColorOptionsView
import com.android.customization.model.color.ColorUpdateRunnable
import com.android.wallpaper.model.NetworkWallpaperInfo
import com.bumptech.glide.load.ImageHeaderParser
import com.example.search.SearchActivity
import com.google.android.gms.internal.play_billing.zzai
import com.model.s10.launcher.R
import resource.Resource
import e2.ArrayPool
import e2.BitmapPool
import app.ralrorel.IconHelper
import java.util.Objects
import java.util.Optional
import j0.PreferencesWrapper
import j8.AnimationEntry
import j8.ChainAnimationListener
import j8.ItemAnimation
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.UUID
import k2.BitmapResource
import k2.ByteStrings
import k2.ContentDescriptionDelegate
import k2.RewindableStream
import app.multi.ObjectWrapper
import m0.ColorOption
import nd.AppInfoUtils
import o2.GifDrawable
import p0.BitmapTranscoder
import p2.GifTranscoder
import p2.ResourceTranscoder
import q0.ResultCallback
import q3.SearchResultAdapter
import s3.SearchItem
import app.ticker.RegionDecoder
import app.imageloader.Defaults
import app.http.DialogCancelListener
import z6.AppUtils

class ActionHolder : MenuActionListener, ContentDescriptionDelegate, ResourceTranscoder, ResultCallback, RegionDecoder, app.callbacks.ColorOptionsHolder {
    val kind: Int
    var source: Any? = null
    var state: Any? = null
    var helper: Any? = null

    constructor(kind: Int, source: Any?, helper: Any?, state: Any?, z: Boolean) {
        this.kind = kind
        this.source = source
        this.helper = helper
        this.state = state
    }

    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val rewindableStream = (this.source as ObjectWrapper).target as RewindableStream
        rewindableStream.reset()
        return BitmapFactory.decodeStream(rewindableStream, null, options)
    }

    override fun transcode(resource: Resource<*>, options: EncodeOptions): Resource<*>? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            val bitmapResource = BitmapResource.obtain(drawable.bitmap, this.source as BitmapPool)
            return (this.helper as BitmapTranscoder).transcode(bitmapResource, options)
        }
        if (drawable is GifDrawable) {
            return (this.state as GifTranscoder).transcode(resource, options)
        }
        return null
    }

    override fun fixMarkLimit() {
        val rewindableStream = (this.source as ObjectWrapper).target as RewindableStream
        rewindableStream.fixMarkLimit()
    }

    fun onAnimationCEnd(ids: IntArray?, animation: ItemAnimation) {
        val entry = AnimationEntry(animation)
        animation.setAnimationListener(this.state as ChainAnimationListener)
        @Suppress("UNCHECKED_CAST")
        (this.source as ArrayList<Any?>).add(entry)
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val rewindableStream = (this.source as ObjectWrapper).target as RewindableStream
        rewindableStream.reset()
        @Suppress("UNCHECKED_CAST")
        val parsers = this.state as ArrayList<app.util2.ImageDecoder>
        return IconHelper.getOrientation(this.helper as ArrayPool, rewindableStream, parsers)
    }

    override fun onMenuItemSelected(i: Int) {
        val item = this.source as SearchItem
        val packageName = item.packageName
        val adapter = this.state as SearchResultAdapter
        val searchActivity = this.helper as SearchActivity
        when (i) {
            100 -> {
                val componentName = item.intent.component
                if (componentName != null) {
                    val intent = Intent()
                    intent.setAction(searchActivity.getPackageName() + ".ACTION_SEND_TO_DESKTOP")
                    intent.putExtra("componentName", componentName.toString()).setPackage(adapter.context.getPackageName())
                    intent.setPackage(searchActivity.getPackageName())
                    searchActivity.sendBroadcast(intent)
                    Toast.makeText(adapter.context, R.string.send_to_desktop_success, Toast.LENGTH_SHORT).show()
                }
            }
            101 -> {
                if (packageName != null) {
                    AppInfoUtils.openAppInfo(searchActivity, packageName)
                }
            }
            102 -> {
                if (packageName != null) {
                    AppUtils.startActivitySafely(searchActivity, Intent("android.intent.action.DELETE", Uri.parse("package:".plus(packageName))))
                }
            }
            103 -> {
                val componentName2 = item.intent.component
                if (componentName2 == null || !(searchActivity is SearchActivity)) {
                    Toast.makeText(searchActivity, "Error", Toast.LENGTH_SHORT).show()
                } else {
                    val intent2 = Intent()
                    intent2.setAction(searchActivity.getPackageName() + ".ACTION_PISITIONING")
                    intent2.putExtra("componentName", componentName2).setPackage(adapter.context.getPackageName())
                    intent2.setPackage(searchActivity.getPackageName())
                    searchActivity.sendBroadcast(intent2)
                    searchActivity.finish()
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val rewindableStream = (this.source as ObjectWrapper).target as RewindableStream
        rewindableStream.reset()
        @Suppress("UNCHECKED_CAST")
        val parsers = this.state as ArrayList<app.util2.ImageDecoder>
        return IconHelper.getImageType(this.helper as ArrayPool, rewindableStream, parsers)
    }

    override fun getHeight(): Int {
        return (this.source as Bitmap).getHeight()
    }

    override fun getWidth(): Int {
        return (this.source as Bitmap).getWidth()
    }

    @Suppress("UNCHECKED_CAST")
    fun removeUnused(): BillingFlowParams {
        val skuList = this.helper as ArrayList<Any?>?
        var hasOldPurchase = true
        val hasSkuDetails = skuList != null && !skuList.isEmpty()
        val productList = this.source as ArrayList<Any?>?
        val hasProductParams = productList != null && !productList.isEmpty()
        if (!hasSkuDetails && !hasProductParams) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (hasSkuDetails && hasProductParams) {
            throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
        }
        if (hasSkuDetails) {
            if ((this.helper as ArrayList<Any?>).contains(null)) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
            if ((this.helper as ArrayList<Any?>).size > 1) {
                val firstSku = (this.helper as ArrayList<Any?>).get(0) as SkuDetails
                val strB = firstSku.getType()
                val skus = this.helper as ArrayList<Any?>
                val size = skus.size
                for (index in 0 until size) {
                    val sku = skus.get(index) as SkuDetails
                    if (!strB.equals("play_pass_subs") && !sku.getType().equals("play_pass_subs") && !strB.equals(sku.getType())) {
                        throw IllegalArgumentException("SKUs should have the same type.")
                    }
                }
                val strOptString = firstSku.b.optString("packageName")
                val skus2 = this.helper as ArrayList<Any?>
                val size2 = skus2.size
                for (index in 0 until size2) {
                    val sku = skus2.get(index) as SkuDetails
                    if (!strB.equals("play_pass_subs") && !sku.getType().equals("play_pass_subs") && !strOptString.equals(sku.b.optString("packageName"))) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            }
        } else {
            val firstParams = (this.source as ArrayList<Any?>).get(0) as BillingFlowParams.ProductDetailsParams?
            for (index in 0 until (this.source as ArrayList<Any?>).size) {
                val params = (this.source as ArrayList<Any?>).get(index) as BillingFlowParams.ProductDetailsParams?
                if (params == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
                if (index != 0) {
                    val details: ProductDetails = params.a
                    if (!details.d.equals(firstParams!!.a.d) && !details.d.equals("play_pass_subs")) {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            val strOptString2 = firstParams!!.a.b.optString("packageName")
            for (params in this.source as ArrayList<BillingFlowParams.ProductDetailsParams>) {
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !strOptString2.equals(params.a.b.optString("packageName"))) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
        }
        val billingFlowParams = BillingFlowParams()
        billingFlowParams.a = hasSkuDetails && !((this.helper as ArrayList<Any?>).get(0) as SkuDetails).b.optString("packageName").isEmpty() ||
                hasProductParams && !((this.source as ArrayList<Any?>).get(0) as BillingFlowParams.ProductDetailsParams).a.b.optString("packageName").isEmpty()
        val updateBuilder = this.state as BillingFlowParams.SubscriptionUpdateParams.Builder
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            hasOldPurchase = false
        }
        val empty = TextUtils.isEmpty(null)
        if (hasOldPurchase && !empty) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        if (!updateBuilder.a && !hasOldPurchase && empty) {
            throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        }
        billingFlowParams.b = UpdateParams(6)
        val arrayList2 = this.helper as ArrayList<Any?>?
        billingFlowParams.d = if (arrayList2 != null) ArrayList<Any?>(arrayList2) else ArrayList<Any?>()
        val arrayList3 = this.source as ArrayList<Any?>?
        billingFlowParams.c = if (arrayList3 != null) zzai.zzj(arrayList3) else zzai.zzk()
        return billingFlowParams
    }

    override fun decodeRegion(rect: Rect, options: BitmapFactory.Options): Bitmap {
        if ((this.helper as Canvas?) == null) {
            this.helper = Canvas()
            val paint = Paint()
            this.state = paint
            paint.setFilterBitmap(true)
        }
        val sampleSize = Math.max(options.inSampleSize, 1)
        val bitmap = Bitmap.createBitmap(rect.width() / sampleSize, rect.height() / sampleSize, Bitmap.Config.ARGB_8888)
        (this.helper as Canvas).setBitmap(bitmap)
        (this.helper as Canvas).save()
        val canvas = this.helper as Canvas
        val scale = 1.0f / sampleSize
        canvas.scale(scale, scale)
        val canvas2 = this.helper as Canvas
        val left = (-rect.left).toFloat()
        val top = (-rect.top).toFloat()
        val paint = this.state as Paint?
        canvas2.drawBitmap(this.source as Bitmap, left, top, paint)
        (this.helper as Canvas).restore()
        (this.helper as Canvas).setBitmap(null)
        return bitmap
    }

    override fun onError(errorResult: Throwable?) {
        var error: Throwable? = errorResult
        when (this.kind) {
            0 -> {
                val applier = this.state as WallpaperApplier
                (applier.prefs as PreferencesWrapper).preferences.edit().putInt("pending_wallpaper_set_status", 0).apply()
                // Walk the cause chain up to an OutOfMemoryError, if any.
                while (error != null && error !is OutOfMemoryError) {
                    error = error.cause
                }
                val progressDialog: Dialog? = applier.progressDialog as ProgressDialog?
                if (progressDialog != null) {
                    progressDialog.dismiss()
                    applier.progressDialog = null
                }
                val activity = this.source as FragmentActivity
                (applier.selection as Optional<*>).ifPresent(WallpaperResultConsumer(applier, activity, 0))
            }
            2 -> {
                Objects.toString(error)
                ColorOptionsView.pendingSelection = null
            }
            else -> {
                Objects.toString(error)
                ColorOptionsView.pendingSelection = null
            }
        }
    }

    override fun onSuccess() {
        when (this.kind) {
            0 -> {
                val applier = this.state as WallpaperApplier
                (applier.prefs as PreferencesWrapper).preferences.edit().putInt("pending_wallpaper_set_status", 0).apply()
                val progressDialog: Dialog? = applier.progressDialog as ProgressDialog?
                if (progressDialog != null) {
                    progressDialog.dismiss()
                    applier.progressDialog = null
                }
                val activity = this.source as FragmentActivity
                (applier.selection as Optional<*>).ifPresent(WallpaperResultConsumer(applier, activity, 0))
                (this.helper as WallpaperCallback).onSuccess()
            }
            2 -> {
                val colorOptionHolder = this.state as ColorOptionHolder
                val sectionView: View = colorOptionHolder.view.sectionView
                sectionView.announceForAccessibility(sectionView.getContext().getString(R.string.color_changed))
                val optionsView = colorOptionHolder.view
                if (optionsView.colorListener != null) {
                    val enabled = ColorHelper.getInstance().getConfig(optionsView.sectionView.getContext()).isEnabled()
                    optionsView.container.post(ColorUpdateRunnable(0, this, this.source as ColorOption, this.helper as ColorOption, enabled))
                }
                if (optionsView.titleView != null && ColorHelper.getMaxColorCount(optionsView.context) > 1) {
                    optionsView.titleView.setText(optionsView.context.getResources().getString(R.string.icon_color_section_title_up_to, Integer.valueOf(optionsView.selectedColors.size), Integer.valueOf(ColorHelper.getMaxColorCount(optionsView.context))))
                }
            }
            else -> {
                val optionsView = this.state as ColorOptionsView
                val sectionView: View = optionsView.sectionView
                sectionView.announceForAccessibility(sectionView.getContext().getString(R.string.color_changed))
                if (optionsView.colorListener != null) {
                    val enabled = ColorHelper.getInstance().getConfig(optionsView.sectionView.getContext()).isEnabled()
                    optionsView.container.post(ColorUpdateRunnable(1, this, this.source as ColorOption, this.helper as ColorOption, enabled))
                }
                if (optionsView.titleView != null && ColorHelper.getMaxColorCount(optionsView.context) > 1) {
                    optionsView.titleView.setText(optionsView.context.getResources().getString(R.string.icon_color_section_title_up_to, Integer.valueOf(optionsView.selectedColors.size), Integer.valueOf(ColorHelper.getMaxColorCount(optionsView.context))))
                }
            }
        }
    }

    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    constructor(state: Any?, kind: Int, source: Any?, helper: Any?) {
        this.kind = kind
        this.state = state
        this.source = source
        this.helper = helper
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                val uuid = UUID.randomUUID().toString()
                this.source = ByteStrings.encodeUtf8(uuid)
                this.helper = DialogCancelListener.DEFAULT
                this.state = ArrayList<Any?>()
            }
            else -> {
                this.source = ArrayList<Any?>()
                this.state = ChainAnimationListener(this)
            }
        }
    }

    constructor(arrayPool: ArrayPool?, stream: InputStream, parsers: ArrayList<*>?) {
        this.kind = 6
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        this.helper = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        this.state = parsers
        this.source = ObjectWrapper(stream, arrayPool!!)
    }

    constructor(context: Context) {
        this.kind = 7
        this.source = context.getApplicationContext()
        this.helper = Defaults.DEFAULT
        this.state = ObjectWrapper(26)
    }

    constructor(applier: WallpaperApplier?, info: NetworkWallpaperInfo?, activity: FragmentActivity?, callback: WallpaperCallback?) {
        this.kind = 0
        this.state = applier
        this.source = activity
        this.helper = callback
    }
}
