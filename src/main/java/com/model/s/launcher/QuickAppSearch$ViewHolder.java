package com.model.s.launcher;

/** One cached cell of the quick search grid. */
final class QuickAppSearch$ViewHolder {
    BubbleTextView mAppIconTitleIntent;
}
