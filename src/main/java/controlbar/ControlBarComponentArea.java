package controlbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The control center's row that holds the compact volume and brightness bars. */
public class ControlBarComponentArea extends LinearLayout {
    public ControlBarComponentArea(Context context) {
        super(context);
    }

    public ControlBarComponentArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
