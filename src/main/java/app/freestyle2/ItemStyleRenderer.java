package app.freestyle2;

import android.content.Context;

import com.midelor.freestyle.bean.FreeStyleItemBean;

/** The renderer of one free style item chosen on the settings screen. */
public final class ItemStyleRenderer extends BaseStyleRenderer {
    public final Context context;
    public final FreeStyleItemBean item;

    public ItemStyleRenderer(Context context, FreeStyleItemBean item) {
        this.context = context;
        this.item = item;
    }
}
