/*
 * Top-level helpers, gathered into the FormulaUtilsKt facade class, that evaluate fixed arithmetic
 * formulas on floats and doubles and build strings. Helpers that are given a StringBuilder append
 * to it in place and return its whole content, not just the appended part.
 */
@file:JvmMultifileClass
@file:JvmName("FormulaUtilsKt")

package app.util2

import android.content.Context
import android.net.Uri
import app.functions.FoldOperation
import app.functions.UnaryFunction

/**
 * With value 10, start 2, divisor 4 and offset 1, the result is 3.
 */
fun divideThenAdd(value: Float, start: Float, divisor: Float, offset: Float): Float =
    (value - start) / divisor + offset

fun multiplyThenAdd(a: Float, b: Float, c: Float, offset: Float): Float =
    a * b * c + offset

fun sinScaleOffset(angle: Double, scale: Double, offset: Double): Double =
    Math.sin(angle) * scale + offset

fun subtractScaleOffset(value: Double, base: Double, scale: Double, offset: Double): Double =
    (value - base) * scale + offset

fun multiplyAddAdd(a: Float, b: Float, c: Float, d: Float): Float =
    a * b + c + d

/**
 * Math.round on a float rounds halves up to an Int, so (1 + 2) * 0.5 = 1.5 gives 2.
 */
fun roundScaledSum(a: Float, b: Float, scale: Float): Int =
    Math.round((a + b) * scale)

/**
 * Index 1 is the last element, and an index of 0 or above size throws IndexOutOfBoundsException.
 */
fun getFromEnd(index: Int, list: ArrayList<*>): Any?  =
    list[list.size - index]

fun concatIntString(i: Int, s: String): String =
    i.toString() + s

/**
 * Hex is lower case and unpadded, and negative values appear in unsigned form: 255 gives ff and -1
 * gives ffffffff.
 */
fun appendHex(value: Int, builder: StringBuilder): String =
    builder.append(Integer.toHexString(value)).toString()

fun appendPackageName(context: Context, builder: StringBuilder, s: String): String =
    builder.append(context.packageName).append(s).toString()

fun concatFloat(s: String, f: Float): String =
    StringBuilder(s).append(f).toString()

fun concatUri(s: String, uri: Uri): String =
    StringBuilder(s).append(uri).toString()

// The string argument only labels the caller's null check of the result.
fun appendCharChecked(builder: StringBuilder, c: Char, s: String): String =
    builder.append(c).toString()

fun appendIntChar(builder: StringBuilder, i: Int, c: Char): String =
    builder.append(i).append(c).toString()

fun appendStringChar(builder: StringBuilder, s: String, c: Char): String =
    builder.append(s).append(c).toString()

fun appendFloatString(builder: StringBuilder, s: String, f: Float): String =
    builder.append(f).append(s).toString()

/**
 * Returns a new builder holding only last.
 */
fun checkedAppendLast(first: CharSequence, firstName: String, second: CharSequence, secondName: String, last: CharSequence): StringBuilder =
    StringBuilder().append(last)

fun checkedAppendLastWithCallback(first: CharSequence, firstName: String, callback: UnaryFunction, callbackName: String, last: CharSequence): StringBuilder =
    StringBuilder().append(last)

fun checkedAppendLastWithProvider(first: CharSequence, firstName: String, provider: FoldOperation, providerName: String, last: CharSequence): StringBuilder =
    StringBuilder().append(last)

fun newBuilderFrom(s: String): StringBuilder =
    StringBuilder().append(s)

fun concatStrings(s: String, s1: String): StringBuilder =
    StringBuilder().append(s).append(s1)

/**
 * The sum wraps on Int overflow before the callback receives it.
 */
fun invokeWithSum(a: Int, b: Int, callback: UnaryFunction) {
    callback.invoke(a + b)
}

fun cosineSubtract(angle: Double, scale: Double, offset: Double): Double =
    offset - Math.cos(angle) * scale

/**
 * Dividing by a zero d gives Infinity or NaN rather than an exception.
 */
fun multiplyAddDivide(a: Double, b: Double, c: Double, d: Double): Double =
    (a * b + c) / d

fun subtractScaleOffsetF(a: Float, b: Float, c: Float, d: Float): Float =
    (a - b) * c + d

/**
 * With a 2, b 3, c 4 and offset 10, the result is 10 - 1.5 = 8.5.
 */
fun subtractProductQuotient(a: Float, b: Float, c: Float, offset: Float): Float =
    offset - a * b / c

/**
 * With a 2, b 3, c 10 and divisor 2, the result is (10 - 6) / 2 = 2.
 */
fun differenceOverDivisor(a: Float, b: Float, c: Float, divisor: Float): Float =
    (c - a * b) / divisor

fun multiplyDivideAdd(a: Float, b: Float, c: Float, offset: Float): Float =
    a * b / c + offset
