/*
 * Builds the HTTP client and Retrofit objects that every request here uses, and offers cache-first
 * data fetches, file downloads and preview loading on top of them. requestData and requestIconPack
 * first hand any JSON cached in PrefUtils to the caller, then ask the server, passing the stored
 * version. downloadResource and setPreview keep the companion's two url-keyed maps, so that
 * callers waiting on the same resource join one request.
 */
package com.lib.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.search.LayoutState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lib.request.interceptor.DecryptInterceptor
import com.lib.request.interceptor.NetInterceptor
import com.lib.request.interceptor.NoNetInterceptor
import com.lib.request.interceptor.UnzipInterceptor
import com.lib.request.services.NodeService
import com.lib.request.util.ThreadPoolUtils
import com.model.s10.launcher.R
import d0.IconPackListener
import d0.PreviewRunnable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.http.BodyConverterFactory
import app.http.UrlBuilder
import app.http.HttpClient
import app.http.ResponseBody
import xc.b_2
import z2.e2_2
import z2.p2_2
import z2.v_2

/**
 * Holds only callback interfaces and a companion object; all work is done by the companion's
 * functions and its two shared maps.
 */
class Request {

    /**
     * requestData calls onResult with cached nodes. handleResponse calls onUpgrade when a reply
     * has nodes, onRawResponse when it has none, and onFail on a missing body or any parse or save
     * error.
     */
    interface Callback<T> {

        fun onRawResponse(str: String)

        fun onResult(nodes: ArrayList<T>)

        fun onFail(throwable: Throwable?)

        fun onUpgrade(nodes: ArrayList<T>)
    }

    /**
     * In this file onSuc is called only by downloadResource, for a target file that already has
     * content; both download reply callbacks call onError on a failed request.
     */
    interface DownloadCallback {

        fun onProgress(read: Long, total: Long)

        fun onError()

        fun onSuc()
    }

    companion object {

        interface NewCallback

        interface OnPreviewDownloadListener {

        }

        /**
         * Builds a new client on every call, with a cache on cacheDir/request_cache. The connect
         * and read timeouts are built from 30 seconds and the write timeout from 300.
         * NetInterceptor is a network interceptor, and NoNetInterceptor, UnzipInterceptor and
         * DecryptInterceptor are added in that order; the interceptors that take a context get the
         * application context.
         */
        fun buildHttpClient(context: Context): HttpClient {
            val cache = wc.h(File(context.cacheDir, "request_cache"))
            val builder = HttpClient()
                .newBuilder().apply {

                    this.cache = cache

                    connectTimeout = b_2.b(30, TimeUnit.SECONDS);
                    writeTimeout = b_2.b(300, TimeUnit.SECONDS)
                    readTimeout = b_2.b(30, TimeUnit.SECONDS)

                    networkInterceptors.add(NetInterceptor().apply { this.context = context.applicationContext })
                    interceptors.add(NoNetInterceptor().apply { this.context = context.applicationContext })
                    interceptors.add(UnzipInterceptor().apply { this.context = context.applicationContext })
                    interceptors.add(DecryptInterceptor())
                }
            return HttpClient(builder)
        }

        /**
         * A root without a trailing slash gets one, so "api/v1" becomes "api/v1/". The parsed
         * url's last path segment must then be empty, or IllegalArgumentException is thrown.
         * BodyConverterFactory is added before the Gson converter.
         */
        fun buildRetrofit(client: HttpClient, root: String): Retrofit {
            var root1 = root
            if (!root1.endsWith("/")) {
                root1 = "$root1/"
            }

            val builder = Retrofit.Builder()
            builder.callFactory(client)

            Objects.requireNonNull(root1, "baseUrl == null")
            val urlBuilder = UrlBuilder()
            urlBuilder.parse(null, root1)
            val baseUrl = urlBuilder.build()
            val segments = baseUrl.pathSegments
            if ("" != segments[segments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            builder.baseUrl(baseUrl)

            val factory = GsonConverterFactory.create(Gson())
            builder.addConverterFactory(BodyConverterFactory()).addConverterFactory(factory)
            return builder.build()
        }

        /**
         * A missing body calls onFail; an empty body or "[]" returns with no callback at all.
         */
        fun handleResponse(context: Context, preKey: String, response: Response<*>, callback: Callback<Any?>, type: Type) {
            val value = response.body() as ResponseBody?
            if (null == value) {
                callback.onFail(Throwable("response is null"))
                return
            }
            val body = value.string()
            if (0 == body.length || TextUtils.equals("[]", body)) {
                return
            }
            runCatching {
                JSONObject(body).toString(2)
            }
            // Nodes go to onUpgrade, and otherwise the raw text goes to onRawResponse; then the
            // body is cached under preKey and the version is stored. A null version throws after
            // the callback and the cache save have run. That exception, like any other here,
            // reaches onFail, so a caller can see onUpgrade followed by onFail.
            val error = runCatching {
                val gson = Gson()
                val result = gson.fromJson<JsonResult<Any?>>(body, type)
                val nodes = result.nodes
                if (null != nodes) {
                    callback.onUpgrade(nodes)
                } else {
                    callback.onRawResponse(body)
                }
                PrefUtils.saveCache(context, preKey, body)
                val version = result.version!!.toInt()
                PrefUtils.saveVersion(context, version, preKey)
            }.exceptionOrNull()
            if (null != error) {
                callback.onFail(error)
            }
        }

        /**
         * Returns null when findResourceFile finds nothing. A name ending in svg is parsed and
         * drawn onto a new ARGB_8888 bitmap whose two sides are read from the document. Each side
         * falls back to 400 when it is not positive, so a document without sizes gives 400 by 400.
         * Other files go to BitmapFactory, which gives null for data it cannot decode.
         */
        fun loadBitmap(context: Context, name: String, value: String): Bitmap? {
            val file = findResourceFile(context, name, value) ?: return null
            if (file.name.endsWith("svg")) {
                val inputStream: InputStream = FileInputStream(file as File)
                val document = inputStream.use { p2_2().f(it) }
                val width =
                    if (document.a == null) throw IllegalArgumentException("SVG document is empty") else (if (document.a().c > 0.0f) document.a().c else 400f).toInt()

                val height =
                    if (document.a == null) throw IllegalArgumentException("SVG document is empty") else (if (document.a().d > 0.0f) document.a().d else 400f).toInt()
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val renderOptions = LayoutState(27)
                renderOptions.viewPort = v_2(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
                val renderer = e2_2(canvas)
                renderer.J(document, renderOptions)
                return bitmap
            } else {
                return FileInputStream(file).use { BitmapFactory.decodeStream(it) }
            }
        }

        /**
         * Gives null for an empty value or "null". Otherwise it returns the first existing file
         * among name.png, name.9.png, name.jpg, name.jpeg and name.svg in the directory derived
         * from value, or null if none exists.
         */
        fun findResourceFile(context: Context, name: String, value: String): File? {
            var root: File
            if (0 == value.length || TextUtils.equals(value, "null")) {
                return null
            }
            root = File(context.getExternalFilesDir(null), "res")

            val fileSuffix: String
            var index = value.lastIndexOf("?")
            if (index == -1) {
                index = value.length
            }

            val dirPos = value.lastIndexOf("/")
            // The directory name is the last path part before any "?". For "x/pack.zip?abcdefghij"
            // the name is "pack.zip", then "pack", and the first seven query characters make it
            // "packabcdefg".
            val fileName = value.subSequence(dirPos + 1, index)
            val dirSuffix = ".zip"
            // The pattern is a regular expression, so any character followed by "zip" is removed
            // wherever it occurs, not only a trailing ".zip".
            val m = Pattern.compile(dirSuffix).matcher(fileName)
            var resPath = m.replaceAll("")

            // Append up to seven characters of the query to the directory name
            if (index < value.length) {
                val begin = index + 1;
                index += 8;
                if (index > value.length) {
                    index = value.length
                }
                fileSuffix = value.subSequence(begin, index).toString()
                resPath = resPath + fileSuffix
            }

            root = File(root, PrefUtils.resSubDir)
            root = File(root, resPath)

            var resFile = File(root, "$name.png")
            if (!resFile.exists()) {
                resFile = File(root, "$name.9.png")
            }
            if (!resFile.exists()) {
                resFile = File(root, "$name.jpg")
            }
            if (!resFile.exists()) {
                resFile = File(root, "$name.jpeg")
            }
            if (!resFile.exists()) {
                resFile = File(root, "$name.svg")
            }
            return if (resFile.exists()) {
                resFile
            } else null
        }

        /**
         * Cached JSON under preKey is parsed and given to onResult first. Any exception there is
         * swallowed, including the failed cast when the cache has no nodes. The server is then
         * asked. With a non-empty path this goes through fetchVersioned with the stored version,
         * which is 0 when nothing is cached; with an empty path root itself is fetched. The reply
         * type is JsonResult parameterized by type.
         */
        fun <T> requestData(
            context: Context,
            root: String,
            preKey: String,
            path: String,
            callback: Callback<T>,
            type: Type
        ) {
            val client: HttpClient? = buildHttpClient(context)
            val retrofit = buildRetrofit(client!!, root)
            var version = 0
            var json = PrefUtils.getCache(context, preKey)
            val rep = TypeToken.getParameterized(JsonResult::class.java, type).type
            version = PrefUtils.getVersion(context, preKey)
            if (json.length > 0) {
                runCatching {
                    val result = Gson().fromJson<JsonResult<Any?>>(json, rep)
                    callback.onResult(result.nodes as ArrayList<T>)
                }
            } else {
                version = 0
            }
            val service = retrofit.create(NodeService::class.java)
            if (!TextUtils.isEmpty(path)) {
                service.fetchVersioned(path, version.toString())
                    .enqueue(NewRetrofitReqDataCallback4(context, preKey, callback, rep))
            } else {
                service.fetch(root)
                    .enqueue(NewRetrofitReqDataCallback3(context, preKey, callback, rep))
            }
        }

        /**
         * Follows requestData's cache-first order for the icon pack, keyed by
         * "color_iconpack.json". A cached pack goes to onLoaded with exceptions swallowed, the
         * versioned fetch sends 0 when nothing is cached, and ReqDataDisRectCallback handles the
         * reply.
         */
        fun requestIconPack(context: Context, path: String, res: IconPackListener) {
            val client: HttpClient? = buildHttpClient(context)
            val retrofit = buildRetrofit(client!!,
                "https://icons.provider.example/color-iconpack/")
            var version: Int
            val json = PrefUtils.getCache(context, "color_iconpack.json")
            version = PrefUtils.getVersion(context, "color_iconpack.json")
            if (json.length > 0) {
                runCatching {
                    res.onLoaded(json)
                }
            } else {
                version = 0
            }
            val service = retrofit.create(NodeService::class.java)
            service.fetchVersioned(path, version.toString())
                .enqueue(ReqDataDisRectCallback(context, res))
        }

        /**
         * An empty url does nothing, and a target file with content succeeds at once with no
         * request. Otherwise only the first caller for a url starts a download. Later callers add
         * their callback to that url's list, so three calls for one url make one request with
         * three listed callbacks.
         */
        fun downloadResource(context: Context, remoteUrl: String, saveFile: File, callback: DownloadCallback) {
            if (0 == remoteUrl.length) {
                return
            }
            if (saveFile.exists() && saveFile.length() > 0) {
                callback.onSuc()
                return
            }
            val pre = "https://storage.provider.example/"
            val retrofit = buildRetrofit(buildHttpClient(context), pre)
            val downloadService = retrofit.create(NodeService::class.java)
            // Callers asking for the same url share one download
            if (!pendingDownloads.containsKey(remoteUrl)) {
                val callbacks = ArrayList<DownloadCallback>()
                pendingDownloads[remoteUrl] = callbacks
                downloadService.download(remoteUrl).enqueue(DownloadResourceCallback(saveFile, callbacks, remoteUrl, callback))
            }
            // This also runs for the first caller, so the list given to DownloadResourceCallback
            // holds that caller's callback as well.
            val callbacks = pendingDownloads[remoteUrl]
            callbacks?.add(callback)
        }

        /**
         * Always downloads: an existing file is deleted first, and the request is not shared,
         * since its callback list holds just this caller.
         */
        fun downloadFile(context: Context, remoteUrl: String, saveFile: File, callback: DownloadCallback) {
            val pre = "https://storage.provider.example/"
            val retrofit = buildRetrofit(buildHttpClient(context), pre)
            val nodeService = retrofit.create(NodeService::class.java)
            val callbacks = ArrayList<DownloadCallback>()
            if (saveFile.exists()) {
                saveFile.delete()
            }
            callbacks.add(callback)
            nodeService.download(remoteUrl).enqueue(DownloadResCallback(saveFile, callbacks, callback))
        }

        /**
         * Maps each url to the callbacks waiting on its download; downloadResource fills it.
         */
        @JvmField
        val pendingDownloads = HashMap<String, ArrayList<DownloadCallback>>()
        /**
         * Maps each preview res string to the views waiting for it, held through weak references
         * so that a queued view can still be collected. setPreview reads and writes it only inside
         * a lock on the map.
         */
        @JvmField
        val pendingPreviews = HashMap<String, ArrayList<WeakReference<View>>>()

        /**
         * cornerRadius is applied to the load only when it is positive.
         */
        fun setLocalPreview(context: Context, view: View, file: File, cornerRadius: Int) {
            // The target posts the drawable onto the view and ignores load failures.
            val request = com.bumptech.glide.Glide.with(context).load(file).placeholder(null as android.graphics.drawable.Drawable?)
            if (cornerRadius > 0) {
                // MultiTransformation applies CenterCrop before RoundedCorners, so the cropped
                // image gets its corners rounded.
                request.apply(com.bumptech.glide.request.RequestOptions().transform(com.bumptech.glide.load.MultiTransformation(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerRadius))))
            }
            request.into(LocalPreviewTarget(view))
        }

        /**
         * An empty res or "null" clears the view and returns. Otherwise the directory name and the
         * five candidate files are worked out as in findResourceFile, with path as the base name.
         * A found file is shown through setLocalPreview; a missing one clears the view and queues
         * it for a PreviewRunnable.
         */
        fun setPreview(context: Context, view: View, path: String, res: String, cornerRadius: Int) {
            if (0 == res.length || TextUtils.equals(res, "null")) {
                if (view is ImageView) {
                    view.setImageDrawable(null)
                } else if (view is TextView) {
                    val textView = view
                    textView.compoundDrawables[1] = null
                    textView.setCompoundDrawablesWithIntrinsicBounds(textView.compoundDrawables[0], null, textView.compoundDrawables[2],
                        textView.compoundDrawables[3])
                } else {
                    view.setBackgroundDrawable(null)
                }
                return
            }
            val externalFileDir = context.getExternalFilesDir(null)
            val root = File(externalFileDir, "res")
            var version: String
            var index = res.lastIndexOf("?")
            if (index == -1) {
                index = res.length
            }
            val sub = res.subSequence(res.lastIndexOf("/") + 1, index)
            val fileName = sub.toString()
            val m = Pattern.compile(".zip").matcher(fileName)
            version = m.replaceAll("")
            if (index < res.length) {
                var begin = index + 1
                index += 8
                if (index > res.length) {
                    index = res.length
                }
                val fileSuffix = res.subSequence(begin, index).toString()
                version = version + fileSuffix
            }
            // Always 1 here; it is only passed to PreviewRunnable.
            val currentVersion = 1
            var dir = File(root, PrefUtils.resSubDir)
            dir = File(dir, version)
            var previewFile: File = File(dir, "$path.png")
            if (!previewFile.exists()) {
                previewFile = File(dir, "$path.9.png")
            }
            if (!previewFile.exists()) {
                previewFile = File(dir, "$path.jpg")
            }
            if (!previewFile.exists()) {
                previewFile = File(dir, "$path.jpeg")
            }
            if (!previewFile.exists()) {
                previewFile = File(dir, "$path.svg")
            }
            if (previewFile.exists()) {
                // Clears the tags that a queued call sets, because the file is already present.
                view.setTag(R.id.preview_tag_id, null)
                view.setTag(R.id.preview_tag_file_path, null)
                setLocalPreview(context, view, previewFile, cornerRadius)
            } else {
                // Delete entries whose names start with this resource's directory name followed by "v"
                val listFiles = File(root, PrefUtils.resSubDir)
                    .listFiles(PreviewNameFilter(version))
                // listFiles gives null when the directory is missing or cannot be read, and then
                // nothing is deleted.
                if (listFiles != null) {
                    for (file in listFiles) {
                        PrefUtils.deleteFile(file)
                    }
                }
                if (view is ImageView) {
                    view.setImageDrawable(null)
                } else if (view is TextView) {
                    val textView = view
                    textView.compoundDrawables[1] = null
                    textView.setCompoundDrawablesWithIntrinsicBounds(textView.compoundDrawables[0],
                        null, textView.compoundDrawables[2],
                        textView.compoundDrawables[3])
                } else {
                    ViewCompat.setBackground(view, null)
                }
                // Views waiting for the same archive are queued; only the first one starts the task
                var isAlone: Boolean
                synchronized(pendingPreviews) {
                    if (pendingPreviews.containsKey(res)) {
                        isAlone = false
                        var currWeakRefs = pendingPreviews[res]
                        // Both branches tag the view with res and previewFile's path, which at
                        // this point is always the last candidate, path.svg in dir.
                        view.setTag(R.id.preview_tag_id, res)
                        view.setTag(R.id.preview_tag_file_path, previewFile.path)
                        currWeakRefs!!.add(WeakReference(view))
                    } else {
                        isAlone = true
                        val currWeakRefs = ArrayList<WeakReference<View>>()
                        view.setTag(R.id.preview_tag_id, res)
                        view.setTag(R.id.preview_tag_file_path, previewFile.path)
                        currWeakRefs.add(WeakReference(view))
                        pendingPreviews[res] = currWeakRefs
                    }
                }
                // Only the call that created the list starts a PreviewRunnable. It runs outside
                // the lock, with the radius, version, res, directory and context.
                if (isAlone) {
                    val task = PreviewRunnable(
                        cornerRadius,
                        currentVersion,
                        res,
                        dir,
                        context
                    )
                    ThreadPoolUtils.executor.execute(task)
                }
            }
        }

        /** Fetches url (an absolute address) with the client the other requests use; the reply goes to callback. */
        fun get(context: Context, url: String, callback: retrofit2.Callback<ResponseBody>) {
            // The base url is url up to and including its last "/", which passes buildRetrofit's
            // trailing-slash check. For "a/b/c.json" the base is "a/b/", and the full url goes to
            // fetch.
            buildRetrofit(buildHttpClient(context), url.substring(0, url.lastIndexOf('/') + 1))
                .create(NodeService::class.java).fetch(url).enqueue(callback)
        }
    }
}
