package com.model.s.launcher;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed letters of a search field in capitals (mode 1); the text itself keeps the lower
 * case letters the keys typed. Any other mode shows the text as it is.
 */
final class AppsCustomizePagedView$TransInformation extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    final int mode;

    AppsCustomizePagedView$TransInformation(int mode) {
        this.mode = mode;
    }

    @Override
    protected char[] getOriginal() {
        return mode == 1 ? LOWER : new char[0];
    }

    @Override
    protected char[] getReplacement() {
        return mode == 1 ? UPPER : new char[0];
    }
}
