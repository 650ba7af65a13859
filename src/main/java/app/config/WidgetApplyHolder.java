package app.config;

import androidx.lifecycle.MutableLiveData;

/** Publishes the last widget config that a theme applied (type, name, url), wrapped, to whoever observes it. */
public final class WidgetApplyHolder {
    public static final MutableLiveData<Object> data = new MutableLiveData<>();

    private WidgetApplyHolder() {
    }
}
