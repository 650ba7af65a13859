/*
 * Inflates two picker section views outside the picker and checks their layout and hand-over. The
 * wallpaper section is measured at 600 px wide, and its home preview card must be half that width,
 * with a height of the screen's aspect ratio times that width. The recommend section is first
 * added to another parent. It must then be taken out of that parent and become the root view of a
 * WallpaperRecommendSheet once the sheet is shown and the main looper idles.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.launcher.ui.WallpaperRecommendSheet;
import app.search.DisplayInfo;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickerSectionViewTest {

    /** The home preview card is half the section's width and shaped like the screen. */
    @Test
    public void previewCardTakesScreenShape() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflation uses the application as context, so the launcher theme is set on it first.
        app.setTheme(R.style.LauncherTheme);
        WallpaperSectionView section = (WallpaperSectionView) LayoutInflater.from(app)
                .inflate(R.layout.wallpaper_section_view, null);
        section.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        CardView card = section.findViewById(R.id.home_preview);
        float ratio = DisplayInfo.getInstance().getAspectRatio(app);
        // With 600 px given, the card is 300 wide; at an aspect ratio of 2.0 it is 600 high, and
        // the int cast drops any fraction.
        assertEquals(300, card.getLayoutParams().width);
        assertEquals((int) (ratio * 300), card.getLayoutParams().height);
    }

    /** The recommend sheet shows the recommended-wallpaper section, taken out of its old place. */
    @Test
    public void recommendSheetTakesOverTheSection() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WallpaperRecommendSectionView recommend = (WallpaperRecommendSectionView) LayoutInflater.from(activity)
                .inflate(R.layout.wallpaper_recommend_section_view, null);
        FrameLayout oldParent = new FrameLayout(activity);
        // A view can have only one parent, so for the sheet to use it as its own view it must
        // first remove it from oldParent.
        oldParent.addView(recommend);

        WallpaperRecommendSheet sheet = new WallpaperRecommendSheet();
        sheet.recommendSection = recommend;
        sheet.show(activity.getSupportFragmentManager(), "WallpaperRecommendBottomSheetFragment");
        // Idling the main looper runs the pending fragment transaction that creates the sheet's
        // view.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(recommend, sheet.getView());
        assertEquals(0, oldParent.getChildCount());
    }
}
