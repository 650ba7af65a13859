package com.model.s.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the activity that Android starts for the HOME intent, or
 * the one named by -Dstart.component, with the extras of -Dstart.extras (key=value,key=value; whole
 * numbers are put as ints), then writes what its window shows to target/start.png and prints its
 * view tree. Before the start it installs the apps of -Dstart.apps (package=Label,...; by default a
 * few apps, as a phone has), whose icons the home screen shows. The picture needs Robolectric's native graphics, which the README's command turns on
 * with -Drobolectric.graphicsMode=NATIVE (Robolectric ships it for x86_64 Linux only).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080 x 1920 phone
public class StartLauncher {
    private static final String DEFAULT_APPS = "org.example.calendar=Calendar,org.example.camera=Camera,org.example.chess=Chess,"
            + "org.example.clock=Clock,org.example.mail=Mail,org.example.maps=Maps,org.example.music=Music,org.example.notes=Notes";

    @Test
    public void start() throws Exception {
        for (String app : System.getProperty("start.apps", DEFAULT_APPS).split(",")) {
            if (app.contains("=")) testing.TestApps.install(app.substring(0, app.indexOf('=')), app.substring(app.indexOf('=') + 1));
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        String component = System.getProperty("start.component", "");
        if (component.isEmpty()) {
            ResolveInfo home = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            component = home.activityInfo.name;
        } else {
            intent = new Intent();
        }
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), component));
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
                else intent.putExtra(key, value);
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 20; i++) { // lets the loaders that run off the main thread hand on their results
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF30506E); // Android draws the wallpaper below a home app's window; here a plain one
        root.draw(canvas);
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + component + "; window written to " + png.getAbsolutePath());
        print(root, "");
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " @" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + id + text + " [" + view.getLeft() + "," + view.getTop()
                + "-" + view.getRight() + "," + view.getBottom() + "]" + (view.getVisibility() == View.VISIBLE ? "" : " hidden"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
