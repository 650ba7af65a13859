/*
 * Fills a RecyclerView list of clock themes. onCreateViewHolder inflates each row and saves its
 * info view's original background in a tag, and onBindViewHolder later rebuilds the row from the
 * ClockThemeItem at that position. Binding inflates the item's clock layout and, when the launcher
 * has a color scheme, either tints any AnalogClock children or clears their tint, depending on
 * tintEnabled. It then sets the row background, the applied badge and a click listener. Because
 * rows are recycled, binding resets the clock frame, the background and the badge instead of
 * assuming a fresh row.
 */
package app.task2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.IconCache;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.widget.ClockTintUtils;
import com.model.s.widget.clock.ClockSettingActivity;
import com.model.s10.launcher.R;

import listeners.ClockThemeClickListener;

import palette.ColorScheme;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class ClockThemeAdapter extends RecyclerView.Adapter<ClockViewHolder> {

    /**
     * Holds ClockThemeItem entries, which are cast on each bind; a null list shows as zero rows.
     */
    public ArrayList items;

    public ClockSettingActivity activity;

    public LayoutInflater inflater;

    /**
     * When true, the clock hands and dial get colors from the scheme; when false, binding clears
     * any tint instead.
     */
    public boolean tintEnabled;

    @Override
    public final long getItemId(int index) {
        // The position doubles as the stable id, so ids follow list order rather than the items
        // themselves.
        return index;
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(ClockViewHolder holder, int position) {
        View group = holder.itemView;
        FrameLayout clockInfo = group.findViewById(R.id.kk_clock_info);
        // A recycled row still holds the previous clock layout, so the frame is emptied here, and
        // the new layout is added only after tinting.
        clockInfo.removeAllViews();
        ClockThemeItem clockThemeItem = (ClockThemeItem) items.get(position);
        // The layout is inflated with no parent, so it is built on its own and attached to the
        // frame later.
        ViewGroup clockLayout = (ViewGroup) inflater.inflate(clockThemeItem.layoutId, null);
        // Clock hands and dial are only styled when the launcher provides a color scheme
        IconCache cache = LauncherAppState.INSTANCE.getNoCreate().getIconCache();
        if (cache != null) {
            try {
                if (cache.getColorScheme() != null) {
                    ColorScheme colors = cache.getColorScheme();
                    // Colors come from fixed slots: accent index 2 for the dial, main index 9 for
                    // the hour hand and main index 7 for the minute hand. A shorter list throws,
                    // the outer catch takes it, and the clock stays unstyled.
                    int clockDialColor = (Integer) colors.colorsAccent.get(2);
                    ArrayList<Integer> main = colors.colorsMain;
                    int hourHandColor = main.get(9);
                    int minuteHandColor = main.get(7);
                    for (int i = 0; i < clockLayout.getChildCount(); i++) {
                        View clockChild = clockLayout.getChildAt(i);
                        if (clockChild instanceof AnalogClock) {
                            AnalogClock clock = (AnalogClock) clockChild;
                            // When Utilities.ATLEAST_T is set, the AnalogClock tint-list setters
                            // are used; otherwise the private drawable fields are reached by
                            // reflection.
                            if (Utilities.ATLEAST_T) {
                                if (tintEnabled) {
                                    clock.setHourHandTintList(ColorStateList.valueOf(hourHandColor));
                                    // The clock that is the layout's second child (index 1) gets
                                    // the minute-hand color on its dial instead of the accent
                                    // color.
                                    if (i == 1) {
                                        clock.setDialTintList(ColorStateList.valueOf(minuteHandColor));
                                    } else {
                                        clock.setDialTintList(ColorStateList.valueOf(clockDialColor));
                                    }
                                    clock.setMinuteHandTintList(ColorStateList.valueOf(minuteHandColor));
                                } else {
                                    ClockTintUtils.resetHourHandTint(clock);
                                    ClockTintUtils.resetDialTint(clock);
                                    ClockTintUtils.resetMinuteHandTint(clock);
                                }
                            } else {
                                // The hour hand, the minute hand and the dial each sit in their
                                // own try, so a missing field or a null drawable skips only that
                                // part and the others are still tinted.
                                try {
                                    Field mHourHand = clock.getClass().getDeclaredField("mHourHand");
                                    mHourHand.setAccessible(true);
                                    Drawable hourHand = (Drawable) mHourHand.get(clock);
                                    if (tintEnabled) {
                                        // SRC_IN keeps the drawable's shape but replaces its
                                        // colors with the given one.
                                        hourHand.setColorFilter(new PorterDuffColorFilter(hourHandColor, PorterDuff.Mode.SRC_IN));
                                    } else {
                                        hourHand.clearColorFilter();
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    Field mMinuteHand = clock.getClass().getDeclaredField("mMinuteHand");
                                    mMinuteHand.setAccessible(true);
                                    Drawable minuteHand = (Drawable) mMinuteHand.get(clock);
                                    if (tintEnabled) {
                                        minuteHand.setColorFilter(new PorterDuffColorFilter(minuteHandColor, PorterDuff.Mode.SRC_IN));
                                    } else {
                                        minuteHand.clearColorFilter();
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    Field mDial = clock.getClass().getDeclaredField("mDial");
                                    mDial.setAccessible(true);
                                    Drawable dial = (Drawable) mDial.get(clock);
                                    if (tintEnabled) {
                                        if (i == 1) {
                                            dial.setColorFilter(new PorterDuffColorFilter(minuteHandColor, PorterDuff.Mode.SRC_IN));
                                        } else {
                                            dial.setColorFilter(new PorterDuffColorFilter(clockDialColor, PorterDuff.Mode.SRC_IN));
                                        }
                                    } else {
                                        dial.clearColorFilter();
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        clockInfo.addView(clockLayout);
        String themeKey = clockThemeItem.key;
        // Only the "more" entry sets a background here; other rows get back the layout's original
        // background.
        View clockInfoView = group.findViewById(R.id.kk_clock_info_view);
        // TextUtils.equals also accepts a null key, which falls through to the restore branch.
        if (TextUtils.equals(themeKey, "kk_clock_theme_key_default_more")) {
            clockInfoView.setBackgroundResource(R.drawable.switcher_clock_more_selector);
        } else {
            // The saved background is the one captured in onCreateViewHolder; restoring it removes
            // the more selector that a recycled row may still carry.
            clockInfoView.setBackground((Drawable) clockInfoView.getTag(R.id.kk_clock_info_view));
        }
        group.setTag(themeKey);
        ImageView clockApplyIcon = group.findViewById(R.id.kk_clock_apply_icon);
        // The badge is hidden with GONE rather than left alone, so a recycled row does not show a
        // previous item's applied state.
        if (clockThemeItem.isApplied) {
            clockApplyIcon.setVisibility(View.VISIBLE);
            clockApplyIcon.setImageResource(R.drawable.theme_apply_icon);
        } else {
            clockApplyIcon.setVisibility(View.GONE);
        }
        group.setOnClickListener(new ClockThemeClickListener(position, 2, this));
    }

    @Override
    public final ClockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.clock_theme_list_item, parent, false);
        View clockInfoView = view.findViewById(R.id.kk_clock_info_view);
        // Captured once per row, before any bind can replace it, so later binds can put the
        // layout's own background back.
        clockInfoView.setTag(R.id.kk_clock_info_view, clockInfoView.getBackground());
        return new ClockViewHolder(view);
    }
}
