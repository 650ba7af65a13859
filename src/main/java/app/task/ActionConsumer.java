/*
 * Wraps a stored object and a context as a Consumer whose behaviour is picked by an integer kind.
 * For kind 0 it takes an orientation value, applies it to the activity held as context, and then
 * clears the pending orientation on the wrapped WallpaperTarget.
 */
package app.task;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.widget.BottomActionBar;

import java.util.Optional;

import imageloader.config.Checks;

public final class ActionConsumer implements java.util.function.Consumer {
    public final Object wrapped;
    public final int kind;
    public final Context context;

    public ActionConsumer(Object wrapped, Context context, int kind) {
        this.kind = kind;
        this.wrapped = wrapped;
        this.context = context;
    }

    public final java.util.function.Consumer andThen(java.util.function.Consumer consumer) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return java.util.function.Consumer.super.andThen(consumer);
            default:
                return java.util.function.Consumer.super.andThen(consumer);
        }
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                WallpaperTarget wallpaperTarget = (WallpaperTarget) this.wrapped;
                FragmentActivity fragmentActivity = (FragmentActivity) this.context;
                // Only requests the orientation when it differs from the current one, so an
                // unchanged value makes no extra call to the activity.
                if (fragmentActivity.getRequestedOrientation() != num.intValue()) {
                    fragmentActivity.setRequestedOrientation(num.intValue());
                }
                // Cleared whether or not a change was made, so the target never keeps a pending
                // orientation once one has been delivered.
                wallpaperTarget.pendingOrientation = Optional.empty();
                return;
            default:
                Checks.checkNotNull(obj);
                ((BottomActionBar) this.wrapped).getClass();
                throw null;
        }
    }
}
