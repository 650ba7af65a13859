package mirevel;

/**
 * Deferred app-open work of a slot. Mode 0 (two seconds after an app-open ad was wanted but none
 * was ready): shows it if one has come in since, else asks for one. Mode 1 (realme devices, posted
 * to the decor view): the app-open attempt that onStart would have made.
 */
public final class AdDelayedRunnable implements Runnable {
    public final AppAdSlot slot;
    public final int mode;

    public AdDelayedRunnable(AppAdSlot slot, int mode) {
        this.slot = slot;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1 || slot.isAppOpenReady()) {
            slot.showAppOpenAd();
        } else if (AdManager.application != null) {
            slot.preload(AdManager.application);
        }
    }
}
