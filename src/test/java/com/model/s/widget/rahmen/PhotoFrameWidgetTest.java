package com.model.s.widget.rahmen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.model.s.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.rahmen.RahmenEventBus;
import app.rahmen.RahmenUpdateEvent;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameWidgetTest {
    @Test
    public void droppedPhotoFrameKeepsTheChosenFrameAndTellsTheLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        // As the workspace starts it for a dropped photo frame (widget 8087) with its new id.
        SelectRahmenActivity.start(launcher, 42, true, true);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        SelectRahmenActivity select = Robolectric.buildActivity(SelectRahmenActivity.class, started).setup().get();

        ViewGroup frames = (ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        frames.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        List<Intent> sent = shadowOf(launcher.getApplication()).getBroadcastIntents();
        Intent told = sent.get(sent.size() - 1);
        assertEquals(SelectRahmenActivity.ACTION_SELECT_RAHMEN_TO_PHOTO, told.getAction());
        assertEquals(42, told.getIntExtra("widget_id", -1));
        assertTrue(told.getBooleanExtra("is_drop_widget", false));

        // The crop screen comes next (as the picture picker starts it, with no frame name): it
        // works in the chosen frame, and the framed photo it saves joins the widget's record.
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class,
                new Intent().putExtra("widget_id", 42)).setup().get();
        assertEquals(SelectRahmenActivity.FRAMES[0], crop.updateEvent.frameName);
        assertTrue(crop.updateEvent.getPhotoNames().isEmpty());
        crop.updateEvent.getPhotoNames().add("framed.png");
        crop.eventBus.post(crop.updateEvent);
        RahmenUpdateEvent stored = RahmenEventBus.read(launcher, 42);
        assertEquals("framed.png", stored.getPhotoNames().get(0));
        assertEquals(SelectRahmenActivity.FRAMES[0], stored.frameName);
    }
}
