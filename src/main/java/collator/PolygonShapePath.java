package collator;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The views that take the navigation bar inset as extra bottom margin. Each view's own bottom
 * margin is kept when it is added, so the inset is added to that base on every pass.
 */
public class PolygonShapePath extends ArrayList<View> {
    public final HashMap<View, Integer> margins = new HashMap<>();

    @Override
    public boolean add(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        margins.put(view, lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).bottomMargin : 0);
        return super.add(view);
    }
}
