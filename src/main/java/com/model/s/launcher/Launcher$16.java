package com.model.s.launcher;

/** The Launcher's answer to the go button of its parallel-space tip (Hotseat$2 mode 9). */
final class Launcher$16 implements ParallelSpaceTipsDialog.OnGoButtonOnclickListener {
    final Launcher this$0;
    final ParallelSpaceTipsDialog val$dialog;

    Launcher$16(Launcher launcher, ParallelSpaceTipsDialog dialog) {
        this$0 = launcher;
        val$dialog = dialog;
    }
}
