package app.feed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** One page of the icon-shape pager: rows of shape buttons. */
class ColorSectionController(@JvmField val page: LinearLayout) : RecyclerView.ViewHolder(page)
