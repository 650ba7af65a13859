/*
 * One class plays three roles chosen by kind, and the meaning of the untyped target and data
 * fields depends on which constructor built it. Kind 2 ties a page of an icon-pack pager to a page
 * indicator: onPageChanged forwards the page only while the pager's current item equals the stored
 * position. Kind 0 holds an HTTP protocol, status code and message and renders them as a status
 * line in toString. Kind 1 holds only a position. The companion checks whether a header list
 * already has a header with the same name.
 */
package app.pager

import android.text.TextUtils
import com.android.customization.model.color.PageChangeCallback
import com.android.wallpaper.widget.PageIndicator
import d0.IconPackOptions
import i5.HttpHeader
import app.http.HttpVersion

public class PagerIndicatorSync : PageChangeCallback {

    @JvmField
    public val kind: Int

    @JvmField
    public var position: Int = 0

    @JvmField
    public var target: Any? = null

    @JvmField
    public var data: Any? = null

    /**
     * Sets only kind; flag is not stored, so position stays 0 and target and data stay null.
     */
    public constructor(kind: Int, flag: Byte) {
        this.kind = kind
    }

    public constructor(protocol: HttpVersion?, code: Int, message: String?) {
        this.kind = 0
        this.data = protocol
        this.position = code
        this.target = message
    }

    public constructor(options: IconPackOptions?, position: Int, indicator: PageIndicator?) {
        this.kind = 2
        this.target = options
        this.position = position
        this.data = indicator
    }

    public constructor(position: Int) {
        this.kind = 1
        this.position = position
    }

    /**
     * Requires a kind 2 instance: target must be an IconPackOptions and data a PageIndicator, or
     * the casts throw.
     */
    override fun onPageChanged(page: Int) {
        if ((this.target as IconPackOptions).viewPager.currentItem == this.position) {
            (this.data as PageIndicator).updatePage(page)
        }
    }

    public override fun toString(): String {
        return when (this.kind) {
            0 -> {
                // Status line: "<protocol> <code> <message>"
                val c = StringBuilder()
                val http10 = HttpVersion.HTTP_1_0
                // Compared by identity, so any protocol other than HTTP_1_0, null included, prints
                // as HTTP/1.1; for example HTTP_1_0, 404, "Not Found" gives "HTTP/1.0 404 Not
                // Found".
                if (this.data === http10) {
                    c.append("HTTP/1.0")
                } else {
                    c.append("HTTP/1.1")
                }
                c.append(' ')
                c.append(this.position)
                c.append(' ')
                // A null message appends the text "null".
                c.append(this.target as String?)
                c.toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Matches on name alone through TextUtils.equals, which counts two null names as equal;
         * header values are ignored and an empty list gives false.
         */
        @JvmStatic
        public fun containsHeader(list: ArrayList<HttpHeader>, header: HttpHeader): Boolean {
            for (item in list) {
                if (TextUtils.equals(item.name, header.name)) {
                    return true
                }
            }
            return false
        }
    }
}
