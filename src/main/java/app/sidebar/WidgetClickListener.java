/*
 * Click handler shared by two kinds of views, chosen by mode: mode 0 opens the suggestion at
 * position in a SuggestionsAdapter, and any other mode toggles the tag at position in a
 * FlowLayout. The target is cast to the type its mode expects; in mode 0 a bad cast is caught and
 * printed, in other modes it propagates from onClick.
 */
package app.sidebar;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.model.s.launcher.LauncherSetting;
import com.model.s10.launcher.R;

import java.util.Objects;

public final class WidgetClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    public WidgetClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    public final void onClick(View view) {
        int position = this.position;
        Object target = this.target;
        switch (mode) {
            case 0: {
                SuggestionsAdapter adapter = (SuggestionsAdapter) target;
                try {
                    Intent intent = ((SuggestionItem) adapter.items.get(position)).info.intent;
                    String key = ((SuggestionItem) adapter.items.get(position)).componentKey;
                    Objects.toString(intent);
                    // Items keyed by the launcher's own package are matched on the intent's text:
                    // one containing launcher_setting opens launcher settings, else one containing
                    // theme opens the theme store tab, checked in that order.
                    if (TextUtils.equals(key, "com.model.s10.launcher")) {
                        if (null != intent) {
                            String intentStr = intent.toString();
                            if (intentStr.contains("launcher_setting")) {
                                LauncherSetting.startLauncherSetting(adapter.context);
                                return;
                            } else if (intentStr.contains("theme")) {
                                KKStoreTabHostActivity.openStoreTab(adapter.context, null, 0, false);
                                return;
                            }
                        }
                    }
                    // Otherwise the item's own intent is started when present; a failure here
                    // falls through to the component-key fallback.
                    try {
                        Intent intent2 = ((SuggestionItem) adapter.items.get(position)).info.intent;
                        if (null != intent2) {
                            adapter.context.startActivity(intent2);
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                    // Fallback: the key is parsed as a flattened component name such as pkg/.Main
                    // and launched with a restart-task intent limited to that component's package.
                    ComponentName cn = ComponentName.unflattenFromString(key);
                    if (null != cn) {
                        Intent intent2 = Intent.makeRestartActivityTask(cn);
                        if (null != intent2) {
                            try {
                                intent2.setPackage(intent2.getComponent().getPackageName());
                                adapter.context.startActivity(intent2);
                            } catch (Exception ignored) {
                            }
                        }
                    }

                } catch (Throwable throwable) {
                    // Any failure, including a bad position or cast, is only printed and the click
                    // ends here.
                    throwable.printStackTrace();
                }
                break;
            }
            default: {
                FlowLayout layout = (FlowLayout) target;
                // Set before the loop and cleared inside it only when the tap deselects the tapped
                // tag.
                layout.selectedTag = String.valueOf(position);
                // Every child must be a TextView; each child other than the tapped one is
                // deselected and reset to black text.
                for (int i = 0; i < layout.getChildCount(); i++) {
                    TextView childView = (TextView) layout.getChildAt(i);
                    if (i != position) {
                        childView.setSelected(false);
                        childView.setTextColor(layout.getResources().getColor(R.color.color_black));
                    } else {
                        // tapping the selected tag again clears the selection
                        if (childView.isSelected()) {
                            layout.selectedTag = null;
                            layout.noneSelected = true;
                            childView.setSelected(false);
                            childView.setTextColor(layout.getResources().getColor(R.color.color_black));
                        } else {
                            // noneSelected records whether the tap left no tag selected.
                            layout.noneSelected = false;
                            childView.setSelected(true);
                            childView.setTextColor(layout.getResources().getColor(R.color.color_white));
                        }
                    }
                }
            }
        }
    }
}
