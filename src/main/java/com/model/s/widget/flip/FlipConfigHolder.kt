package com.model.s.widget.flip

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The save row of a flip widget's settings, tied to its sheet. */
class FlipConfigHolder(view: View, @JvmField val optionConfigBottomSheetFragment: FlipWidgetConfigBottomSheet) :
    RecyclerView.ViewHolder(view)
