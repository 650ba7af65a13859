/*
 * Hosts a launcher search bar whose look follows three stored settings (background style, colour
 * and logo index) and sends taps to text search, voice search or the launcher. The constructor
 * inflates the layout, finds its views, loads the logo resource id arrays and attaches the click
 * and ripple listeners. It then calls refreshSearchBar, which hides the four containers and shows
 * the one the background style picks. While the view is attached, a preference listener reruns
 * refreshSearchBar when any of the three setting keys changes. For background styles 3 and 4,
 * attaching also posts dateUpdater and registers dateChangeReceiver for date, time and timezone
 * broadcasts, and detaching removes them.
 */
package app.search;

import app.dispatch.DispatchRunnable;
import app.task.DispatchHolder;
import app.task.MultiActionReceiver;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.example.search.view.RippleView;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.SearchDrawable;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.widget.search.SearchPictureView;
import com.model.s10.launcher.R;
import com.weather.widget.CustomInspectLiuDigitalClock;

import java.util.Calendar;

public final class SearchWidgetView extends LauncherKKWidgetHostView implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * Background style read by refreshSearchBar: 6 and 7 show the picture view, 3 and 4 the date
     * layout, 5 the no-background layout, and any other value the plain bar.
     */
    public int barBackground;
    /**
     * Colour applied to the date and clock texts, and used as the tint for the no-background
     * drawables of logos other than 0 and 2.
     */
    public int barColor;
    public final TextView dayView;
    public final ImageView noBgBox;
    public final ImageView noBgLogo;
    public final ImageView voiceButtonLogo;
    public final ImageView searchButtonLogo;
    public final ImageView noBgVoice;
    /**
     * True from registration in onAttachedToWindow until onDetachedFromWindow unregisters, so the
     * receiver is never registered or unregistered twice.
     */
    public boolean receiverRegistered;
    /**
     * Posted on the view's handler at attach for styles 3 and 4, and removed at detach.
     */
    public final DispatchRunnable dateUpdater;
    public final View searchWidget;
    public final View gSearchView;
    public final View gContent;
    public final View noBgContent;
    public final Context context;
    public final Handler handler;


    public final MultiActionReceiver dateChangeReceiver;
    public final CustomInspectLiuDigitalClock weatherClock;
    /**
     * Resource ids from the pref_search_logo array, indexed by logoIndex. An entry that isn't a
     * resource reads as 0.
     */
    public final int[] searchLogoIds;


    /**
     * Mic resource ids from pref_mic_logo, indexed by the same logoIndex as searchLogoIds.
     */
    public final int[] micLogoIds;
    public final View voiceButtonContainer;
    public final SearchPictureView pictureView;
    public final TextView yearView;

    public int logoIndex;
    /**
     * Width of gSearchView captured the first time a style 3 or 4 refresh runs. Later refreshes
     * restore it before any 100dp override, so the override doesn't stick.
     */
    private Integer defaultSearchWidth;
    public SearchWidgetView(Context context) {
        super(context, null);
        // A single long-click listener is shared by all three ripple views.
        NoopLongClickListener noopLongClickListener = new NoopLongClickListener();
        this.dateChangeReceiver = new MultiActionReceiver(this, 1);
        this.context = context;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_bar_layout_widget, this);
        RippleView rippleView = (RippleView) findViewById(R.id.search_widget_date);
        rippleView.setOnLongClickListener(noopLongClickListener);
        rippleView.rippleListener = new DateTapListener(context);
        RippleView rippleView2 = (RippleView) findViewById(R.id.search_widget_short);
        rippleView2.setOnLongClickListener(noopLongClickListener);
        rippleView2.rippleListener = new DispatchHolder(this, 1, context, false);
        RippleView rippleView3 = (RippleView) findViewById(R.id.search_widget_button_container);
        rippleView3.setOnLongClickListener(noopLongClickListener);
        rippleView3.rippleListener = new ScheduleLayoutManager(0, this, context);
        View voiceContainer = findViewById(R.id.voice_widget_button_container);
        this.voiceButtonContainer = voiceContainer;
        voiceContainer.setOnClickListener(new SearchWidgetClickListener(this, 0));
        // The no-argument Handler binds to the looper of the thread that builds the view.
        this.handler = new Handler();
        this.dateUpdater = new DispatchRunnable(this, 1);
        this.pictureView = (SearchPictureView) findViewById(R.id.search_picture);
        this.searchWidget = findViewById(R.id.search_widget);
        this.gContent = findViewById(R.id.search_widget_g_content);
        this.noBgContent = findViewById(R.id.search_widget_no_bg_content);
        this.dayView = (TextView) findViewById(R.id.day);
        this.yearView = (TextView) findViewById(R.id.year);
        this.weatherClock = (CustomInspectLiuDigitalClock) findViewById(R.id.weather_custom);
        this.gSearchView = findViewById(R.id.search_widget_g);
        this.searchButtonLogo = (ImageView) rippleView3.findViewById(R.id.search_widget_button);
        this.voiceButtonLogo = (ImageView) voiceContainer.findViewById(R.id.voice_widget_button);
        this.noBgLogo = (ImageView) findViewById(R.id.search_no_bg_logo);
        this.noBgVoice = (ImageView) findViewById(R.id.search_no_bg_voice);
        this.noBgBox = (ImageView) findViewById(R.id.search_no_bg_box);
        // Copies each resource id out, then recycles the TypedArray. The TypedArray can't be read
        // after recycle, so the ids must be copied first.
        TypedArray logoArray = getResources().obtainTypedArray(R.array.pref_search_logo);
        int length = logoArray.length();
        int[] searchIds = new int[length];
        for (int i = 0; i < length; i++) {
            searchIds[i] = logoArray.getResourceId(i, 0);
        }
        logoArray.recycle();
        this.searchLogoIds = searchIds;
        TypedArray micArray = getResources().obtainTypedArray(R.array.pref_mic_logo);
        int length2 = micArray.length();
        int[] micIds = new int[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            micIds[i2] = micArray.getResourceId(i2, 0);
        }
        micArray.recycle();
        this.micLogoIds = micIds;
        // The no-background and picture views are null-checked because findViewById returns null
        // for any view the layout lacks.
        View view = this.noBgBox;
        if (view != null) {
            view.setOnClickListener(new LauncherClickListener(this, 0));
        }
        SearchPictureView searchPictureView = this.pictureView;
        if (searchPictureView != null) {
            searchPictureView.setOnClickListener(new SearchWidgetClickListener(this, 1));
        }
        ImageView imageView = this.noBgLogo;
        if (imageView != null) {
            imageView.setOnClickListener(new LauncherClickListener(this, 1));
        }
        ImageView imageView2 = this.noBgVoice;
        if (imageView2 != null) {
            imageView2.setOnClickListener(new SearchWidgetClickListener(this, 2));
        }
        // Runs last because it indexes searchLogoIds and micLogoIds and uses every view field set
        // above.
        refreshSearchBar();
    }

    /**
     * Only a Launcher context can start the search; for any other context this does nothing.
     */
    public static void launchSearch(SearchWidgetView widget, Context context) {
        if (context instanceof Launcher) {
            Launcher launcher = (Launcher) context;
            launcher.setRecentAppsToSearchPage();
            launcher.startSearch(null, false, null, true);
        }
    }

    /**
     * Fills the day and year texts only for backgrounds 3 and 4. Every clock and date text gets
     * barColor.
     */
    public final void updateDateTextViews() {
        TextView yearLinkTextView = this.yearView;
        TextView dayTextView = this.dayView;
        CustomInspectLiuDigitalClock weatherCustomDigitalClock = this.weatherClock;
        // The month counts from 0 and the day of week from 1 (Sunday). So Sunday reads weeks[0]
        // and January reads short_months[0].
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Stays null for styles other than 3 and 4, so setText(null) then leaves the day text
        // empty.
        String str = null;
        int i = this.barBackground;
        if (i == 3) {
            String[] weekArray = getResources().getStringArray(R.array.weeks);
            String[] monthNumberArray = getResources().getStringArray(R.array.short_months);
            // Example: for a Wednesday, DAY_OF_WEEK is 4, so style 3 reads weeks[3] for the year
            // line.
            str = String.format(getResources().getString(R.string.month_and_day), monthNumberArray[month], Integer.valueOf(day));
            yearLinkTextView.setText(String.format(getResources().getString(R.string.week_and_year), weekArray[week - 1], Integer.valueOf(year)));
        } else if (i == 4) {
            String[] weekArray = getResources().getStringArray(R.array.first_weeks);
            String[] monthArray = getResources().getStringArray(R.array.short_months);
            // Style 4 uses the first_weeks array, with the week and day on the day line and the
            // year and month on the year line.
            str = String.format(getResources().getString(R.string.week_and_day), weekArray[week - 1], Integer.valueOf(day));
            yearLinkTextView.setText(String.format(getResources().getString(R.string.year_and_month), Integer.valueOf(year), monthArray[month]));
        }
        dayTextView.setText(str);
        dayTextView.setTextColor(this.barColor);
        yearLinkTextView.setTextColor(this.barColor);
        // Sizes use the launcher's icon text size, already in pixels. If the launcher
        // can't be reached, sizes stay unchanged and only the colours below apply.
        try {
            // If weatherClock is null, reading temperatureTv throws inside this try. The catch
            // absorbs it after the year text is already sized. The day text is never resized here.
            float f = Launcher.getLauncher(this.context).getDeviceProfile().iconTextSizePx;
            yearLinkTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, f);
            TextView textView = weatherCustomDigitalClock.temperatureTv;
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, f);
            }
        } catch (Exception unused) {
        }
        CustomInspectLiuDigitalClock weatherCustomDigitalClock2 = this.weatherClock;
        if (weatherCustomDigitalClock2 != null) {
            weatherCustomDigitalClock2.updateTextColor(this.barColor);
            TextView weatherTempTextView = (TextView) weatherCustomDigitalClock2.findViewById(R.id.digital_clock_temperature);
            if (weatherTempTextView != null) {
                weatherTempTextView.setTextColor(this.barColor);
            }
            TextView lunarTextView = (TextView) weatherCustomDigitalClock2.findViewById(R.id.digital_clock_calendar);
            if (lunarTextView != null) {
                lunarTextView.setTextColor(this.barColor);
            }
        }
        // Searched across the whole widget tree, not just inside the weather clock.
        TextView timeTextView = (TextView) findViewById(R.id.digital_clock);
        if (timeTextView != null) {
            timeTextView.setTextColor(this.barColor);
        }
    }


    /**
     * First sends the voice search intent pinned to the global search activity's package. If
     * nothing there handles it, retries unpinned so any handler can, and toasts when that also
     * fails.
     */
    public final void launchVoiceSearch() {
        Context context = this.context;
        try {
            // getGlobalSearchActivity can return null when no global search activity is set. The
            // intent then goes out without a package.
            ComponentName searchActivity = ((SearchManager) context.getSystemService(Context.SEARCH_SERVICE)).getGlobalSearchActivity();
            Intent intent = new Intent("android.speech.action.WEB_SEARCH");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (searchActivity != null) {
                intent.setPackage(searchActivity.getPackageName());
            }
            // startActivityFromWidget doesn't catch ActivityNotFoundException, so a pinned package
            // with no voice handler lands in the catch below. A false return from a
            // SecurityException is not retried.
            startActivityFromWidget(null, intent, "onClickVoiceButton");
        } catch (ActivityNotFoundException unused) {
            Intent intent2 = new Intent("android.speech.action.WEB_SEARCH");
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Remains false when the retry throws ActivityNotFoundException or
            // startActivityFromWidget returns false.
            boolean started = false;
            try {
                started = startActivityFromWidget(null, intent2, "onClickVoiceButton");
            } catch (ActivityNotFoundException unused2) {
            }
            if (!started) {
                Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void refreshSearchBar() {
        // Stops before any visibility change when gContent is absent from the inflated layout.
        if (this.gContent == null) {
            return;
        }
        // Hides every container so each branch below only makes its own one visible.
        this.pictureView.setVisibility(View.GONE);
        this.gContent.setVisibility(View.GONE);
        this.noBgContent.setVisibility(View.GONE);
        this.searchWidget.setVisibility(View.GONE);
        // All three settings are read fresh here, so the fields always match storage after a
        // refresh.
        int searchBarBackground = SettingData.getSearchBarBg(getContext());
        this.barBackground = searchBarBackground;
        this.barColor = SettingData.getSearchBarColor(getContext());
        this.logoIndex = SettingData.getSearchBarLogo(getContext());
        Context context = getContext();
        int i = this.barBackground;
        // The drawable built from the three settings is used only by the style 3/4 branch and the
        // plain bar. Styles 5, 6 and 7 ignore it.
        SearchDrawable searchDrawable = new SearchDrawable(context, i, this.barColor, this.logoIndex);
        // The picture styles show only pictureView, styled from the background and colour, and
        // return early.
        if (i == 6 || i == 7) {
            this.pictureView.setVisibility(View.VISIBLE);
            SearchPictureView pictureView = this.pictureView;
            int i2 = this.barBackground;
            pictureView.applyStyle(i2, this.barColor);
            return;
        }
        if (i == 3 || i == 4) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (this.gSearchView.getLayoutParams());
            // The first captured width is kept for good, so it always holds the layout's own width
            // rather than a 100dp value set later.
            if (this.defaultSearchWidth == null) {
                this.defaultSearchWidth = layoutParams.width;
            }
            layoutParams.width = this.defaultSearchWidth;
            int i2 = this.logoIndex;
            // Example: logo 2 or 3 narrows the view to 100dp. Switching back to logo 0 restores
            // defaultSearchWidth, because the width is reset just above.
            if (i2 >= 2) {
                if (i2 <= 3) {
                    layoutParams.width = Utilities.pxFromDp(100.0f, getResources().getDisplayMetrics());
                }
            }
            // updateDateTextViews branches on barBackground, which was set earlier in this
            // refresh.
            updateDateTextViews();
            this.gSearchView.setBackgroundDrawable(searchDrawable);
            this.gContent.setVisibility(View.VISIBLE);
            return;
        }
        if (i == 5) {
            int i3 = this.logoIndex;
            // When logoIndex is past the end of either array, the no-background drawables keep
            // their old images, but the container is still shown.
            if (i3 < this.searchLogoIds.length && i3 < this.micLogoIds.length) {
                int searchLogo = this.searchLogoIds[i3];
                Context parentContext = this.context;
                Drawable searchDrawable2 = ContextCompat.getDrawable(parentContext, searchLogo);
                Drawable micDrawable = ContextCompat.getDrawable(parentContext, this.micLogoIds[i3]);
                // Logos 0 and 2 use their drawables untinted with the colour box. Every other logo
                // gets the plain box, and all three images are tinted with barColor.
                if (i3 == 0 || i3 == 2) {
                    Drawable boxDrawable = ContextCompat.getDrawable(parentContext, R.drawable.search_no_bg_color_box);
                    this.noBgLogo.setBackgroundDrawable(searchDrawable2);
                    this.noBgVoice.setBackgroundDrawable(micDrawable);
                    this.noBgBox.setBackgroundDrawable(boxDrawable);
                } else {
                    Drawable boxDrawable = ContextCompat.getDrawable(parentContext, R.drawable.search_no_bg_box);
                    View view = this.noBgLogo;
                    int logoColor = this.barColor;
                    // DrawableCompat.wrap returns a drawable that accepts setTint on every
                    // platform level the library supports.
                    Drawable logoDrawableTinted = DrawableCompat.wrap(searchDrawable2);
                    DrawableCompat.setTint(logoDrawableTinted, logoColor);
                    view.setBackgroundDrawable(logoDrawableTinted);
                    View view2 = this.noBgVoice;
                    int voiceColor = this.barColor;
                    Drawable voiceDrawableTinted = DrawableCompat.wrap(micDrawable);
                    DrawableCompat.setTint(voiceDrawableTinted, voiceColor);
                    view2.setBackgroundDrawable(voiceDrawableTinted);
                    View view3 = this.noBgBox;
                    int boxColor = this.barColor;
                    Drawable boxDrawableTinted = DrawableCompat.wrap(boxDrawable);
                    DrawableCompat.setTint(boxDrawableTinted, boxColor);
                    view3.setBackgroundDrawable(boxDrawableTinted);
                }
            }
            this.noBgContent.setVisibility(View.VISIBLE);
            return;
        }
        // Reached for any style other than 3 to 7, and shows the plain bar with the settings
        // drawable as its background.
        View view4 = this.searchWidget;
        if (view4 != null) {
            view4.setVisibility(View.VISIBLE);
            this.searchWidget.setBackgroundDrawable(searchDrawable);
        }
        ImageView imageView = this.searchButtonLogo;
        if (imageView != null) {
            int i4 = this.logoIndex;
            // Logo 4 uses search_logo_small instead of its array entry. Every other index reads
            // searchLogoIds, so logoIndex must be inside that array here.
            if (i4 == 4) {
                imageView.setImageResource(R.drawable.search_logo_small);
            } else {
                imageView.setImageResource(this.searchLogoIds[i4]);
            }
        }
        ImageView imageView2 = this.voiceButtonLogo;
        if (imageView2 != null) {
            // micLogoIds is indexed even for logo 4, so it needs an entry at every stored logo
            // index.
            imageView2.setImageResource(this.micLogoIds[this.logoIndex]);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Reads the stored style rather than barBackground. The date updates are set up only when
        // attaching while style 3 or 4 is stored.
        if (SettingData.getSearchBarBg(getContext()) == 3 || SettingData.getSearchBarBg(getContext()) == 4) {
            Handler handler = this.handler;
            if (handler != null) {
                DispatchRunnable dispatchRunnable = this.dateUpdater;
                if (dispatchRunnable != null) {
                    // Queues one run of dateUpdater on the next pass of the handler's looper.
                    handler.post(dispatchRunnable);
                }
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.DATE_CHANGED");
            intentFilter.addAction("android.intent.action.TIME_SET");
            intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            // The guard keeps a repeated attach from registering twice, and callbacks run on this
            // view's handler.
            if (!this.receiverRegistered) {
                Context context = getContext();
                MultiActionReceiver multiActionReceiver = this.dateChangeReceiver;
                Handler handler2 = getHandler();
                // Exported, because the date, time and timezone actions are system broadcasts.
                // Passing the view's handler keeps callbacks on the UI thread.
                ContextCompat.registerReceiver(context, multiActionReceiver, intentFilter, null, handler2, ContextCompat.RECEIVER_EXPORTED);
                this.receiverRegistered = true;
            }
        }
        // Registered on each attach and unregistered on each detach, so refreshes from setting
        // changes happen only while the view is on screen.
        PreferenceManager.getDefaultSharedPreferences(this.context).registerOnSharedPreferenceChangeListener(this);
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered,
        // so the flag guards it. Clearing it lets the next attach register again.
        if (this.receiverRegistered) {
            getContext().unregisterReceiver(this.dateChangeReceiver);
            this.receiverRegistered = false;
        }
        Handler handler = this.handler;
        if (handler != null) {
            DispatchRunnable dispatchRunnable = this.dateUpdater;
            if (dispatchRunnable != null) {
                // Drops dateUpdater if it is still queued from the attach.
                handler.removeCallbacks(dispatchRunnable);
            }
        }
        PreferenceManager.getDefaultSharedPreferences(this.context).unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // TextUtils.equals treats a null key as a mismatch without throwing. Changes to keys other
        // than these three are ignored.
        if (TextUtils.equals(str, "pref_search_bar_background") || TextUtils.equals(str, "pref_search_bar_color") || TextUtils.equals(str, "pref_search_bar_logo")) {
            refreshSearchBar();
        }
    }

    /**
     * Returns true once startActivity returns normally. A SecurityException shows a toast and
     * logs, then returns false. A NullPointerException prints its trace and returns false.
     * ActivityNotFoundException is not caught and reaches the caller.
     */
    public final boolean startActivityFromWidget(View view, Intent intent, Object obj) {
        // addFlags keeps any flags the caller already set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = this.context;
        try {
            context.startActivity(intent);
            return true;
        } catch (SecurityException e) {
            Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e("SearchWidgetView", "Launcher does not have the permission to launch " + intent + ". Make sure to create a MAIN intent-filter for the corresponding activity or use the exported attribute for this activity. tag=onClickVoiceButton intent=" + intent, e);
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }
}
