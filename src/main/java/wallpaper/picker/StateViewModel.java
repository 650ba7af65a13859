/*
 * ViewModel exposing a state LiveData held in a LazyValue. HomePreviewSection observes it and
 * removes its observer on release.
 */
package wallpaper.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.codec.AdPayloadCodec;
import app.lazy.LazyValue;

public final class StateViewModel extends ViewModel {

    public final LazyValue lazyLiveData;


    public StateViewModel() {
        this.lazyLiveData = AdPayloadCodec.createLazy(new androidx.room.j_2(10));
    }

    /**
     * Casts the LazyValue's content to MutableLiveData. Content of any other type fails here with
     * a ClassCastException.
     */
    public final MutableLiveData getStateLiveData() {
        return (MutableLiveData) this.lazyLiveData.getValue();
    }
}
