package config;

import androidx.lifecycle.MutableLiveData;

/** One live value shared by the screens that watch it. */
public final class LiveDataHolder {
    public static final MutableLiveData<Object> liveData = new MutableLiveData<>();

    private LiveDataHolder() {
    }
}
