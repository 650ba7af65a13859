/*
 * Keeps one SharedPreferences and one Editor per preferences file name, opened lazily and cached
 * in maps, and writes staged values through a WorkerHandler on its own HandlerThread. getInstance
 * builds the singleton, filling prefs, editors and pendingEdits with HashMaps and prefsWriter with
 * the worker; every get, set and remove method relies on that layout through getPrefs and
 * getEditor. Plain setters only stage a value in the cached editor. The async setters also record
 * the file in pendingEdits and then either commit at once when called off the main thread or post
 * the write to the worker when on it. The context constructor instead stores wallpaper services
 * and a shared WallpaperRegistry in the same fields and sets up DisplayUtils on the injector if it
 * is missing.
 */
package app.task

import android.app.WallpaperManager
import android.content.Context
import android.content.SharedPreferences
import android.hardware.display.DisplayManager
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.view.Display
import app.dispatch.BackgroundTask
import display.DisplayUtils
import prefs.EditorKeyTask
import runner.QueuedTask
import store.ui.EditorRunnable
import util.StringBuilders
import worker.WorkerHandler

/**
 * Caches SharedPreferences and their editors per file and writes them on a background thread.
 * The context constructor fills the same fields with wallpaper services instead.
 */
class PrefsCache {
    /**
     * In the singleton this is a HashMap from file name to SharedPreferences; the context
     * constructor puts a WallpaperManager here.
     */
    @JvmField
    var prefs: Any? = null

    /**
     * WorkerHandler on the prefs_thread looper that runs writes posted from the main thread.
     */
    @JvmField
    var prefsWriter: Any? = null

    /**
     * HashMap from file name to the single Editor reused for that file, so staged puts accumulate
     * in it until it is committed.
     */
    @JvmField
    var editors: Any? = null

    /**
     * Map keyed by file name marking files with staged edits; every put in this class stores 0.
     */
    @JvmField
    var pendingEdits: Any? = null

    lateinit var context: Context

    constructor()

    constructor(context: Context) {
        this.context = context.applicationContext
        val injector = Injectors.getInjector()
        prefs = context.getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager?
        prefsWriter = injector.getWallpaperManagerCompat(context)
        editors = injector.getPreferences(context)
        // The registry is created at most once under its lock, so constructors on different
        // threads share one instance.
        val notifier = synchronized(WallpaperRegistry.lock) {
            if (WallpaperRegistry.instance == null) {
                val created = WallpaperRegistry()
                created.items = ArrayList<Any>()
                WallpaperRegistry.instance = created
            }
            WallpaperRegistry.instance
        }
        pendingEdits = notifier
        // DisplayUtils is set up only once per injector, and only if at least one display exists.
        if (injector.displayUtils == null) {
            val applicationContext = context.applicationContext
            val displayUtils = DisplayUtils(4)
            val applicationContext1 = applicationContext.applicationContext
            val systemService = applicationContext1.getSystemService(Context.DISPLAY_SERVICE)
            val displays = (systemService as DisplayManager).displays
            if (displays.isEmpty()) {
                Log.e("DisplayUtils", "No displays found on context $applicationContext1")
                throw RuntimeException("No displays found!")
            }
            val list = ArrayList<Display>()
            for (display in displays) {
                // Display.getType() is hidden, so it is called through reflection
                val method = display.javaClass.getMethod("getType")
                method.isAccessible = true
                val type = method.invoke(display)
                if ((type as Int) == 1) {
                    list.add(display)
                }
            }
            injector.displayUtils = displayUtils
        }
    }

    /**
     * Looks up the default text from a string resource, then reads the key as a string.
     */
    operator fun get(resId: Int, prefsName: String, key: String): String? {
        return get(prefsName, key, context.resources.getString(resId))
    }

    /**
     * Reads through SharedPreferences, so values staged in the editor but not yet committed are
     * not seen.
     */
    operator fun get(prefsName: String, key: String, defaultValue: String?): String? {
        return getPrefs(prefsName).getString(key, defaultValue)
    }

    operator fun get(prefsName: String, key: String, defaultValue: Boolean): Boolean {
        return getPrefs(prefsName).getBoolean(key, defaultValue)
    }

    fun getMultiUserIds(): MutableSet<String>? {
        // Reads id_set from the mutli_user_pref file, with a new empty set as the default.
        return getPrefs("mutli_user_pref").getStringSet("id_set", HashSet())
    }

    /**
     * Only stages the value; it reaches storage once this file's editor is committed, either by
     * commit or by a later async write to the same file.
     */
    operator fun set(prefsName: String, key: String, value: String) {
        putValue(getEditor(prefsName), value, key)
    }

    fun setBooleanAsync(prefsName: String, key: String, value: Boolean) {
        val editor = getEditor(prefsName)
        (pendingEdits as HashMap<String, Int>).put(prefsName, 0)
        applyValue(editor, value, key)
    }

    operator fun set(value: Int, prefsName: String, key: String) {
        putValue(getEditor(prefsName), value, key)
    }

    fun setIntAsync(value: Int, prefsName: String, key: String) {
        val editor = getEditor(prefsName)
        (pendingEdits as HashMap<String, Int>).put(prefsName, 0)
        applyValue(editor, value, key)
    }

    fun setLongAsync(value: Long, prefsName: String, key: String) {
        val editor = getEditor(prefsName)
        (pendingEdits as HashMap<String, Int>).put(prefsName, 0)
        applyValue(editor, value, key)
    }

    fun setStringAsync(prefsName: String, key: String, value: String?) {
        val editor = getEditor(prefsName)
        (pendingEdits as HashMap<String, Int>).put(prefsName, 0)
        applyValue(editor, value, key)
    }

    /**
     * Unlike the async setters, it always posts an EditorKeyTask to the worker, even when called
     * off the main thread.
     */
    fun removeAsync(prefsName: String, key: String) {
        val editor = getEditor(prefsName)
        (pendingEdits as HashMap<String, Int>).put(prefsName, 0)
        (prefsWriter as WorkerHandler).post(EditorKeyTask(19, editor, key))
    }

    /**
     * Stages the removal without marking pendingEdits or committing.
     */
    fun remove(prefsName: String, key: String) {
        val editor = getEditor(prefsName)
        editor.remove(key)
    }

    fun setFloatAsync(prefsName: String, key: String, value: Float) {
        val editor = getEditor(prefsName)
        (pendingEdits as HashMap<String, Int>).put(prefsName, 0)
        applyValue(editor, value, key)
    }

    /**
     * A null value, or a type other than Int, String, Long, Float, a set or Boolean, stages
     * nothing but still leads to a commit or a post.
     */
    fun applyValue(editor: SharedPreferences.Editor, value: Any?, key: String?) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is String -> editor.putString(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is MutableSet<*> -> editor.putStringSet(key, value as MutableSet<String?>?)
            is Boolean -> editor.putBoolean(key, value)
        }
        // Off the main thread the editor is committed synchronously and any exception is
        // swallowed; on the main thread the write is left to a BackgroundTask posted to the prefs
        // worker thread.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            try {
                editor.commit()
            } catch (ignored: Exception) {
            }
            return
        }
        (prefsWriter as WorkerHandler).post(BackgroundTask(editor, value, key))
    }

    /**
     * The editor is created on first use and then reused, so values staged by several calls land
     * in the same editor and are written by one commit.
     */
    fun getEditor(prefsName: String): SharedPreferences.Editor {
        val editors = this.editors as HashMap<String, SharedPreferences.Editor>
        var editor = editors.get(prefsName)
        if (editor == null) {
            editor = getPrefs(prefsName).edit()
            editors.put(prefsName, editor)
        }
        return editor
    }

    fun commit(fileName: String) {
        val editor = getEditor(fileName)
        Looper.getMainLooper()
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            editor.commit()
            return
        }
        (prefsWriter as WorkerHandler).post(EditorRunnable(editor, 12))
    }

    /**
     * Posts a QueuedTask holding this cache to the worker thread.
     */
    fun flushAll() {
        (prefsWriter as WorkerHandler).post(QueuedTask(this, 17))
    }

    private fun getPrefs(prefsName: String): SharedPreferences {
        val cache = prefs as HashMap<String, SharedPreferences>
        var pref = cache.get(prefsName)
        if (pref == null) {
            pref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            cache.put(prefsName, pref)
        }
        return pref
    }

    fun putBoolean(prefsName: String, key: String, value: Boolean) {
        putValue(getEditor(prefsName), value, key)
    }

    fun putInt(value: Int, prefsName: String, key: String) {
        putValue(getEditor(prefsName), value, key)
    }

    /** The string stored under key in prefsName (the store reads its last tab with it), else defaultValue. */
    fun getWallpaperData(prefsName: String, key: String, defaultValue: String?): String? {
        return getPrefs(prefsName).getString(key, defaultValue)
    }

    /**
     * Stages the removal and marks the file as having edits waiting, so that the next flushAll
     * writes it.
     */
    fun remove2(prefsName: String, key: String) {
        val editor = getEditor(prefsName)
        (pendingEdits as HashMap<String, Int>).put(prefsName, 0)
        editor.remove(key)
    }

    companion object {
        @JvmField
        var instance: PrefsCache? = null

        /**
         * Synchronized, so only the first caller builds the maps, the HandlerThread and the
         * worker; later calls return that instance and ignore their context, which must be
         * non-null on the first call.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): PrefsCache {
            if (instance == null) {
                val applicationContext = context!!.applicationContext
                val cache = PrefsCache()
                val thread = HandlerThread("prefs_thread")
                cache.prefs = HashMap<String, SharedPreferences>()
                cache.editors = HashMap<String, SharedPreferences.Editor>()
                cache.pendingEdits = HashMap<String, Int>()
                cache.context = applicationContext.applicationContext
                // The thread must be started before its looper is read for the WorkerHandler.
                thread.start()
                cache.prefsWriter = WorkerHandler(thread.looper, 1)
                instance = cache
            }
            return instance!!
        }

        @JvmStatic
        fun getPreferencesName(context: Context?): String {
            return StringBuilders.appendPackageName(context, StringBuilder(), "_preferences")
        }

        /**
         * Uses the same type dispatch as applyValue but only stages the value; no commit or post
         * follows.
         */
        @JvmStatic
        fun putValue(editor: SharedPreferences.Editor, value: Any?, key: String?) {
            when (value) {
                is Int -> editor.putInt(key, value)
                is String -> editor.putString(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is MutableSet<*> -> editor.putStringSet(key, value as MutableSet<String?>?)
                is Boolean -> editor.putBoolean(key, value)
            }
        }
    }
}
