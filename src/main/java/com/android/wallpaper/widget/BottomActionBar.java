package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;

import actionbar.ActionType;

/**
 * The bar at the bottom of the customization picker: a back button (R.id.action_back), one button
 * per action (actionMap, also reached as actionViews; all hidden until a screen shows the ones it
 * offers), the actions' listeners, and a container for the content that an action shows above the
 * bar. A fragment that takes the bar
 * clears the listeners and content of the one before it.
 */
public class BottomActionBar extends FrameLayout {
    /** The state the bar's sheet starts in: hidden. */
    public static final int DEFAULT_STATE = 5;
    /** Set once the bar class is loaded; reading it makes sure the class is initialized. */
    public static final boolean initMarker = true;

    public final EnumMap<ActionType, View> actionMap = new EnumMap<>(ActionType.class);
    public final EnumMap actionViews = actionMap;
    public final EnumMap<ActionType, Object> actionListeners = new EnumMap<>(ActionType.class);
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
        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        for (ActionType type : ActionType.values()) {
            ImageView button = new ImageView(context);
            button.setImageResource(iconOf(type));
            button.setContentDescription(type.name());
            button.setVisibility(View.GONE);
            actions.addView(button);
            actionMap.put(type, button);
        }
        addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private static int iconOf(ActionType type) {
        switch (type) {
            case ROTATION:
                return android.R.drawable.ic_menu_rotate;
            case DELETE:
                return android.R.drawable.ic_menu_delete;
            case INFORMATION:
                return android.R.drawable.ic_menu_info_details;
            case EDIT:
                return android.R.drawable.ic_menu_edit;
            case CUSTOMIZE:
                return android.R.drawable.ic_menu_manage;
            case DOWNLOAD:
                return android.R.drawable.ic_menu_save;
            case PROGRESS:
                return android.R.drawable.ic_popup_sync;
            default:
                return android.R.drawable.ic_menu_send;
        }
    }

    /** The content views that actions have put in the container, by action. */
    public static final class ContentHolder {
        public final HashMap<Object, View> entries = new HashMap<>();
    }
}
