package androidx.room;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Makes the state holder of a wallpaper picker view model on first use: kind 8 for the section
 * model, 9 for the picker's details and 10 for the state model; each is a new, empty
 * MutableLiveData.
 */
public final class j_2 implements Function0<Object> {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
