/*
 * ViewModel holding three LazyValue fields. Each is made at construction by
 * AdPayloadCodec.createLazy from its own factory object.
 */
package wallpaper.picker;

import androidx.lifecycle.ViewModel;

import app.codec.AdPayloadCodec;
import app.lazy.LazyValue;

public final class PickerViewModel extends ViewModel {

    public final LazyValue lazyCategories;
    public final LazyValue lazyDetails;
    public final LazyValue lazyMain;


    public PickerViewModel() {
        lazyMain = AdPayloadCodec.createLazy(new androidx.room.k_2(6));
        lazyDetails = AdPayloadCodec.createLazy(new androidx.room.j_2(9));
        lazyCategories = AdPayloadCodec.createLazy(new androidx.room.k_2(7));
    }
}
