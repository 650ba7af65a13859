/*
 * ViewModel with a single LazyValue, made by AdPayloadCodec.createLazy when the model is
 * constructed.
 */
package wallpaper.picker;

import androidx.lifecycle.ViewModel;

import app.codec.AdPayloadCodec;
import app.lazy.LazyValue;

public final class SectionViewModel extends ViewModel {

    public final LazyValue lazyState = AdPayloadCodec.createLazy(new androidx.room.j_2(8));
}
