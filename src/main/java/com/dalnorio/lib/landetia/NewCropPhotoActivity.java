/*
 * Lets the user fit a photo into a picture frame. onCreate reads the frame and background from
 * intent extras, as file paths or resource IDs, and closes the activity if the frame cannot be
 * decoded. It then builds a dimmed overlay with the frame's shape cut out for the mask view and
 * loads the first selected photo into the surface view. Loading corrects the photo for its EXIF
 * rotation and scales it down to screen width when it is larger than the view. The buttons share
 * one click handler, and a photo picker registered here sends its result to a callback dispatcher.
 */
package com.dalnorio.lib.landetia;

import app.task.AppUtils2;

import app.dispatch.CallbackDispatcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gallery.imageselector.view.MaskView;
import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;
import com.dalnorio.lib.landetia.utils.MySurfaceView;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import crop.CropHelper;
import streams.AnalyticsHelper;
import util.CollectionUtils;
import render.RenderTask;

import app.widget2.ViewClickHandler;

public class NewCropPhotoActivity extends ToolbarActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * The photo shown in the surface view; it is taken from the first selected URI each time
     * loadPhoto runs.
     */
    public Uri photoUri;
    public ArrayList<Uri> selectedUris;

    public MySurfaceView cropView;
    /**
     * File paths win over resource IDs: the resource IDs are read only when maskFile is empty, and
     * 0 means no resource.
     */
    public String backFile = "";
    public String maskFile = "";
    public int backResId = 0;
    public int maskResId = 0;

    public Bitmap backBitmap;
    public Bitmap frameBitmap;
    public Bitmap croppedBitmap;
    public Bitmap composedBitmap;
    public Bitmap resultBitmap;

    public CropHelper cropHelper;
    public boolean useFrameMask = true;
    public MaskView maskView;
    public ActivityResultLauncher<PickVisualMediaRequest> pickPhotoLauncher;

    /**
     * Shared by the action, cancel and change-photo buttons.
     */
    public final ViewClickHandler clickListener = new ViewClickHandler(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_frame_widget_crop_photo);

        // The shared helper is created lazily under a lock, so two first calls cannot create two
        // instances; the first activity to arrive supplies the context.
        synchronized (CropHelper.LOCK) {
            if (CropHelper.instance == null) {
                CropHelper.instance = new CropHelper(this);
            }
        }
        cropHelper = CropHelper.instance;

        Intent intent = getIntent();
        intent.getStringArrayListExtra("is_select_images");
        selectedUris = intent.getParcelableArrayListExtra("is_select_images_uri");
        backFile = intent.getStringExtra("back_file");
        maskFile = intent.getStringExtra("mask_file");
        backResId = intent.getIntExtra("back_res_id", 0);
        maskResId = intent.getIntExtra("mask_res_id", 0);

        new ArrayList<String>();
        ImageView imageViewItem = (ImageView) findViewById(R.id.rahmen);
        Objects.toString(selectedUris);
        if (TextUtils.isEmpty(maskFile)) {
            // Frame from resources
            if (maskResId != 0) {
                frameBitmap = BitmapFactory.decodeResource(getResources(), maskResId);
                // decodeResource returns null for a resource it cannot decode, and without a frame
                // there is nothing to crop into, so the activity closes.
                if (frameBitmap == null) {
                    finish();
                    return;
                }
                if (backResId != 0) {
                    backBitmap = BitmapFactory.decodeResource(getResources(), backResId);
                }
                // When backResId is 0, backBitmap is still null here and the image view is
                // cleared.
                imageViewItem.setImageBitmap(backBitmap);
                intent.getIntExtra("widget_id", 0);
            }
        } else {
            // Frame from file
            try {
                // decodeFile returns null rather than throwing for a missing or unreadable file,
                // so the null check below is what handles a bad path.
                frameBitmap = BitmapFactory.decodeFile(maskFile);
            } catch (Exception e) {
            }

            if (maskFile.contains("frame_21") || maskFile.contains("frame_22") || maskFile.contains("frame_23") || maskFile.contains("frame_24")) {
                useFrameMask = true;
            }

            if (frameBitmap == null) {
                finish();
                return;
            }
            // The background is optional; if it cannot be decoded the image view keeps whatever it
            // showed before.
            if (!TextUtils.isEmpty(backFile)) {
                try {
                    backBitmap = BitmapFactory.decodeFile(backFile);
                    imageViewItem.setImageBitmap(backBitmap);
                } catch (Exception e) {
                }
            }
        }

        maskView = (MaskView) findViewById(R.id.mask_view);
        cropView = (MySurfaceView) findViewById(R.id.rahmen_panel);
        MaskView maskView = this.maskView;
        Bitmap bitmap = this.frameBitmap;
        imageViewItem.getTop();
        maskView.maskBitmap = bitmap;
        Bitmap overlay;
        if (bitmap != null && !bitmap.isRecycled()) {
            // Dim the whole view and cut the frame's shape out of it
            int viewWidth = maskView.viewWidth;
            int viewHeight = maskView.viewHeight;
            // The overlay takes the mask view's current size, so viewWidth and viewHeight must be
            // positive here or createBitmap throws.
            overlay = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            // Alpha 150 of 255 dims the area to about 59 percent black.
            canvas.drawColor(Color.argb(150, 0, 0, 0));
            Paint paint = new Paint();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Rect rect = new Rect(0, 0, width, height);
            overlay.setHasAlpha(true);
            // DST_IN scales the dim layer by the frame's alpha, so inside the frame's rectangle
            // the dim stays where the frame is opaque and clears where it is transparent; outside
            // that rectangle the dim is left as it is.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // Example: a 1080x1920 view and an 800x1000 frame give left = 140 and top = (1920 -
            // 1000 - 96) / 2 = 412.
            int left = (viewWidth - width) / 2;
            int top = (viewHeight - height - 96) / 2;
            canvas.drawBitmap(bitmap, rect, new Rect(left, top, width + left, height + top), paint);
        } else {
            overlay = null;
        }
        maskView.overlayBitmap = overlay;
        maskView.requestLayout();
        maskView.invalidate();

        ((TextView) findViewById(R.id.action)).setOnClickListener(clickListener);
        ((TextView) findViewById(R.id.cancel)).setOnClickListener(clickListener);
        findViewById(R.id.change_photo).setOnClickListener(clickListener);

        // Must run after frameBitmap and cropView are set, because loadPhoto reads the frame's
        // size and writes into the view.
        loadPhoto(selectedUris);
        this.cropView.setDrawingCacheEnabled(true);
        this.cropView.renderTask = new RenderTask(26);

        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity is started.
        pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                (ActivityResultCallback) new CallbackDispatcher(this, 17)
        );
        // When the extra is set, the image-only picker opens at once instead of waiting for the
        // change-photo button.
        if (intent.getBooleanExtra("extra_change_photo", false)) pickPhotoLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    public final void loadPhoto(ArrayList<Uri> selectedUris) {
        // Only the first URI is used; with an empty or null list, photoUri keeps its previous
        // value.
        if (CollectionUtils.isNotEmpty(selectedUris)) photoUri = selectedUris.get(0);
        Objects.toString(photoUri);
        MySurfaceView mySurfaceView = cropView;
        Bitmap bitmap = frameBitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The surface view gets the frame's pixel size so the photo can be placed against it.
        mySurfaceView.frameWidth = width;
        mySurfaceView.frameHeight = height;
        MySurfaceView mySurfaceView2 = cropView;
        Uri uri = photoUri;

        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        ExifInterface exifInterface = null;

        try {
            // From API 24 on, ExifInterface accepts a stream, which lets content URIs work; older
            // versions take the URI's path, which suits file URIs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                exifInterface = new ExifInterface(mySurfaceView2.getContext().getContentResolver().openInputStream(uri));
            } else {
                String imagePath = uri.getPath();
                exifInterface = new ExifInterface(imagePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing tag or a failed read gives 0, so the photo is not rotated.
        int orientation = exifInterface != null ? exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : 0;
        int rotationAngle = 0;
        // Only the three plain rotations are handled; flip and transpose values leave the angle at
        // 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
        }

        try {
            Pair<InputStream, HttpURLConnection> pair = AnalyticsHelper.openStream(mySurfaceView2.getContext(), uri);
            inputStream = pair.first;
            httpURLConnection = pair.second;
            mySurfaceView2.photoBitmap = BitmapFactory.decodeStream(inputStream);
            Matrix matrix = new Matrix();
            // createBitmap moves the rotated bounds back to the origin, so the pivot does not
            // offset the result; a 4000x3000 photo turned 90 degrees becomes 3000x4000.
            matrix.setRotate(rotationAngle, mySurfaceView2.getWidth() / 2, mySurfaceView2.getHeight() / 2);
            if (mySurfaceView2.photoBitmap != null) mySurfaceView2.photoBitmap = Bitmap.createBitmap(mySurfaceView2.photoBitmap, 0, 0, mySurfaceView2.photoBitmap.getWidth(), mySurfaceView2.photoBitmap.getHeight(), matrix, false);
            // When either side exceeds the view, the width is set to the screen width and the
            // height keeps the aspect ratio, truncated. Example: 3000x4000 at a width of 1080
            // becomes 1080x1440.
            if (mySurfaceView2.photoBitmap != null && (mySurfaceView2.photoBitmap.getWidth() > mySurfaceView2.getWidth() || mySurfaceView2.photoBitmap.getHeight() > mySurfaceView2.getHeight())) {
                int widthIndex = mySurfaceView2.getContext().getResources().getDisplayMetrics().widthPixels;
                int i = (mySurfaceView2.photoBitmap.getHeight() * widthIndex) / mySurfaceView2.photoBitmap.getWidth();
                mySurfaceView2.photoBitmap = Bitmap.createScaledBitmap(mySurfaceView2.photoBitmap, widthIndex, i, false);
            }

            // If decoding failed, a toast is shown and a blank 1000x2000 bitmap is used so the
            // view still has something to draw; onPhotoLoaded is skipped in that case.
            if (mySurfaceView2.photoBitmap == null) {
                Toast.makeText(mySurfaceView2.getContext(), "Invalid Photo", Toast.LENGTH_LONG).show();
                mySurfaceView2.photoBitmap = Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888);
            } else {
                mySurfaceView2.onPhotoLoaded();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            // Runs on every path; the connection is disconnected only if one was opened for the
            // URI.
            AppUtils2.closeQuietly(inputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the call in onResume so the analytics session sees each pause.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void setupWindowInsets(View view, boolean immersive) {
        // The view passed in is ignored; insets are always applied to root_view with the given
        // immersive flag.
        super.setupWindowInsets(findViewById(R.id.root_view), immersive);
    }
}
