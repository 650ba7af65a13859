/*
 * Builds a launcher widget with four square icons: a Wi-Fi indicator, a vibrate toggle, a
 * brightness toggle and a more button. init inflates the layout, sets the background and wires
 * each icon to its own click listener, binding the vibrate and brightness icons to switch helpers.
 * While the widget is attached to a window, it listens to the shared WifiObserved instance and
 * swaps the Wi-Fi drawable whenever the state changes. onMeasure makes the widget square at the
 * smaller computed side and sizes each icon to half that side, minus the container's top padding.
 */
package app.widget2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.blur.BlurDrawable;
import app.dispatch.ClickDispatcher;
import app.settings.quick.IconSwitcher;
import app.settings.quick.SystemSwitch;
import com.model.s.launcher.CellLayout;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.util.WifiObserved;
import com.model.s.launcher.util.WifiObserved$WifiObserver;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.WidgetPressListener;
import com.model.s.widget.WidgetTapListener;
import com.model.s10.launcher.R;
import store.ui.ActionClickListener;

public final class SwitchWidget extends OSBasicWidget implements WifiObserved$WifiObserver {
    public ViewGroup container;

    public ImageView wifiIcon;

    public ImageView vibrateIcon;

    public ImageView brightnessIcon;

    public ImageView moreIcon;

    /**
     * Created and bound to vibrateIcon in init, so it stays null until init has run.
     */
    public IconSwitcher vibrateSwitch;

    public SystemSwitch brightnessSwitch;

    @Override
    public String getTitle() {
        return getResources().getString(R.string.switch_widget);
    }

    @Override
    public void init() {
        super.init();

        // Passing true attaches the inflated layout to mWidgetContainer, and the findViewById
        // lookups below depend on that, so they must come after this call.
        LayoutInflater.from(mLauncher).inflate(R.layout.switch_ios_widget, mWidgetContainer, true);

        container = findViewById(R.id.switch_container);
        wifiIcon = findViewById(R.id.switch_wifi);
        vibrateIcon = findViewById(R.id.switch_vibrate);
        brightnessIcon = findViewById(R.id.switch_brightness);
        moreIcon = findViewById(R.id.switch_more);

        // On newer platforms a flat colour fills the background. Older ones get a BlurDrawable
        // built from the launcher's blurred wallpaper provider, with a corner radius taken from
        // resources.
        if (Utilities.ATLEAST_T) {
            mWidgetContainer.setBackgroundColor(822083583);
        } else {
            final int roundRadius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
            Drawable drawable = new BlurDrawable(mLauncher.mBlurWallpaperProvider, roundRadius, 1);
            mWidgetContainer.setBackgroundDrawable(drawable);
        }

        moreIcon.setOnClickListener(new WidgetPressListener(this));

        wifiIcon.setOnClickListener(new WidgetTapListener(this, 2));
        // Each switch helper is bound to its icon before the icon's click listener is set.
        vibrateSwitch = new IconSwitcher(mLauncher, 0);
        vibrateSwitch.bind(vibrateIcon);
        vibrateIcon.setOnClickListener(new ActionClickListener(this, 7));

        brightnessSwitch = new SystemSwitch(mLauncher);
        brightnessSwitch.bind(brightnessIcon);
        brightnessIcon.setOnClickListener(new ClickDispatcher(this, 29));

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering first and then applying the current status once shows the right icon
        // immediately, instead of waiting for the next change.
        WifiObserved.getWifiObserved(mLauncher).addListener(this);
        onWifiStateChanged(WifiObserved.getWifiObserved(mLauncher).getWifiStatus());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so this view stops receiving Wi-Fi
        // callbacks once it leaves the window.
        WifiObserved.getWifiObserved(mLauncher).removeListener(this);
    }

    @Override
    public void onWifiStateChanged(int state) {
        // Only state 3 selects the on drawable; every other value shows the off drawable.
        wifiIcon.setImageResource(state == 3 ? R.drawable.switch_wifi_on : R.drawable.switch_wifi_off);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams params = mWidgetContainer.getLayoutParams();
        ViewGroup.LayoutParams widgetParams = this.getLayoutParams();

        // This is the fallback side when neither span source below applies.
        int minLen = Math.min(params.width, params.height);
        View _this = this;
        int loopCount = 0;
        // Walk up the parents until the cell layout params are found
        while (!(widgetParams instanceof CellLayout.LayoutParams) && loopCount < 6) {
            _this = (ViewGroup)_this.getParent();
            loopCount ++;
            if (_this == null) {
                break;
            }
            widgetParams = _this.getLayoutParams();
        }
        if (mCellHSpan > 0 && mCellVSpan > 0) {
          // Example: height 400, width 380, measured width 400, spans 2x2 gives 400/2*2 = 400 and
          // 400/2*2 - (400-380) = 380, so minLen is 380. Integer division drops remainders first,
          // so height 301 over 3 rows gives 100*2 = 200.
          int minHeightLen = params.height / mCellVSpan * 2;
          int ww = MeasureSpec.getSize(widthMeasureSpec);
          int minWidthLen = ww / mCellHSpan * 2;
          minWidthLen = minWidthLen - (ww - params.width);
          minLen = Math.min(minHeightLen, minWidthLen);
        } else if (widgetParams instanceof CellLayout.LayoutParams) {
          final CellLayout.LayoutParams lp = (CellLayout.LayoutParams) widgetParams;
          // This path is used only when the widget's own spans are not positive and a
          // CellLayout.LayoutParams was found within six ancestors.
          minLen = Math.min((params.height / lp.cellVSpan) * 2, (params.width / lp.cellHSpan) * 2);
        }
        // The container's params are overwritten here, so the next measure pass starts from this
        // squared size rather than the original one.
        params.height = minLen;
        params.width = minLen;
        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(minLen, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(minLen, MeasureSpec.EXACTLY));

        // Continuing the example, minLen 380 gives itemWidth 190, and a top padding of 10 leaves
        // 180 for each icon's width and height.
        int itemWidth = (int) (minLen / 2.0f);
        int iconWidth = itemWidth - container.getPaddingTop();
        int widthSpec = MeasureSpec.makeMeasureSpec(iconWidth, MeasureSpec.EXACTLY);
        wifiIcon.measure(widthSpec, widthSpec);
        vibrateIcon.measure(widthSpec, widthSpec);
        brightnessIcon.measure(widthSpec, widthSpec);
        moreIcon.measure(widthSpec, widthSpec);

        ViewGroup.LayoutParams params1 = wifiIcon.getLayoutParams();
        params1.height = params1.width = iconWidth;

        ViewGroup.LayoutParams params2 = vibrateIcon.getLayoutParams();
        params2.height = params2.width = iconWidth;

        ViewGroup.LayoutParams params3 = brightnessIcon.getLayoutParams();
        params3.height = params3.width = iconWidth;

        ViewGroup.LayoutParams params4 = moreIcon.getLayoutParams();
        params4.height = params4.width = iconWidth;

        // The container is measured last, after its icons, at the same exact square as
        // mWidgetContainer.
        container.measure(MeasureSpec.makeMeasureSpec(minLen, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(minLen, MeasureSpec.EXACTLY));
        ViewGroup.LayoutParams params5 = container.getLayoutParams();
        params5.height = params5.width = minLen;

    }

    public SwitchWidget(Context context, AttributeSet set) {
        super(context, set);
    }

}
