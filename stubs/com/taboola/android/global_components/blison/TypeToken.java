// Stands for the type token that the Taboola Android SDK carries (a copy of Gson's TypeToken,
// com.taboola:android-sdk, not served): a subclass's type argument, read as the field a.
package com.taboola.android.global_components.blison;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {
    public final Type a;

    protected TypeToken() {
        a = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
