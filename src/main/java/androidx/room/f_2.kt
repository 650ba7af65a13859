/*
 * Bundles many unrelated no-argument callbacks into one function object. Each instance holds a
 * target and a selector, and invoke casts the target and runs the branch for that selector. Most
 * branches delegate one call to Room, WorkManager, SQLite or app objects, or paint a colour into a
 * sheet's view. Branch 6 is the large one: it collects class-path roots by listing directory URLs
 * and by reading the central directory of each jar found through its manifest. Branches share no
 * state, and a target of the wrong type fails with a ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.room

import android.graphics.Color
import androidx.core.performance.play.services.PlayServicesDevicePerformance
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.Worker
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import com.galnerel.edit.studio.MainActivity
import fileio.FilePath
import fileio.ZipArchive
import app.iconedit.ui.ColorEditSheet
import app.iconedit.ui.TextureFragment
import iohelpers.PathHelpers
import iohelpers.SourceHelpers
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import nc.f0
import performance.DevicePerformanceProvider
import providers.ProviderGroup
import app.ralrorel.Analytics
import values.ValueProvider
import wrappers.ValueWrapper
import zip.ClassLoaderFileSystem
import zip.EndOfCentralDirectory
import zip.ZipEntryInfo
import zip.ZipReader

/** Runs one of several no-argument callbacks, chosen by [selector], against [target]. */
class f_2(val target: Any?, val selector: Int) : () -> Any? {
    /**
     * Selectors 0 to 12 have their own branch; any other value, negative ones included, takes the
     * final texture-colour branch.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> return app.widget.event.TrackerSteps.a(target as InvalidationTracker)
            // Returns a statement from SharedSQLiteStatement.acquire; the caller has to hand it
            // back with release when done.
            1 -> return (target as SharedSQLiteStatement).acquire()
            // The helper's lazy delegate: the served library's private initializer, reached by its name.
            2 -> return FrameworkSQLiteOpenHelper::class.java.getDeclaredMethod("lazyDelegate\$lambda\$0", FrameworkSQLiteOpenHelper::class.java)
                .apply { isAccessible = true }.invoke(null, target as FrameworkSQLiteOpenHelper)
            // Runs the worker's work synchronously on the current thread and returns its Result.
            3 -> return (target as Worker).doWork()
            // enqueue returns an Operation that tracks the enqueue request.
            4 -> return (target as WorkContinuationImpl).enqueue()
            5 -> return (target as WorkManagerImpl).rescheduleEligibleWork()
            6 -> {
                // Branch 6 returns a list of pairs. It holds one pair per file-scheme directory on
                // the class path, followed by one per jar for which the loader exposes a manifest.
                val fileSystem = target as ClassLoaderFileSystem
                val classLoader = fileSystem.classLoader

                // Directories on the class path
                val directoryRoots = ArrayList<Pair<Any, FilePath>>()
                // getResources("") lists the class-path directories. URLs with any protocol other
                // than file are dropped here; jars are handled in the second loop.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(
                            fileSystem.fileStore,
                            PathHelpers.toPath(File(url.toURI()).toString(), false)
                        )
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }

                // Jar files on the class path, found through their manifests
                val jarRoots = ArrayList<Pair<Any, FilePath>>()
                // Only manifest URLs of the form jar:file:/path/a.jar!/META-INF/MANIFEST.MF are
                // handled; other URL forms add no root.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<Any, FilePath>? = null
                    if (urlString.startsWith("jar:file:")) {
                        val separator = urlString.lastIndexOf("!")
                        if (separator != -1) {
                            // substring(4, separator) drops the jar: prefix and stops at the last
                            // !, so jar:file:/x/a.jar!/META-INF/MANIFEST.MF becomes file:/x/a.jar.
                            // URI and File then turn this into the local path /x/a.jar.
                            val jarPath = PathHelpers.toPath(
                                File(URI.create(urlString.substring(4, separator))).toString(),
                                false
                            )
                            // The handle opened here is closed on both paths below: on failure
                            // before the exception is rethrown, and on success after the archive
                            // is built.
                            val fileAccess = fileSystem.fileStore.openHandle(jarPath)
                            val archive = try {
                                // 22 bytes is the length of the record the loop reads: a four-byte
                                // signature, four two-byte counts, four skipped bytes, a four-byte
                                // offset and a two-byte comment length. A file shorter than that
                                // cannot hold one.
                                var scanOffset = fileAccess.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileAccess.size())
                                }
                                // The comment length is an unsigned 16-bit value of at most 65535,
                                // so scanning back 65536 bytes covers any comment. For example, a
                                // 100-byte file starts scanning at 78 and may go down to 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var commentLength = 0
                                lateinit var record: EndOfCentralDirectory

                                // Scan backwards for the end of central directory record
                                while (true) {
                                    // A fresh buffered source is opened at each candidate offset
                                    // and closed in finally, whether or not the signature matches.
                                    val source = SourceHelpers.buffer(fileAccess.openSource(scanOffset))
                                    try {
                                        if (source.readInt() == 101010256) {
                                            // Each short is masked with 0xffff to read it
                                            // unsigned, so a count of 40000 stays 40000 instead of
                                            // turning negative; the offset int is masked with
                                            // 0xffffffffL for the same reason.
                                            val diskNumber = source.readShort().toInt() and 0xffff
                                            val centralDirectoryDisk = source.readShort().toInt() and 0xffff
                                            val entryCountOnDisk = (source.readShort().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.readShort().toInt() and 0xffff).toLong()
                                            // Archives split over several disks are rejected: the
                                            // entry count on this disk must equal the total, and
                                            // both disk numbers must be 0.
                                            if (entryCountOnDisk != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            source.skip(4L)
                                            val centralDirectoryOffset = source.readInt().toLong() and 0xffffffffL
                                            commentLength = source.readShort().toInt() and 0xffff
                                            record = EndOfCentralDirectory(entryCountOnDisk, centralDirectoryOffset, commentLength)
                                            source.readText(commentLength)
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // With no match the scan steps back one byte; once the offset
                                    // falls below stopOffset, the file is rejected as not a zip.
                                    scanOffset--
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // A zip64 locator, if present, replaces the record
                                val locatorOffset = scanOffset - 20
                                // The locator sits 20 bytes before the record (four-byte
                                // signature, four-byte disk, eight-byte offset, four-byte disk
                                // total), so it is looked for only when that offset is above 0.
                                if (locatorOffset > 0L) {
                                    SourceHelpers.buffer(fileAccess.openSource(locatorOffset)).use { locator ->
                                        if (locator.readInt() == 117853008) {
                                            val diskWithRecord = locator.readInt()
                                            val recordOffset = locator.readLong()
                                            // The locator's disk total must be 1 and the record
                                            // must be on disk 0; otherwise the archive counts as
                                            // spanned.
                                            if (locator.readInt() != 1 || diskWithRecord != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            SourceHelpers.buffer(fileAccess.openSource(recordOffset)).use { zip64 ->
                                                val signature = zip64.readInt()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipReader.hex(101075792) +
                                                            " but was " + ZipReader.hex(signature)
                                                    )
                                                }
                                                // The twelve bytes skipped here and the eight
                                                // skipped further down are fields this reader does
                                                // not read.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readInt()
                                                val centralDirectoryDisk = zip64.readInt()
                                                val entryCount = zip64.readLong()
                                                if (entryCount != zip64.readLong() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64.skip(8L)
                                                val centralDirectoryOffset = zip64.readLong()
                                                // The zip64 values replace the entry count and
                                                // directory offset from the classic record, while
                                                // commentLength keeps the value read there.
                                                record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentLength)
                                            }
                                        }
                                    }
                                }

                                val entries = ArrayList<ZipEntryInfo>()
                                // The central directory is read as one stream from its start,
                                // exactly entryCount entries in a row; an entryCount of 0 reads
                                // nothing and leaves entries empty.
                                SourceHelpers.buffer(fileAccess.openSource(record.centralDirectoryOffset)).use { directory ->
                                    val entryCount = record.entryCount
                                    var index = 0L
                                    while (index < entryCount) {
                                        val entry = ZipReader.readEntry(directory)
                                        // Each local header must lie before the central directory;
                                        // an entry pointing at or past it aborts this jar with an
                                        // IOException.
                                        if (entry.offset >= record.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries rejected by PathHelpers.shouldInclude are still
                                        // read, which keeps the stream in step, but they are not
                                        // kept.
                                        if (PathHelpers.shouldInclude(entry.path)) {
                                            entries.add(entry)
                                        }
                                        index++
                                    }
                                }
                                ZipReader.buildIndex(entries)
                                ZipArchive()
                            } catch (t: Throwable) {
                                try {
                                    fileAccess.close()
                                } catch (closeFailure: Throwable) {
                                    t.addSuppressed(closeFailure)
                                }
                                throw t
                            }
                            try {
                                fileAccess.close()
                            } catch (ignored: Throwable) {
                                // A failure to close after a complete read is not reported
                            }
                            // Each jar's root pairs the archive object with the file system's ROOT
                            // path.
                            root = Pair(archive, ClassLoaderFileSystem.ROOT)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Directory roots come first, then jar roots, each in the order the class loader
                // returned them.
                return directoryRoots + jarRoots
            }

            7 -> {
                // Branch 7 runs every provider in order and joins their lists, then clears the
                // group's providers, so a second call on the same group returns an empty list.
                val group = target as ProviderGroup
                val providers = group.providers
                val list = ArrayList<Any?>()
                val size = providers.size
                for (i in 0 until size) {
                    // Each provider must be a function returning a List; any other return type
                    // fails at the cast.
                    list.addAll((providers[i] as () -> Any?).invoke() as List<*>)
                }
                group.providers = emptyList()
                return list
            }

            // Builds a map with the single entry held by the target pair.
            8 -> return mapOf(target as Pair<*, *>)
            9 -> {
                val application = (target as DevicePerformanceProvider).application
                // Each call creates a new PlayServicesDevicePerformance for the provider's
                // application.
                return PlayServicesDevicePerformance(application)
            }

            10 -> {
                // Reads the provider's current value at call time and wraps it in a new
                // ValueWrapper.
                val value = (target as ValueProvider).currentValue()
                return ValueWrapper(value)
            }

            11 -> {
                // The read-only view of the activity's icon-pack manager flow (its styleViewModel).
                val flow = (target as MainActivity).iconPackManager
                return f0(flow)
            }

            12 -> {
                val colorEditSheet = target as ColorEditSheet
                val binding = colorEditSheet.binding
                // Only the first hex code is painted, so an empty hexCode throws. Color.parseColor
                // throws IllegalArgumentException for a string that is neither a #RRGGBB or
                // #AARRGGBB code nor a colour name it knows.
                val hexCode = colorEditSheet.colorInfo.hexCode[0]
                val color = Color.parseColor(hexCode)
                binding.firstColorView.setBackgroundColor(color)
                // The report runs after the view is updated and needs the sheet to be attached,
                // since requireContext throws otherwise.
                Analytics.report(colorEditSheet.requireContext())
                return Unit
            }

            else -> {
                val textureFragment = target as TextureFragment
                val binding = textureFragment.binding
                // The fallback does the same for the texture fill: the first hex code goes onto
                // the fill-colour button, then the analytics report runs.
                val hexCode = textureFragment.texture.fill.hexCode[0]
                val color = Color.parseColor(hexCode)
                binding.btnFillColor.setBackgroundColor(color)
                Analytics.report(textureFragment.requireContext())
                return Unit
            }
        }
    }
}
