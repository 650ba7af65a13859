package com.model.s.launcher;

/**
 * The drawer's icon-background colour choice: owner of the colour picker's change listener
 * (Folder$5$1 type 1), with the icon-background style that was set before the picker opened.
 */
final class AppsCustomizeTabHost$10 {
    final AppsCustomizeTabHost this$0;
    final String val$styleBefore;

    AppsCustomizeTabHost$10(AppsCustomizeTabHost host, String styleBefore) {
        this$0 = host;
        val$styleBefore = styleBefore;
    }
}
