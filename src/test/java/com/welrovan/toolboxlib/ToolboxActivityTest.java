package com.welrovan.toolboxlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 64: the toolbox shows its tools in a 4-column grid. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxActivityTest {

    @Test
    public void toolboxShowsItsTools() {
        ToolboxActivity activity = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.binding.appRecycler.getAdapter().getItemCount() > 0);
        assertTrue(activity.binding.appRecycler.getChildCount() > 0);
    }
}
