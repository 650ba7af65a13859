package com.model.s.launcher;

/** The drawer's sort choice: owner of the sort list's change listener (Folder$5$1, last type). */
final class AppsCustomizeTabHost$3 {
    final AppsCustomizeTabHost this$0;

    AppsCustomizeTabHost$3(AppsCustomizeTabHost host) {
        this$0 = host;
    }
}
