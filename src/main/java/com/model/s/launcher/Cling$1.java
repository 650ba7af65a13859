package com.model.s.launcher;

/**
 * Runnable chosen by kind. Kind 26 collects the quick search panel's "special apps" (the apps
 * whose title starts with a digit) off the main thread.
 */
final class Cling$1 implements Runnable {
    final Object target;
    final int kind;

    Cling$1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26: {
                QuickAppSearch search = (QuickAppSearch) target;
                QuickAppSearch.setSpecialApps(search, QuickAppSearch.getDigitApps(search));
                break;
            }
            default:
                break;
        }
    }
}
