package b;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/** Toast helper for Android 7.0/7.1, where a toast shown after its window token died crashes the app. */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    /**
     * Wraps the toast's internal handler so that the BadTokenException thrown when the toast's
     * window is added too late is dropped instead of crashing. A toast whose fields can't be reached
     * is left as it is.
     */
    public static void patchToast(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            if (handler != null && !(handler instanceof SafeHandler)) {
                handlerField.set(tn, new SafeHandler(handler));
            }
        } catch (Exception ignored) {
        }
    }

    private static final class SafeHandler extends Handler {
        private final Handler wrapped;

        SafeHandler(Handler wrapped) {
            super(wrapped.getLooper());
            this.wrapped = wrapped;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            wrapped.handleMessage(msg);
        }
    }
}
