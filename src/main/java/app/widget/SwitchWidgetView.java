/*
 * Hosts a launcher widget that shows either a group of four quick switches or a photo frame. In
 * photo-frame mode the constructor inflates the frame layout into this view, wires the frame click
 * handler and shows any update event stored for the widget id, and showPhoto redraws from later
 * events. bindSwitches fills this view with a switch group whose view id is widgetId, which
 * onDetachedFromWindow looks up again to reset the switch views. Attaching and detaching register
 * and unregister the receiver for the mode's broadcast action.
 */
package app.widget;

import app.task.MultiActionReceiver;
import app.task.AppUtils2;

import app.receiver.ActionReceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s.switchwidget.SwitchViewImageView;
import com.model.s.widget.rahmen.CropPhotoActivity;
import com.model.s10.launcher.R;

import app.iconmask.ActionClickListener;

import app.util3.LauncherUtils;

import app.ui.UiCallbackHandler;

import app.rahmen.RahmenUpdateEvent;

import app.quickswitch.QuickSwitchBase;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.widget2.ViewClickHandler;

/**
 * Two modes. The attrs constructor gives mode 0, a switch group whose receiver is registered on
 * attach. The widgetId constructor gives mode 1, a photo frame whose receiver is also registered
 * on attach.
 */
public final class SwitchWidgetView extends LauncherKKWidgetHostView {
    public static final int DEFAULT_MODE = 0;

    public final int mode;

    public Object data;
    public BroadcastReceiver receiver;
    public int widgetId;

    public View rootView;

    public SwitchWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mode = DEFAULT_MODE;
    }

    public SwitchWidgetView(Context context, int widgetId) {
        super(context, null);
        mode = (int) 1;
        this.widgetId = -1;

        receiver = new MultiActionReceiver(this, 18);
        MultiActionReceiver receiver2 = (MultiActionReceiver) receiver;
        this.widgetId = widgetId;

        // Inflating with this view as root attaches the layout to it and returns this view.
        // rootView is therefore the widget itself, and removeAllViews in bindSwitches clears its
        // children.
        View rootView = ((LayoutInflater) context.getSystemService(
                "layout_inflater")).inflate(R.layout.rahmen_photo_widget, this);
        this.rootView = rootView;
        rootView.findViewById(R.id.frame_view).setOnClickListener(new ViewClickHandler(this, 5));
        UiCallbackHandler uiCallbackHandler = new UiCallbackHandler(context);
        // data is shared: it holds this UiCallbackHandler in photo-frame mode and the switch-key
        // list after bindSwitches.
        this.data = uiCallbackHandler;
        // The receiver is registered on attach and unregistered on detach.

        RahmenUpdateEvent record = uiCallbackHandler.getUpdateEvent(widgetId);
        // With no stored event, the image view keeps whatever the layout gives it.
        if (record != null) {
            showPhoto(record);
        }
    }

    public void bindSwitches() {
        Context context = getContext();
        int key = widgetId;
        // The list needs at least four entries, read by position below; with fewer, ArrayList.get
        // throws IndexOutOfBoundsException.
        data = AppUtils2.getSwitchKeys(context, key);

        View view = inflate(context, R.layout.switchwidget_switchgroup, null);
        // Using widgetId as the view id lets onDetachedFromWindow find this group again with
        // findViewById.
        view.setId(key);

        // The context must be an Activity, otherwise this cast throws ClassCastException.
        Activity ctx = (Activity) context;

        QuickSwitchBase switches1 = LauncherUtils.createSwitch(ctx, (String) ((ArrayList) data).get(0));
        QuickSwitchBase switches2 = LauncherUtils.createSwitch(ctx, (String) ((ArrayList) data).get(1));
        QuickSwitchBase switches3 = LauncherUtils.createSwitch(ctx, (String) ((ArrayList) data).get(2));
        QuickSwitchBase switches4 = LauncherUtils.createSwitch(ctx, (String) ((ArrayList) data).get(3));

        SwitchViewImageView sw1 = (SwitchViewImageView) view.findViewById(R.id.position_1);
        SwitchViewImageView sw2 = (SwitchViewImageView) view.findViewById(R.id.position_2);
        SwitchViewImageView sw3 = (SwitchViewImageView) view.findViewById(R.id.position_3);
        SwitchViewImageView sw4 = (SwitchViewImageView) view.findViewById(R.id.position_4);

        view.findViewById(R.id.more).setOnClickListener(new ActionClickListener(8, this, context));
        // Each of the four slots is reset, then given its switch, and then attached to by that
        // switch, in that order.
        sw1.reset();
        sw1.quickSwitch = switches1;
        switches1.attachView(sw1);
        sw2.reset();
        sw2.quickSwitch = switches2;
        switches2.attachView(sw2);
        sw3.reset();
        sw3.quickSwitch = switches3;
        switches3.attachView(sw3);
        sw4.reset();
        sw4.quickSwitch = switches4;
        switches4.attachView(sw4);

        ((ViewGroup) rootView).removeAllViews();
        ((ViewGroup) rootView).addView(view);
    }

    public void showPhoto(RahmenUpdateEvent rahmenUpdateEvent) {
        Bitmap bitmap = null;
        String photoPath = null;
        try {
            // An empty path list throws here and is caught, leaving photoPath null, so the first
            // resource image of the named frame is shown instead.
            photoPath = (String) ((ArrayList) rahmenUpdateEvent.photoPaths).get(0);
        } catch (IndexOutOfBoundsException unused) {
        }

        ImageView imagePreview = (ImageView) this.rootView.findViewById(R.id.rahmen);
        if (photoPath != null && !photoPath.equals("")) {
            Context ctx = getContext();

            try {
                // openFileInput reads from the app's private files directory. A missing file
                // throws FileNotFoundException, which is an IOException, so bitmap stays null and
                // setImageBitmap clears the preview.
                try (InputStream in = ctx.openFileInput(photoPath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            imagePreview.setImageBitmap(bitmap);
        } else {
            imagePreview.setImageResource(CropPhotoActivity.getFrameResources((String) rahmenUpdateEvent.frameName)[0]);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Mode 0 listens for the switch-widget update action and any other mode for the
        // photo-frame update action. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from
        // reaching either receiver.
        switch (mode) {
            case DEFAULT_MODE:
                super.onAttachedToWindow();
                ActionReceiver actionReceiver = (ActionReceiver) receiver;
                ContextCompat.registerReceiver(
                        getContext(),
                        actionReceiver,
                        new IntentFilter("com.model.s..switchwidget.ACTION_SWITCH_WIDGET_UPDATE"),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                );
                return;
            default:
                super.onAttachedToWindow();
                ContextCompat.registerReceiver(getContext(), (MultiActionReceiver) receiver,
                        new IntentFilter("com.model.s..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT"),
                        ContextCompat.RECEIVER_NOT_EXPORTED);
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (mode) {
            case DEFAULT_MODE:
                super.onDetachedFromWindow();
                getContext();
                // Finds the group that bindSwitches gave the id widgetId and resets its four
                // slots, so bindSwitches must have run before detach.
                View switchGroup = findViewById(this.widgetId);

                SwitchViewImageView sw1 = (SwitchViewImageView) switchGroup.findViewById(R.id.position_1);
                SwitchViewImageView sw2 = (SwitchViewImageView) switchGroup.findViewById(R.id.position_2);
                SwitchViewImageView sw3 = (SwitchViewImageView) switchGroup.findViewById(R.id.position_3);
                SwitchViewImageView sw4 = (SwitchViewImageView) switchGroup.findViewById(R.id.position_4);

                sw1.reset();
                sw2.reset();
                sw3.reset();
                sw4.reset();
                ActionReceiver r = (ActionReceiver) receiver;
                if (r != null) {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered. That exception is swallowed, and receiver is set to null
                    // only after a successful unregister.
                    try {
                        getContext().unregisterReceiver(r);
                        receiver = null;
                    } catch (Exception unused) {
                    }
                }
                return;
            default:
                super.onDetachedFromWindow();
                // Here receiver is kept, so attaching again registers the same instance once more.
                try {
                    getContext().unregisterReceiver((MultiActionReceiver) receiver);
                } catch (Exception unused) {
                }
                return;
        }
    }
}
