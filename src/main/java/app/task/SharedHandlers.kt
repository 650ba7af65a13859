/*
 * Groups unrelated one-method implementations in one class, with kind choosing the branch in
 * onError, getInstance and findValueByNumber, while the other overrides do not branch on it. The
 * companion adds standalone helpers: varint output, a lookup in a newline-separated sorted byte
 * table, a test for .class file names, quiet closing, and finding native libraries inside the base
 * and split APKs.
 */
package app.task

import ads_mobile_sdk.mp3
import ads_mobile_sdk.mq3
import ads_mobile_sdk.nq3
import ads_mobile_sdk.op
import ads_mobile_sdk.rp3
import ads_mobile_sdk.ub2
import ads_mobile_sdk.y20
import android.content.Context
import android.util.Log
import builder.ItemBuilder
import callback.ResultCallback
import com.bumptech.glide.b_2
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.play_billing.zzhe
import config.Config
import hash.DigestWrapper
import holder.ZipMatch
import pathio.ByteSeq
import pathio.DataBuffer
import pathio.FilePath
import pathutil.PathBytes
import pool.ObjectFactory
import proto.ByteCopier
import proto.EnumLookup
import proto.InstanceFactory
import proto.IntMixer
import text.StringMatching
import util.EngineFactory
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.regex.Pattern
import java.util.zip.ZipFile
import javax.crypto.Mac

/**
 * Small callbacks and factories that share one class; [kind] selects the behaviour.
 */
class SharedHandlers : EngineFactory, ResultCallback, Transformer<Any, Any>, b_2, InstanceFactory,
    EnumLookup, ByteCopier, ObjectFactory, ItemBuilder {
    /**
     * onError stays silent for 2; getInstance builds a KeyPairGenerator for 8, a Mac for 9 and a
     * MessageDigest otherwise; findValueByNumber maps to op for 11, ub2 for 13 and y20 otherwise.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The flag is ignored, and this always yields kind 7, which newInstance relies on.
     */
    constructor(flag: Boolean) {
        kind = 7
    }

    private fun ignoreError(e: Throwable) {}

    private fun ignoreSuccess() {}

    private fun doNothing() {}

    override fun byteAt(rp: rp3, index: Int): Byte {
        return rp.a(index)
    }

    override fun apply(o: Any): Any {
        return (o as zzhe).zzc()
    }

    override fun build(): Config {
        return Config()
    }

    /**
     * Each call wraps a fresh SHA-256 MessageDigest; a missing algorithm is rethrown unchecked.
     */
    override fun create(): Any {
        try {
            return DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            2 -> {}
            else -> {
                Log.e("IconPackConfig", "migrateOldDataToBean: \u8fc1\u79fb\u5931\u8d25", e)
            }
        }
    }

    override fun onSuccess() {
        val kind = this.kind
    }

    /**
     * A null provider uses the default provider lookup; otherwise the instance must come from the
     * given provider.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(name: String, provider: Provider?): Any {
        return when (kind) {
            8 -> if (provider == null) KeyPairGenerator.getInstance(name) else KeyPairGenerator.getInstance(name, provider)
            9 -> if (provider == null) Mac.getInstance(name) else Mac.getInstance(name, provider)
            else -> if (provider == null) MessageDigest.getInstance(name) else MessageDigest.getInstance(name, provider)
        }
    }

    /**
     * Unknown numbers fall back to UNKNOWN, USER_POPULATION_UNSPECIFIED or UNSPECIFIED, so the
     * result is never null; for example, kind 11 with number 5 gives op.UNKNOWN.
     */
    override fun findValueByNumber(number: Int): Any {
        when (kind) {
            11 -> {
                val value: op? = when (number) {
                    0 -> op.UNKNOWN
                    1 -> op.COLLECTED_BIDDING_SIGNAL
                    else -> null
                }
                return value ?: op.UNKNOWN
            }
            13 -> {
                val ub = ub2.a(number)
                return ub ?: ub2.USER_POPULATION_UNSPECIFIED
            }
            else -> {
                val value: y20? = when (number) {
                    0 -> y20.UNSPECIFIED
                    1 -> y20.TAILORED_WARNING_CT_BASE
                    2 -> y20.TAILORED_WARNING_CT
                    3 -> y20.TAILORED_WARNING_CT_ACCOUNT_INFO
                    4 -> y20.TAILORED_WARNING_SUSPICIOUS_BASE
                    5 -> y20.TAILORED_WARNING_SUSPICIOUS
                    else -> null
                }
                return value ?: y20.UNSPECIFIED
            }
        }
    }

    /**
     * Copies bytes from start up to end, with end exclusive: start 2 and end 5 on an 8-byte array
     * copy 3 bytes, start equal to end gives an empty array, and a negative start, start past end,
     * or end past the length throws IndexOutOfBoundsException.
     */
    override fun copyRange(rp: rp3, start: Int, end: Int): rp3 {
        if (start >= 0 && start <= end) {
            val a = rp.a
            if (end <= a.size) {
                if (start > end || end > a.size) {
                    throw IndexOutOfBoundsException()
                }
                val length = end - start
                val bs: ByteArray
                if (length == 0) {
                    bs = ByteArray(0)
                } else {
                    bs = ByteArray(length)
                    System.arraycopy(a, start, bs, 0, length)
                }
                return rp3(bs)
            }
        }
        throw IndexOutOfBoundsException()
    }

    override fun newInstance(): InstanceFactory {
        return SharedHandlers(false)
    }

    override fun a(bs: ByteArray, o: Any, digest: MessageDigest) {}

    companion object {
        @JvmStatic
        fun wrapLong(value: Long): nq3 {
            return nq3.a(mp3(value))
        }

        /**
         * Emits one byte per 7-bit shift of value, ORing 0x80 into each byte that has more to
         * follow, and stops after the first byte once nothing remains, so 0 still writes a single
         * byte.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeVarint(value: Long, out: mq3, zigZag: Boolean) {
            var v = value
            val ls = longArrayOf(2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L,
                449620248L, 1652701270L, 1629190168L)
            val l1 = ls[0]
            val mask = (((l1.inv() and ls[1]) or ls[2]) + ((l1 and ls[3]) or ls[4]) - ls[5] + ls[6]) xor (ls[7] % ls[8])
            val shift = IntMixer.mix(1027101999, 1121861623, 2097482120, 23637094) xor 0x47a381c
            if (zigZag) {
                // Zigzag maps -1 to 1, 1 to 2 and -2 to 3, so values near zero of either sign stay
                // short.
                v = (v + v) xor (v shr 63)
            }
            var count = 1
            while (true) {
                val low = v and mask
                v = v ushr 7
                val more: Int
                if (v == 0L && count >= 0) {
                    more = 0
                } else {
                    more = 1
                }
                var i4 = low.toInt()
                if (more != 0) {
                    i4 = ((i4 or 0x80) shl shift) shr shift
                }
                val b = i4.toByte()
                out.a.write(b.toInt())
                if (more == 0) {
                    return
                }
                count++
            }
        }

        /**
         * Searches bytes, newline-terminated entries in ascending byte order, for the entry equal
         * to labels from labelIndex onward joined by dots, returning it as UTF-8 or null; for
         * "com\nnet\norg\n" and labels ["net"], mid 6 backs up to 3, the entry spans 4 to 7 and
         * "net" is returned.
         */
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            var high = bytes.size
            var low = 0
            while (low < high) {
                var mid = (low + high) / 2
                // Backs mid up to the newline before the middle entry, or to -1 for the first one,
                // so start lands on an entry's first byte.
                while (mid > -1 && bytes[mid] != 10.toByte()) {
                    mid--
                }
                val start = mid + 1
                var offset = 1
                var end: Int
                // Scans forward to the entry's terminating newline, so every entry, including the
                // last, must end with one.
                while (true) {
                    end = start + offset
                    if (bytes[end] == 10.toByte()) {
                        break
                    }
                    offset++
                }
                val entryLength = end - start
                var label = labelIndex
                var expectDot = false
                var labelByte = 0
                var entryByte = 0
                var compare: Int
                while (true) {
                    val current: Int
                    // Between labels a dot (46) is compared first; labelByte is set to -1 so that
                    // the increment after that comparison leaves it at 0.
                    if (expectDot) {
                        current = 46
                        expectDot = false
                    } else {
                        current = labels[label][labelByte].toInt() and 0xff
                    }
                    compare = current - (bytes[start + entryByte].toInt() and 0xff)
                    if (compare != 0) {
                        break
                    }
                    entryByte++
                    labelByte++
                    if (entryByte == entryLength) {
                        break
                    }
                    if (labels[label].size != labelByte) {
                        continue
                    }
                    if (label == labels.size - 1) {
                        break
                    }
                    label++
                    expectDot = true
                    labelByte = -1
                }
                // A positive difference means the key sorts after this entry, so the search
                // continues above it; a negative one moves high down to mid.
                if (compare >= 0) {
                    if (compare > 0) {
                        low = end + 1
                        continue
                    }
                    // On an equal prefix, matching lengths are a hit, more key bytes left means
                    // the key is greater, and fewer means it is smaller.
                    val entryRemaining = entryLength - entryByte
                    var labelRemaining = labels[label].size - labelByte
                    val labelCount = labels.size
                    for (i in label + 1 until labelCount) {
                        labelRemaining += labels[i].size
                    }
                    if (labelRemaining >= entryRemaining) {
                        if (labelRemaining <= entryRemaining) {
                            val charset = StandardCharsets.UTF_8
                            return String(bytes, start, entryLength, charset)
                        }
                        low = end + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }

        /**
         * Takes the name after the last '/' or, failing that, the last '\\', and reports whether
         * it does not end with .class as judged by StringMatching.endsWith with its flag set.
         */
        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            val slash = PathBytes.SLASH
            var bytes = path.bytes
            var index = ByteSeq.lastIndexOf(bytes, slash)
            if (index == -1) {
                index = ByteSeq.lastIndexOf(bytes, PathBytes.BACKSLASH)
            }
            if (index != -1) {
                bytes = ByteSeq.substringDefault(bytes, index + 1, 0, 2)
            } else if (path.volumeLetter() != null && bytes.size() == 2) {
                bytes = ByteSeq.EMPTY
            }
            return !StringMatching.endsWith(bytes.utf8(), ".class", true)
        }

        /**
         * A null argument is ignored and an IOException from close is swallowed; other exceptions
         * still propagate.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Walks the APKs in getApkPaths order, opening each one read-only, and returns the first
         * entry named lib, abi and libraryName joined by File.separatorChar, checking abis in the
         * given order; null means no APK has it.
         */
        @JvmStatic
        fun findLibraryEntry(context: Context, abis: Array<String>, libraryName: String, logger: LoadLogger): ZipMatch? {
            val apkPaths = getApkPaths(context)
            val length = apkPaths.size
            var pathIndex = 0
            while (true) {
                var file: ZipFile? = null
                if (pathIndex >= length) {
                    return null
                }
                val apkPath = apkPaths[pathIndex]
                var attempt = 0
                while (true) {
                    val nextAttempt = attempt + 1
                    // An APK that fails to open five times in a row is skipped.
                    if (attempt >= 5) {
                        break
                    }
                    file = try {
                        ZipFile(File(apkPath), 1)
                    } catch (e: IOException) {
                        attempt = nextAttempt
                        continue
                    }
                    break
                }
                if (file != null) {
                    var round = 0
                    while (true) {
                        val nextRound = round + 1
                        if (round >= 5) {
                            break
                        }
                        for (abi in abis) {
                            val separatorChar = File.separatorChar
                            val entryName = "lib" + separatorChar + abi + separatorChar + libraryName
                            val args = arrayOf<Any>(entryName, apkPath)
                            LoadLogger.log("Looking for %s in APK %s...", args)
                            val entry = file.getEntry(entryName)
                            // The returned match keeps the ZipFile open, so the caller becomes
                            // responsible for closing it.
                            if (entry != null) {
                                val match = ZipMatch(14, false)
                                match.zipFile = file
                                match.entry = entry
                                return match
                            }
                        }
                        round = nextRound
                    }
                    // Files without a matching entry are closed before the next APK is tried.
                    try {
                        file.close()
                    } catch (e: IOException) {
                    }
                }
                pathIndex++
            }
        }

        @JvmStatic
        fun toPath(s: String, normalize: Boolean): FilePath {
            val buffer = DataBuffer()
            buffer.writeUtf8(s)
            return PathBytes.toPath(buffer, normalize)
        }

        /**
         * Collects each distinct directory name found between lib and libraryName in any APK; APKs
         * that fail to open are skipped, and the order of the result is not defined because it
         * comes from a HashSet.
         */
        @JvmStatic
        fun getSupportedAbis(context: Context, libraryName: String): Array<String> {
            val separatorChar = File.separatorChar
            // The group excludes the separator, so only entries one level below lib match:
            // lib/arm64-v8a/libfoo.so gives arm64-v8a for libfoo.so.
            val pattern = Pattern.compile("lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libraryName)
            val set = HashSet<String>()
            for (apkPath in getApkPaths(context)) {
                val file = try {
                    ZipFile(File(apkPath), 1)
                } catch (e: IOException) {
                    continue
                }
                val enumeration = file.entries()
                while (enumeration.hasMoreElements()) {
                    val matcher = pattern.matcher(enumeration.nextElement().name)
                    if (matcher.matches()) {
                        set.add(matcher.group(1))
                    }
                }
                try {
                    file.close()
                } catch (e: IOException) {
                }
            }
            return set.toTypedArray()
        }

        /**
         * The base sourceDir comes first, followed by any split APK paths; without splits the
         * array holds only sourceDir.
         */
        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            if (splitSourceDirs != null && splitSourceDirs.size != 0) {
                val paths = arrayOfNulls<String>(splitSourceDirs.size + 1)
                paths[0] = applicationInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.size)
                return paths as Array<String>
            }
            return arrayOf(applicationInfo.sourceDir)
        }
    }
}
