/*
 * Attaches a SystemSwitch to a SwitchViewImageView, clicks the view and reads the system
 * brightness settings after the steps. Starting from manual mode at level 64, the switch reports
 * state 0. The first tap sets the level to 128, and two more taps reach automatic mode with state
 * 3.
 */
package app.settings.quick;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.provider.Settings;

import com.model.s.switchwidget.SwitchViewImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The brightness quick switch steps low, middle, high, automatic on each tap. */
@RunWith(RobolectricTestRunner.class)
public class SystemSwitchTest {
    @Test
    public void eachTapOfTheBrightnessSwitchStepsTheSystemBrightness() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 64);
        SystemSwitch brightness = new SystemSwitch(activity);
        SwitchViewImageView icon = new SwitchViewImageView(activity);
        icon.reset();
        // The link runs both ways: the view holds the switch that acts on its clicks, and the
        // switch is given the view.
        icon.quickSwitch = brightness;
        brightness.attachView(icon);
        assertEquals(0, brightness.getState());

        icon.performClick();
        assertEquals(128, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        icon.performClick();
        icon.performClick();
        // Mode 1 is the platform's automatic brightness mode.
        assertEquals(1, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(3, brightness.getState());
        icon.reset();
    }
}
