package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The bar at the bottom of the customization picker: a back button (R.id.action_back), the
 * buttons of the bar's actions (actionViews, keyed by action, with their listeners), and a
 * container for the content that an action shows above the bar. A fragment that takes the bar
 * clears the listeners and content of the one before it.
 */
public class BottomActionBar extends FrameLayout {
    /** The state the bar's sheet starts in: hidden. */
    public static final int DEFAULT_STATE = 5;
    /** Set once the bar class is loaded; reading it makes sure the class is initialized. */
    public static final boolean initMarker = true;

    public final HashMap<Object, View> actionViews = new HashMap<>();
    public final HashMap<Object, Object> actionListeners = new HashMap<>();
    public final ArrayList<Object> selectedListeners = new ArrayList<>();
    public final ArrayList<Object> visibilityListeners = new ArrayList<>();
    public final FrameLayout contentContainer;
    public final ContentHolder contentHolder = new ContentHolder();

    public BottomActionBar(Context context) {
        this(context, null);
    }

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ImageView back = new ImageView(context);
        back.setId(R.id.action_back);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    /** The content views that actions have put in the container, by action. */
    public static final class ContentHolder {
        public final HashMap<Object, View> entries = new HashMap<>();
    }
}
