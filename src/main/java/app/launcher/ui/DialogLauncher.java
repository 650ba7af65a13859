package app.launcher.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.slider.Slider;
import com.model.s10.launcher.R;

/**
 * The sheet with the size and position sliders of an icon decoration (kind 0), mask or background
 * (kind 3). Moving a slider tells the section's listener at once: size as a scale from 0.5 to 1.5
 * (1 is unchanged), positions as offsets from -0.5 to 0.5 of the icon (0 is centred).
 * recommendSectionView is the picker's wallpaper recommendation section, when it has one.
 */
public class DialogLauncher extends BottomSheetDialogFragment {
    public static final String TAG = "DialogLauncher";

    public int kind;
    public DecorScaleListener listener;
    public WallpaperRecommendSectionView recommendSectionView;

    /** Opens the sheet of the given kind for the section's listener. */
    public static DialogLauncher showDialog(FragmentManager fragmentManager, int kind, DecorScaleListener listener) {
        DialogLauncher sheet = new DialogLauncher();
        sheet.kind = kind;
        sheet.listener = listener;
        sheet.show(fragmentManager, TAG);
        return sheet;
    }

    /** Same as showDialog. */
    public static DialogLauncher show(FragmentManager fragmentManager, int kind, DecorScaleListener listener) {
        return showDialog(fragmentManager, kind, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored without its section has no one to tell; it closes.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        addSlider(root, R.string.pref_icon_scale_title, 0.5f, 1.5f, 1f, 0);
        addSlider(root, R.string.icon_offset_x_title, -0.5f, 0.5f, 0f, 1);
        addSlider(root, R.string.icon_offset_y_title, -0.5f, 0.5f, 0f, 2);
        return root;
    }

    private void addSlider(LinearLayout root, int title, float from, float to, float value, final int which) {
        TextView label = new TextView(root.getContext());
        label.setText(title);
        root.addView(label);
        Slider slider = new Slider(root.getContext());
        slider.setValueFrom(from);
        slider.setValueTo(to);
        slider.setValue(value);
        slider.addOnChangeListener((s, v, fromUser) -> onSliderChanged(which, v));
        root.addView(slider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Passes a slider's new value on: 0 size, 1 horizontal position, 2 vertical position. */
    public void onSliderChanged(int which, float value) {
        if (listener == null) return;
        if (which == 0) {
            listener.onScaleChanged(value);
        } else if (which == 1) {
            listener.onOffsetXChanged(value);
        } else {
            listener.onOffsetYChanged(value);
        }
    }
}
