package com.model.s.launcher;

/** One cached cell of the T9 search grid. */
final class TNineAppSearch$ViewHolder {
    BubbleTextView mAppIconTitleIntent;
}
