/*
 * Checks with Robolectric that a CircleProgressBar given a TextView writes its progress as a
 * percent into that text, and hides the text's parent once progress reaches the maximum of 100.
 */
package com.welrovan.theme.store.progress;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleProgressBarTest {

    @Test
    public void percentTextFollowsProgressAndItsBoxHidesAtMax() {
        Application app = RuntimeEnvironment.getApplication();
        // Even with a null attribute set and style 0 the bar's maximum is 100, which the percent
        // values below rely on.
        CircleProgressBar bar = new CircleProgressBar(app, null, 0);
        assertEquals(100, bar.getMax());
        FrameLayout box = new FrameLayout(app);
        TextView text = new TextView(app);
        // The text sits in a FrameLayout because the visibility checks are made on this parent,
        // not on the TextView itself.
        box.addView(text);
        bar.setPercentText(text);

        bar.setProgress(40);
        assertEquals("40%", text.getText().toString());
        assertEquals(View.VISIBLE, box.getVisibility());

        // At 100 of 100 the text still shows the new percent while its box turns GONE.
        bar.setProgress(100);
        assertEquals("100%", text.getText().toString());
        assertEquals(View.GONE, box.getVisibility());
    }
}
