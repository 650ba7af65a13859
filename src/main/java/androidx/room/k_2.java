package androidx.room;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Makes a state holder of the wallpaper picker's view model (wallpaper.picker.PickerViewModel) on
 * first use: kind 6 for its main state and 7 for its categories; each is a new, empty
 * MutableLiveData, as j_2 makes the picker's details.
 */
public final class k_2 implements Function0<Object> {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
