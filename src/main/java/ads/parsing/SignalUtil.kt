package ads.parsing

import ads_mobile_sdk.ControlFlowException
import ads_mobile_sdk.ConfigKeys
import ads_mobile_sdk.DeviceMeta
import ads_mobile_sdk.Environment2
import ads_mobile_sdk.EnvironmentHolder
import ads_mobile_sdk.GadsConfig
import ads_mobile_sdk.NativeAdSignal
import ads_mobile_sdk.NativeAdUtil
import ads_mobile_sdk.ProcessMeta
import ads_mobile_sdk.SignalId
import ads_mobile_sdk.SignalResult
import ads_mobile_sdk.SignalWrapper
import ads_mobile_sdk.TimeoutLevel
import ads_mobile_sdk.TimestampMeta
import ads_mobile_sdk.TraceCreator
import ads_mobile_sdk.TraceManager
import ads_mobile_sdk.TraceMetaSet
import ads_mobile_sdk.TraceName
import ads_mobile_sdk.TraceSpan
import ads_mobile_sdk.ThreadMeta
import ads_mobile_sdk.HashType
import ads_mobile_sdk.CancellationWrapper
import ads_mobile_sdk.AdErrorWrapper

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import android.os.Process
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.common.io.BaseEncoding
import com.google.gson.JsonObject
import duration.TimeDuration
import duration.TimeUnitType
import errors.AdException
import tracing.TraceKey
import app.util3.LauncherUtils

import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.CancellationException

/**
 * Utility functions used throughout signals, such as conversion between units and hashing values.
 */

object SignalUtil {

    /** Combines a seed with the hash code of a list. */
    fun combineHash(seed: Int, hashCodes: List<*>): Int {
        // The list hash is offset by seed and then scaled by 31, and any overflow wraps. For
        // example, seed 1 with a list hash of 10 gives (10 + 1) * 31 = 341.
        return (hashCodes.hashCode() + seed) * 31
    }

    /** Reads next four bytes from offset position, assuming little endian. */
    fun readLittleEndianInt(i: Int, data: ByteArray): Long {
        // Reads data[i] to data[i + 3], so i + 3 must be a valid index. Bytes 01 02 03 04 give
        // 0x04030201. The result always lies in 0 to 2^32 - 1, and Long keeps it from turning
        // negative.
        var bits: Long = 0
        for (shift in 0..3) {
            val x = (data[i + shift].toInt() and 0xFF).toLong()
            bits = bits or (x shl (8 * shift))
        }
        return bits and 0xffffffffL
    }

    /**
     * Returns the signal timeout or throws an exception if a signal without default is used which is
     * not allowed in production
     */
    fun getSignalTimeoutMillis(gadsConfig: GadsConfig, signalId: SignalId): Long {
        val defaultSignalTimeoutsMillis: JsonObject = GadsConfig.DEFAULT_SIGNAL_TIMEOUTS
        return getTimeoutFromConfig(
            gadsConfig.readValue(
                "gads:signal_source_timeouts_ms",
                defaultSignalTimeoutsMillis,
                ConfigKeys.JSON,
            )
                as JsonObject,
            defaultSignalTimeoutsMillis,
            signalId,
            TimeoutLevel.MEDIUM.duration,
        )
    }

    /**
     * Returns the signal timeout or throws an exception if a signal without default is used which is
     * not allowed in production.
     */
    fun getTimeoutFromConfig(
        signalSourceTimeouts: JsonObject,
        defaultSignalSourceTimeouts: JsonObject,
        signalId: SignalId,
        defaultTimeout: Long,
    ): Long {
        // Lookup order is the live config, then the built-in defaults, then the production
        // fallback. A missing key gives null, and .asLong then throws, which moves on to the next
        // source.
        try {
            return LauncherUtils.longToDuration(
                signalSourceTimeouts[signalId.number().toString()].asLong,
                (TimeUnitType.MILLISECONDS),
            )
        } catch (e: Exception) {
            try {
                return LauncherUtils.longToDuration(
                    defaultSignalSourceTimeouts[signalId.number().toString()].asLong,
                    (TimeUnitType.MILLISECONDS),
                )
            } catch (e: Exception) {
                // Outside production, a signal with no timeout anywhere throws so the gap shows
                // up.
                if (EnvironmentHolder.current() == Environment2.PRODUCTION) {
                    return defaultTimeout
                } else {
                    throw Exception("No default value for signal: $signalId")
                }
            }
        }
    }

    /**
     * Returns the boolean or throws an exception if a signal without default is used which is not
     * allowed in production.
     */
    fun getBooleanFromConfig(
        signalSourceBooleans: JsonObject,
        defaultSignalSourceBooleans: JsonObject,
        signalId: SignalId,
    ): Boolean {
        // Uses the same fallback order as getTimeoutFromConfig, but the production fallback here
        // is false.
        try {
            return signalSourceBooleans[signalId.number().toString()].asBoolean
        } catch (e: Exception) {
            try {
                return defaultSignalSourceBooleans[signalId.number().toString()].asBoolean
            } catch (e: Exception) {
                if (EnvironmentHolder.current() == Environment2.PRODUCTION) {
                    return false
                } else {
                    throw Exception("No default value for signal: $signalId")
                }
            }
        }
    }

    /** Create a TraceMetaSet. */
    fun createTraceMetaSet(): TraceMetaSet {
        return TraceMetaSet(TimestampMeta(), ThreadMeta(), ProcessMeta(), DeviceMeta())
    }

    /** Create an error SignalResult */
    fun createErrorResult(t: Exception, e: Exception?): SignalResult {
        val spanBuilder = TraceManager.newSpan()
        spanBuilder.recordError(e)
        return spanBuilder.buildResult()
    }

    /** Generate an individual NativeAdSignal. */
    fun generateNativeAdSignal(
        rootTraceCreator: TraceCreator,
        traceMetaSet: TraceMetaSet,
        nativeAdUtil: NativeAdUtil,
        adView: FrameLayout?,
        assetViews: Map<*, *>,
        mediaviewScaleType: ImageView.ScaleType,
    ): NativeAdSignal {
        // With no active trace, the span hangs off rootTraceCreator. Otherwise it starts as a
        // child of the current trace.
        val traceSpan: TraceSpan =
            if (TraceManager.currentContext().activeTrace == null) {
                TraceCreator.createSpan(
                    rootTraceCreator,
                    TraceName.CUI_NAME_NATIVE_AD_SIGNAL,
                    TraceKey.DEFAULT,
                    traceMetaSet,
                    false,
                )
            } else {
                TraceManager.startSpan(
                    TraceName.CUI_NAME_NATIVE_AD_SIGNAL,
                    TraceKey.DEFAULT,
                    true,
                )
            }
        return traceSpan.use {
            try {
                NativeAdSignal(
                    nativeAdUtil.getAssetSignals(adView, mediaviewScaleType, assetViews),
                    nativeAdUtil.getViewSignals(adView),
                    nativeAdUtil.getPositionSignals(adView),
                    nativeAdUtil.getLayoutSignals(adView),
                    nativeAdUtil.getDeviceSignals(),
                )
            } catch (e: Throwable) {
                traceSpan.markFailed(e)
                // ErrorHolder is rethrown unchanged and is not recorded again. Every other
                // throwable is recorded, then wrapped by type, except ControlFlowException, which
                // passes through as is.
                when (e) {
                    is ErrorHolder -> throw e
                    else -> {
                        traceSpan.recordError(e)
                        when (e) {
                            is AdException -> throw AdErrorWrapper(e)
                            is CancellationException -> throw CancellationWrapper(e)
                            is ControlFlowException -> throw e
                            else -> throw SignalWrapper(e)
                        }
                    }
                }
            }
        }
    }

    fun getBase64Encoding(isUrlSafe: Boolean): BaseEncoding {
        return when (isUrlSafe) {
            // The URL-safe form drops padding, so one byte encodes to 2 characters instead of 4
            // ending in "==".
            true -> BaseEncoding.base64Url().omitPadding()
            else -> BaseEncoding.base64()
        }
    }

    /**
     * Returns the {@link MessageDigest} algorithm name.
     */
    @Throws(GeneralSecurityException::class)
    fun getHashAlgorithmName(hash: HashType): String {
        // These are the standard MessageDigest algorithm names. Any other HashType throws.
        return when (hash) {
            HashType.SHA1 -> "SHA-1"
            HashType.SHA224 -> "SHA-224"
            HashType.SHA256 -> "SHA-256"
            HashType.SHA384 -> "SHA-384"
            HashType.SHA512 -> "SHA-512"
            else -> throw GeneralSecurityException("Unsupported hash ${hash}")
        }
    }

    /**
     * Creates a duration from an integer value in the given time unit.
     *
     * @param value integer value to be converted
     * @param ts time unit corresponding to the passed integer
     */
    fun createDuration(value: Int, ts: TimeUnitType, label: String): TimeDuration {
        val convert = LauncherUtils.intToDuration(value, ts)
        return TimeDuration(convert)
    }

    /**
     * Puts a duration of a given timeout level into a given TimeoutMap.
     *
     * @param timeoutMap The TimeoutMap we are creating.
     * @param signalId The corresponding signal ID (key in the resulting map).
     * @param timeoutLevel The timeout level whose duration should be put into the association.
     */
    fun putTimeoutProperty(
        timeoutMap: JsonObject,
        signalId: SignalId,
        timeoutLevel: TimeoutLevel,
    ) {
        // The key is the signal number as a decimal string, which is the same key
        // getTimeoutFromConfig looks up.
        timeoutMap.addProperty(
            signalId.number().toString(),
            TimeDuration.inWholeMilliseconds(timeoutLevel.duration),
        )
    }

    /** Write a little endian integer to the byte buffer at specified index. */
    fun writeLittleEndianInt(buffer: ByteArray, value: Long, index: Int) {
        var value: Long = value
        // Writes only the low 32 bits, into buffer[index] to buffer[index + 3]. 0x04030201 becomes
        // 01 02 03 04.
        for (i in 0..3) {
            buffer[index + i] = (value and 0xFF).toInt().toByte()
            value = value shr 8
        }
    }

    /** @throws GeneralSecurityException if mac is not the Poly1305 MAC of data */
    @Throws(GeneralSecurityException::class)
    fun verifyPoly1305Mac(key: ByteArray, data: ByteArray, mac: ByteArray) {
        // A wrong key length throws IllegalArgumentException, not GeneralSecurityException.
        require(key.size == 32) { "The key length in bytes must be 32." }

        // r is the clamped first half of the key, split into 26-bit limbs
        var t0: Long = readLittleEndianInt(0, key) and 0x3ffffff // 26 bits
        // Limb k starts at bit 26k, so bytes 3, 6, 9 and 12 are shifted by 2, 4, 6 and 8. The
        // masks also clear the clamped bits of r.
        var t1: Long = readLittleEndianInt(3, key) shr 2 and 0x3ffff03 // 26 bits
        var t2: Long = readLittleEndianInt(6, key) shr 4 and 0x3ffc0ff // 26 bits
        var t3: Long = readLittleEndianInt(9, key) shr 6 and 0x3f03fff // 26 bits
        // After clamping, r is below 2^124, so the top limb needs only 20 bits (104 + 20).
        var t4: Long = readLittleEndianInt(12, key) shr 8 and 0x00fffff // 20 bits

        // 2^130 is congruent to 5 mod 2^130 - 5. Products landing at 2^130 or above are folded
        // back as limb * 5, precomputed here.
        val r1: Long = t1 * 5
        val r2: Long = t2 * 5
        val r3: Long = t3 * 5
        val r4: Long = t4 * 5

        // The array holds 17 bytes so a full 16-byte block still has room for its trailing 1 byte.
        val block = ByteArray(17)
        // h is accumulator
        var h0: Long = 0
        var h1: Long = 0
        var h2: Long = 0
        var h3: Long = 0
        var h4: Long = 0
        var off: Int = 0

        while (off < data.size) {
            val block_size: Int = Math.min(16, data.size - off)
            // If data is unaligned, last bytes are padded with 0.
            // data[] can not be used directly.
            System.arraycopy(data, off, block, 0, block_size)
            // The 1 byte adds 2^(8 * block_size) to the block value, which is 2^128 for a full
            // block.
            block[block_size] = 1
            // A short last block must zero the bytes left over from the previous block.
            if (block_size != 16) {
                Arrays.fill(block, block_size + 1, 17, 0.toByte())
            }
            // The block gets a trailing 1 byte, so no special handling
            // of the last block is necessary.

            // add to accumulator
            h0 += readLittleEndianInt(0, block) and 0x3ffffff
            h1 += readLittleEndianInt(3, block) shr 2 and 0x3ffffff
            h2 += readLittleEndianInt(6, block) shr 4 and 0x3ffffff
            h3 += readLittleEndianInt(9, block) shr 6 and 0x3ffffff
            // block[16] sits at bit 128, which is bit 24 of limb 4 (104 + 24).
            h4 += readLittleEndianInt(12, block) shr 8 and 0x3ffffff or (block[16].toLong() shl 24)

            // Next step is to multiply h by r.
            val d0 = h0 * t0 + h1 * r4 + h2 * r3 + h3 * r2 + h4 * r1
            val d1 = h0 * t1 + h1 * t0 + h2 * r4 + h3 * r3 + h4 * r2 + (d0 shr 26)
            val d2 = h0 * t2 + h1 * t1 + h2 * t0 + h3 * r4 + h4 * r3 + (d1 shr 26)
            val d3 = h0 * t3 + h1 * t2 + h2 * t1 + h3 * t0 + h4 * r4 + (d2 shr 26)
            val d4 = h0 * t4 + h1 * t3 + h2 * t2 + h3 * t1 + h4 * t0 + (d3 shr 26)
            // partial reduction modulo 2^130-5 (without final bits).
            h0 = (d0 and 0x3ffffff) + (d4 shr 26) * 5
            h1 = (d1 and 0x3ffffff) + (h0 shr 26)
            h2 = d2 and 0x3ffffff
            h3 = d3 and 0x3ffffff
            h4 = d4 and 0x3ffffff
            h0 = h0 and 0x3ffffff
            off += 16
        }

        // Full carry propagation leaves every limb below 2^26 before the final comparison.
        h2 += h1 shr 26
        h1 = h1 and 0x3ffffff
        h3 += h2 shr 26
        h2 = h2 and 0x3ffffff
        h4 += h3 shr 26
        h3 = h3 and 0x3ffffff
        h0 += (h4 shr 26) * 5
        h4 = h4 and 0x3ffffff
        h1 += h0 shr 26
        h0 = h0 and 0x3ffffff

        // new accumulator = h - (2^130 - 5) = h + 5 - 2^130
        // if new accumulator >= 0, use it (f4 = 0, f3,f2,f1 >0)
        // else use old value. In constant time.
        // h + 5
        var f1: Long = h1
        var f2: Long = h2
        var f3: Long = h3
        var f4: Long = h4

        // Computes g = h + 5 - 2^130. Subtracting 1 shl 26 from limb 4 removes the 2^130.
        t0 = h0 + 5
        f1 += t0 shr 26
        f2 += f1 shr 26
        f3 += f2 shr 26
        f4 += (f3 shr 26) - (1L shl 26)
        // sign is -1 when g is negative, meaning h < 2^130 - 5. Then h is kept; otherwise g
        // replaces it. Masks are used instead of a branch on the value.
        var sign = f4 shr 63 // sign is 0 or -1
        t4 = sign.inv()
        h0 = h0 and sign or (t0 and 0x3ffffff and t4)
        h1 = h1 and sign or (f1 and 0x3ffffff and t4)
        h2 = h2 and sign or (f2 and 0x3ffffff and t4)
        h3 = h3 and sign or (f3 and 0x3ffffff and t4)
        h4 = h4 and sign or (f4 and t4)

        // h mod 2^128 = h0 + h1*2^26 + h2*2^52 + h3*2^78 + h4*2^104

        val out = ByteArray(16)
        // Repacks the five 26-bit limbs into four 32-bit words: bits 0-31, 32-63, 64-95 and
        // 96-127.
        t0 = h0 or (h1 shl 26)
        t0 = t0 and 0xffffffffL

        t1 = (h1 shr 6) or (h2 shl 20)
        t1 = t1 and 0xffffffffL
        // Adds s, the key's second half at bytes 16 to 31, word by word with carries. A carry past
        // 2^128 is dropped by the final masks.
        t0 += readLittleEndianInt(16, key)
        t1 += readLittleEndianInt(20, key)
        t1 += (t0 shr 32)

        t2 = (h2 shr 12) or (h3 shl 14)
        t2 = t2 and 0xffffffffL
        t2 += readLittleEndianInt(24, key) + (t1 shr 32)

        t3 = (h3 shr 18) or (h4 shl 8)
        t3 = t3 and 0xffffffffL
        t3 += readLittleEndianInt(28, key) + (t2 shr 32)
        t3 = t3 and 0xffffffffL

        writeLittleEndianInt(out, java.lang.Long.valueOf(t0 and 0xffffffffL), 0)
        writeLittleEndianInt(out, t1 and 0xffffffffL, 4)
        writeLittleEndianInt(out, t2 and 0xffffffffL, 8)
        writeLittleEndianInt(out, t3, 12)

        // A mac of any length other than 16 compares unequal and throws. With empty data the
        // expected tag is just s.
        if (!MessageDigest.isEqual(out, mac)) {
            throw GeneralSecurityException("invalid MAC")
        }
    }

    /**
     * Returns false if a needed system service or the process list is unavailable. Otherwise returns
     * true unless this process is in the foreground of an interactive, unlocked device.
     */
    fun Context.isAppInteractive(): Boolean {
        val keyguardManager =
            getSystemService(KeyguardManager::class.java) ?: return false

        val powerManager =
            getSystemService(PowerManager::class.java) ?: return false

        val activityManager =
            SystemServiceHelper.getActivityManager(this) as ActivityManager? ?: return false
        // Returns true if no listed process has this pid.
        val processes = activityManager.runningAppProcesses ?: return false
        for (processInfo in processes) {
            // Returns false only when the screen is on, the keyguard is unlocked and this process
            // has foreground importance.
            if (Process.myPid() == processInfo.pid) {
                // Checking whether the device is locked or the screen is turned off.
                return !powerManager.isInteractive || keyguardManager.isKeyguardLocked ||
                    processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return true
    }

    /** Returns true if the byte is not a UTF-8 continuation byte. */
    fun isValidUtf8Byte(b: Byte): Boolean {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so anything above -65
        // is not one.
        return b > -65
    }

    /**
     * Assumes LongArrays a and b are the same size, copies the contents of b into a if swap==1. If
     * swap==0, leaves array contents as is.
     */
    fun conditionalSwap(a: LongArray, b: LongArray, swap: Int) {
        // swap 1 gives mask -1 (all bits set) and swap 0 gives mask 0. Any other swap value mixes
        // bits.
        val mask = -swap
        // Always touches indices 0 to 9, so both arrays need at least 10 elements.
        for (i in 0..9) { // 10 limbs per Fe
            val v = mask and (a[i].toInt() xor b[i].toInt())
            a[i] = (a[i].toInt() xor v).toLong()
        }
    }

    fun hexToBytes(data: String): ByteArray {
        val len = data.length
        require(len % 2 == 0) { "Expected a string of even length" }
        val output = ByteArray(len / 2)
        for (i in 0 until len / 2) {
            // Accepts upper and lower case. "0aFF" gives 0x0a, 0xff, and an empty string gives an
            // empty array.
            val digit1 = Character.digit(data[i * 2], 16)
            val digit2 = Character.digit(data[i * 2 + 1], 16)
            require(digit1 != -1 && digit2 != -1) { "input is not hexadecimal" }
            output[i] = (digit1 * 16 + digit2).toByte()
        }
        return output
    }

    /**
     * Returns a big-endian representation of integer in a byte array of length len. If integer is
     * negative or does not fit in len bytes then a GeneralSecurityException is thrown.
     */
    @Throws(GeneralSecurityException::class)
    fun toFixedLengthBytes(integer: BigInteger, len: Int): ByteArray {
        if (integer.signum() == -1) {
            throw IllegalArgumentException("integer must be nonnegative")
        }
        // toByteArray is minimal two's complement and may carry a leading 00 sign byte. 255 gives
        // 00 FF.
        val bytes: ByteArray = integer.toByteArray()
        if (bytes.size == len) {
            return bytes
        }

        if (bytes.size > len + 1) {
            throw GeneralSecurityException("integer too large")
        } else if (bytes.size == len + 1) {
            if (bytes[0].toInt() != 0) {
                throw GeneralSecurityException("integer too large")
            }
            return Arrays.copyOfRange(bytes, 1, bytes.size)
        } else {
            // Shorter values are left-padded with zeros. 1 with len 4 gives 00 00 00 01.
            val res = ByteArray(len)
            System.arraycopy(bytes, 0, res, len - bytes.size, bytes.size)
            return res
        }
    }

    /**
     * Computes SHA-1 over a fixed four-byte prefix, `in` and extra, and returns a zero byte followed by
     * the first four digest bytes, or null if the digest is shorter than four bytes.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun computeSha1Truncated(`in`: ByteArray, extra: ByteArray): ByteArray? {
        val digest = MessageDigest.getInstance("SHA-1")
        // These four fixed bytes are always hashed ahead of in and extra.
        digest.update(byteArrayOf(0, 0, 0, 16))
        digest.update(`in`)
        digest.update(extra)
        val sha1 = digest.digest()
        if (sha1.size < 4) {
            return null
        }
        // The result is 5 bytes: a 00 followed by digest bytes 0 to 3.
        val truncatedSha1 = byteArrayOf(0, sha1[0], sha1[1], sha1[2], sha1[3])
        return truncatedSha1
    }

    /**
     * Removes leading zero bytes and, if the leading bit is then 1, prepends a '0' byte. Expects a
     * big-endian encoding of the input. Input bytes should always represent a non-negative number.
     * This method can handle inputs with a single, leading sign bit.
     */
    fun ByteArray.toTwosComplementBytes(): ByteArray {
        // Remove leading zeroes.
        var startPos = 0
        while (startPos < size && this[startPos].toInt() == 0) {
            startPos++
        }
        // Keep at least one byte for an all-zero input.
        if (startPos == size) {
            // An all-zero input keeps its last byte, so 00 00 becomes 00. An empty array has no
            // byte at startPos and throws.
            startPos = size - 1
        }
        // Two's complement requires leading zero for values that fit into n-1 but not n bytes
        // For example 0xFF and 0x80 (without leading zero, these are -1 and -128).
        val extraZeroByte = if (this[startPos].toInt() and 0x80 == 0x80) 1 else 0
        val result = ByteArray(size - startPos + extraZeroByte)
        System.arraycopy(this, startPos, result, extraZeroByte, size - startPos)
        return result
    }
}
