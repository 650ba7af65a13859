/*
 * Lets the user rename a launcher icon and replace its image, then reports the result to the rest
 * of the app as a broadcast. startEditInfo packs the icon's id, title, current and original
 * bitmaps and component into extras. onCreate reads them, fills the views and builds the template
 * list shown in a four-column grid. A new image arrives through onActivityResult, which hands it
 * to loadIcon; loadIcon writes it to the working file at iconPath, sizes it and shows it in
 * iconView. Pressing OK sends the title, the chosen bitmap and the flags in one package-scoped
 * broadcast and closes, and onDestroy then deletes the working file.
 */
package com.welrovan.editlib;

import app.task.PrefsCache;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.SettingsSwitchListener;

import com.midelor.ToolbarActivity;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import ads.parsing.BindingErrorMessages;

import editinfo.IconCache2;
import editinfo.PolygonShapePath;
import editinfo.DelayedTask;
import editinfo.CalendarEvent;
import editinfo.TemplateAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.ralrorel.IconHelper;

import app.shape.ShapeHelper;

import event.AppUtils;

public class EditInfoActivity extends ToolbarActivity implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {
    /**
     * Cached base directory for getChangeIconPath, shared by all instances; it stays null until a
     * directory is found.
     */
    public static String storageDir;
    /**
     * Context that getChangeIconPath uses to find a storage directory; while it is null, no
     * directory is looked up.
     */
    public static Context appContext;
    /**
     * Template list state built in the constructor, starting with no selection (-1) and mode 1;
     * onCreate replaces its items with the drawable ids shown in the grid.
     */
    public final CalendarEvent templateModel;
    /**
     * Sent as "isApplyInDrawer" with the OK broadcast; onCreate sets it to true whenever the
     * drawer checkbox is shown.
     */
    public boolean applyInDrawer = false;
    public Button okButton;
    public ComponentName componentName;
    /**
     * Cleared each time a new icon image is shown, both in loadIcon and for a request code 17
     * result.
     */
    public boolean cutX = false;
    public TemplateAdapter templateAdapter;
    public EditText titleEdit;
    public Button cancelButton;
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    /**
     * Sent as "isReset" on OK; when true, onClick may send originalImage instead of the shown
     * icon.
     */
    public boolean isReset = false;
    public CheckBox resetCheckBox;
    public RecyclerView templateListView;
    /**
     * previewImage and imagePreview are always given the same bitmap in this class: in onCreate,
     * in loadIcon and for a request code 17 result.
     */
    public Bitmap previewImage;
    public long iconId;
    public final int[] colors = new int[]{-8223502, -10968978, -5719222, -25342, -2664618, -2659506, -8953887, -12954431, -10968978, -8223502, -10968978};
    public InputMethodManager inputMethodManager;
    public CheckBox drawerCheckBox;
    /**
     * Read from the "is_regular_color" extra and picks which template drawables onCreate lists;
     * startEditInfo always passes false.
     */
    public boolean cutY = false;
    /**
     * Source that a non-OK request code 16 result is loaded from; the constructor leaves it null,
     * so that path does nothing until it is set.
     */
    public Uri tempImageUri;
    public boolean isShortcut;
    /**
     * Working file that loadIcon overwrites and reads back, and that onDestroy deletes.
     */
    public String iconPath;
    /**
     * Bitmap from the "origin_bitmap" extra; onCreate requires it, and onClick sends it when a
     * reset falls back to the original icon.
     */
    public Bitmap originalImage;
    public final DelayedTask selectionCallback;
    public Bitmap imagePreview;
    public Bitmap customBitmap;
    public ImageView iconView;
    public boolean launcherMode = false;


    /**
     * Only builds the template model and the selection callback; views and extras are read later,
     * in onCreate.
     */
    public EditInfoActivity() {
        CalendarEvent model = new CalendarEvent();
        model.activity = this;
        model.selectedPosition = -1;
        model.items = new ArrayList<>();
        model.mode = 1;
        this.templateModel = model;
        this.selectionCallback = new DelayedTask();
        this.tempImageUri = null;
    }

    /**
     * Resolves the directory once and reuses it: the app's external files directory first, then
     * the external storage root, and only while appContext is set. If neither is found, storageDir
     * stays empty, so the next call tries again. The returned path always ends in "/.changeicon".
     */
    public static String getChangeIconPath() {
        StringBuilder b = new StringBuilder();
        if (TextUtils.isEmpty(storageDir)) {
            Context context = appContext;
            if (context != null) {
                File externalFilesDir = context.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    storageDir = externalFilesDir.getPath();
                } else {
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    if (externalStorageDirectory != null) {
                        storageDir = externalStorageDirectory.getPath();
                    }
                }
            }
        }
        b.append("" + storageDir);
        b.append("/.changeicon");
        return b.toString();
    }

    /**
     * Packs everything onCreate reads into extras. The icon resource is always null and
     * "is_regular_color" always false, so onCreate shows the default template set for icons opened
     * this way. defIcon must be non-null, because onCreate reads its density.
     */
    public static void startEditInfo(Context context, long iId, String name, Bitmap icon, Bitmap defIcon, ComponentName componentName, boolean launcherState, boolean shortcut) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra("icon_id", iId);
        intent.putExtra("icon_title", name);
        intent.putExtra("icon_bitmap", icon);
        intent.putExtra("origin_bitmap", defIcon);
        intent.putExtra("icon_resource", (Parcelable) null);
        intent.putExtra("component_name", componentName);
        intent.putExtra("launcher_state", launcherState);
        intent.putExtra("is_shortcut", shortcut);
        intent.putExtra("is_regular_color", false);
        // Needed because the caller's context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows a new icon from one of three sources, tried in this order: a ready bitmap, which is
     * saved to the working file; a URI, which is copied, scaled and cropped; or, with neither,
     * whatever is already stored at iconPath. Whatever the source, a null result shows an
     * invalid-file toast and leaves the current icon and the reset box untouched.
     */
    public final void loadIcon(Uri uri, Bitmap bitmap) {
        if (bitmap != null) {
            File file = null;
            try {
                // The working file is deleted and recreated first; if that throws, bitmap is
                // cleared so the method ends at the toast instead of showing an image that was
                // never saved.
                file = new File(this.iconPath);
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
            } catch (Exception e) {
                bitmap = null;
            }
            if (bitmap != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
                } catch (Exception e) {
                }
            }
        } else if (uri != null) {
            // Edge length in pixels that picked images are fitted to.
            int targetSize = (int) getResources().getDimension(R.dimen.app_icon_size);
            try {
                File file = new File(this.iconPath);
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                if (bitmap == null) {
                    // copy the picked image into the working file and decode it from there
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    OutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    inputStream.close();
                    bitmap = BitmapFactory.decodeFile(this.iconPath);
                    // If decoding failed, the null bitmap throws inside this try, the error is
                    // printed, and bitmap stays null so the fallback decode below runs.
                    try {
                        // scale to cover the icon size and crop the centre
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        float size = (float) targetSize;
                        float scaledSize = size * 1.0f;
                        // Taking the larger of the two ratios makes the image cover the square on
                        // both axes. Example: with targetSize 192, a 400 by 300 image gives ratios
                        // of 0.48 and 0.64, so 0.64 scales it to 256 by 192.
                        float max = Math.max(scaledSize / ((float) width), scaledSize / ((float) height));
                        if (max != 1.0f) {
                            Matrix matrix = new Matrix();
                            matrix.setScale(max, max);
                            float scaledWidth = max * ((float) width);
                            float scaledHeight = max * ((float) height);
                            // Shifts by half the overflow on each axis so the square keeps the
                            // middle; in the example that is -32 horizontally and 0 vertically. A
                            // ratio of exactly 1 skips this and keeps the decoded bitmap as it is.
                            matrix.postTranslate(-((scaledWidth - size) / 2.0f), -((scaledHeight - size) / 2.0f));
                            Bitmap scaled = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
                            scaled.setDensity(bitmap.getDensity());
                            new Canvas(scaled).drawBitmap(bitmap, matrix, null);
                            bitmap = scaled;
                        }
                    } catch (Exception scaleError) {
                        scaleError.printStackTrace();
                    }
                } else {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
                    } catch (Exception compressError) {
                        compressError.printStackTrace();
                    }
                }
            } catch (Exception copyError) {
                // Any failure to open or copy discards the result and falls through to decoding
                // the URI's path directly.
                bitmap = null;
                copyError.printStackTrace();
            }
            if (bitmap == null) {
                try {
                    // Fallback that treats the URI's path as a file path: a bounds-only decode
                    // reads the size, then a sampled decode loads a reduced copy.
                    String path = uri.getPath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    // Each ratio is rounded to the nearest whole number. Example: a 1000 by 800
                    // image with targetSize 192 gives 5.2 and 4.2, rounded to 5 and 4, so the
                    // sample size is 5. Ratios of 1 or less decode at full size.
                    int widthRatio = (int) (((double) options.outWidth) / ((double) targetSize) + 0.5d);
                    int heightRatio = (int) (((double) options.outHeight) / ((double) targetSize) + 0.5d);
                    int maxRatio = widthRatio > heightRatio ? widthRatio : heightRatio;
                    int sampleSize;
                    if (maxRatio > 1) {
                        sampleSize = maxRatio;
                    } else {
                        sampleSize = 1;
                    }
                    options.inJustDecodeBounds = false;
                    try {
                        options.inSampleSize = sampleSize;
                        // Out-of-memory errors are caught here along with exceptions; bitmap then
                        // stays null and the method ends at the toast.
                        bitmap = BitmapFactory.decodeFile(path, options);
                    } catch (OutOfMemoryError | Exception e) {
                    }
                } catch (Exception boundsError) {
                    boundsError.printStackTrace();
                }
            }
            if (bitmap != null) {
                // Both the cropped result and the sampled result go through
                // AppUtils.createIconBitmap before display.
                bitmap = AppUtils.createIconBitmap(new BitmapDrawable(bitmap), this);
            }
        } else {
            try {
                // With no bitmap and no URI, this reuses what an earlier call wrote to the working
                // file.
                bitmap = BitmapFactory.decodeFile(this.iconPath);
            } catch (OutOfMemoryError | Exception e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.invalid_file, Toast.LENGTH_SHORT).show();
            return;
        }
        // Unchecking the reset box here means a newly chosen image is what OK sends.
        this.imagePreview = bitmap;
        this.previewImage = bitmap;
        this.iconView.setImageBitmap(bitmap);
        this.cutX = false;
        if (this.resetCheckBox.isChecked()) {
            this.resetCheckBox.setChecked(false);
        }
    }

    /**
     * Handles two request codes. For 16 with a successful result, a "data" bitmap extra is
     * preferred over the data URI when loadIcon runs; for 17 the icon arrives as encoded bytes in
     * "package_icon". A non-OK result for 16 still loads tempImageUri when it is set. The base
     * call runs last in every case.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Bitmap bitmap;
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                if (intent != null) {
                    Uri data = intent.getData();
                    // The whole load sits in this try. Without extras the image is loaded from
                    // the data URI alone; any failure silently keeps the current icon.
                    try {
                        Bundle extras = intent.getExtras();
                        Object obj = extras != null ? extras.get("data") : null;
                        if (obj instanceof Bitmap) {
                            bitmap = (Bitmap) obj;
                        } else {
                            bitmap = null;
                        }
                        loadIcon(data, bitmap);
                    } catch (Exception e) {
                    }
                }
            } else if (requestCode == 17 && intent != null) {
                // If this extra is missing, reading its length throws inside the try below and the
                // current icon stays.
                byte[] byteArrayExtra = intent.getByteArrayExtra("package_icon");
                try {
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArrayExtra, 0, byteArrayExtra.length);
                    this.imagePreview = decodeByteArray;
                    this.previewImage = decodeByteArray;
                    this.iconView.setImageBitmap(decodeByteArray);
                    this.cutX = false;
                    if (this.resetCheckBox.isChecked()) {
                        this.resetCheckBox.setChecked(false);
                    }
                } catch (Exception e2) {
                }
            }
        } else if (requestCode == 16 && this.tempImageUri != null) {
            try {
                loadIcon(this.tempImageUri, (Bitmap) null);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Cancel just closes. OK broadcasts the trimmed title, the icon and the flags, then closes;
     * the activity sets no result of its own.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.edit_cancel) {
            finish();
        } else if (view.getId() == R.id.edit_ok) {
            Intent intent = new Intent();
            intent.putExtra("icon_id", this.iconId);
            intent.putExtra("icon_title", this.titleEdit.getText().toString().trim());
            // on reset, fall back to the original icon unless a changed icon is stored
            boolean useOriginal = false;
            if (this.isReset) {
                if (this.componentName != null) {
                    IconCache2 iconCache = IconCache2.getInstance(this);
                    // The stored entry is looked up under a key built from the component's package
                    // and class names; a null value means no changed icon is stored, so the
                    // original is sent.
                    String key = IconCache2.getKey(this.componentName.getPackageName(), this.componentName.getClassName());
                    PrefsCache instance = PrefsCache.getInstance(iconCache.context);
                    if (instance.get("change_icon", key, (String) null) == null) {
                        useOriginal = true;
                    }
                } else {
                    useOriginal = true;
                }
            }
            if (useOriginal) {
                intent.putExtra("icon_bitmap", this.originalImage);
            } else {
                // The bitmap is read back from iconView, so whatever is shown there is what gets
                // sent; a drawable of any other type sends a null bitmap.
                Drawable drawable = this.iconView.getDrawable();
                Bitmap bitmap = null;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof StateListDrawable) {
                    bitmap = ((BitmapDrawable) drawable.getCurrent()).getBitmap();
                }
                // Icons wider or taller than 400 pixels are passed through
                // AppUtils.createIconBitmap before being put in the extras; smaller ones are sent
                // as they are.
                if (bitmap != null && (bitmap.getWidth() > 400 || bitmap.getHeight() > 400)) {
                    bitmap = AppUtils.createIconBitmap(new BitmapDrawable(bitmap), this);
                }
                intent.putExtra("icon_bitmap", bitmap);
            }
            intent.putExtra("component_name", this.componentName);
            intent.putExtra("isApplyInDrawer", this.applyInDrawer);
            intent.putExtra("isReset", this.isReset);
            intent.putExtra("is_shortcut", this.isShortcut);
            intent.setAction("_editinfo_action");
            // setPackage limits delivery to receivers in this app, and receivers match on the
            // "_editinfo_action" action.
            intent.setPackage(getPackageName());
            intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
            sendBroadcast(intent);
            finish();
        }
    }

    /**
     * Views can only be found after setContentView. Extras are read before the list is built,
     * because the launcher state, the shortcut flag and "is_regular_color" decide which checkbox
     * shows and which templates are offered.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.prepareWindow(getWindow());
        AppUtils.applyWindowFlags(getWindow());
        IconHelper.getCurrentShape(this);
        setContentView(R.layout.edit_info_act);
        this.titleEdit = (EditText) findViewById(R.id.edit_icon_name);
        this.iconView = (ImageView) findViewById(R.id.info_icon);
        this.cancelButton = (Button) findViewById(R.id.edit_cancel);
        this.okButton = (Button) findViewById(R.id.edit_ok);
        this.drawerCheckBox = (CheckBox) findViewById(R.id.checkbox);
        this.resetCheckBox = (CheckBox) findViewById(R.id.checkbox2);
        this.templateListView = (RecyclerView) findViewById(R.id.template_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // Span sizes come from PolygonShapePath, so a cell may span more than one of the four
        // columns.
        gridLayoutManager.setSpanSizeLookup(new PolygonShapePath(this));
        this.templateListView.setLayoutManager(gridLayoutManager);
        findViewById(R.id.root);
        View findViewById = findViewById(R.id.bottom_container);
        // Registers the bottom bar in the base class's padding list.
        getBottomPaddingViews().add(findViewById);
        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Intent intent = getIntent();
        this.iconId = intent.getLongExtra("icon_id", -1);
        this.imagePreview = (Bitmap) intent.getParcelableExtra("icon_bitmap");
        this.originalImage = (Bitmap) intent.getParcelableExtra("origin_bitmap");
        String stringExtra = intent.getStringExtra("icon_title");
        this.componentName = (ComponentName) intent.getParcelableExtra("component_name");
        int shape = ShapeHelper.shapeIndex;
        // origin_bitmap must be present; if it is null, getDensity throws here and the activity
        // fails to start.
        this.originalImage.getDensity();
        new ShapeHelper(this, this.originalImage.getDensity());
        this.launcherMode = intent.getBooleanExtra("launcher_state", false);
        Intent.ShortcutIconResource iconResource = (Intent.ShortcutIconResource) intent.getParcelableExtra("icon_resource");
        this.isShortcut = intent.getBooleanExtra("is_shortcut", false);
        this.cutY = intent.getBooleanExtra("is_regular_color", false);
        Bitmap bitmap = this.imagePreview;
        this.previewImage = bitmap;
        this.iconView.setImageBitmap(bitmap);
        this.titleEdit.setText(stringExtra);
        ArrayList arrayList = new ArrayList();
        // The drawer checkbox appears only for launcher icons that are not shortcuts, and then
        // applyInDrawer starts true to match the checked box. Otherwise the box is hidden and the
        // reset box loses its right margin.
        if (!this.launcherMode || this.isShortcut) {
            this.drawerCheckBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = 0;
            this.resetCheckBox.setLayoutParams(layoutParams);
        } else {
            this.applyInDrawer = true;
            this.drawerCheckBox.setVisibility(View.VISIBLE);
            this.drawerCheckBox.setChecked(true);
        }
        // These three entries sit at positions 0 to 2 in both template sets.
        arrayList.add(Integer.valueOf(R.drawable.template_0));
        arrayList.add(Integer.valueOf(R.drawable.icon_pack));
        arrayList.add(Integer.valueOf(R.drawable.select_pic));
        if (this.cutY) {
            // Each addAll call passes four drawable ids together with the list being built.
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_4, R.drawable.edit_info_2, R.drawable.edit_info_18, R.drawable.template_5, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_17, R.drawable.edit_info_34, R.drawable.edit_info_20, R.drawable.edit_info_3, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_7, R.drawable.template_11, R.drawable.template_12, R.drawable.template_13, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_38, R.drawable.edit_info_35, R.drawable.edit_info_36, R.drawable.template_peach, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.template_pear, R.drawable.edit_info_37, R.drawable.template_shit, R.drawable.edit_info_8, arrayList);
        } else {
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_1, R.drawable.edit_info_2, R.drawable.edit_info_3, R.drawable.edit_info_4, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_5, R.drawable.edit_info_6, R.drawable.edit_info_7, R.drawable.edit_info_8, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_9, R.drawable.edit_info_10, R.drawable.edit_info_11, R.drawable.edit_info_12, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_13, R.drawable.edit_info_14, R.drawable.edit_info_15, R.drawable.edit_info_16, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_17, R.drawable.edit_info_18, R.drawable.edit_info_19, R.drawable.edit_info_20, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_21, R.drawable.edit_info_22, R.drawable.edit_info_23, R.drawable.edit_info_24, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_25, R.drawable.edit_info_26, R.drawable.edit_info_27, R.drawable.edit_info_28, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_29, R.drawable.edit_info_30, R.drawable.edit_info_31, R.drawable.edit_info_32, arrayList);
            BindingErrorMessages.addAll(
                    R.drawable.edit_info_33, R.drawable.edit_info_34, R.drawable.edit_info_35, R.drawable.edit_info_36, arrayList);
            arrayList.add(Integer.valueOf(R.drawable.edit_info_37));
            arrayList.add(Integer.valueOf(R.drawable.edit_info_38));
            arrayList.add(Integer.valueOf(R.drawable.edit_info_39));
            // For this one package, edit_info_17 is moved to index 5. Integer.valueOf makes remove
            // use the remove(Object) overload; a bare int would remove by position instead.
            if ("com.welrovan.android13".equals(getPackageName())) {
                arrayList.remove(Integer.valueOf(R.drawable.edit_info_17));
                arrayList.add(5, Integer.valueOf(R.drawable.edit_info_17));
            }
        }
        // The items are replaced in place, so the list object created in the constructor is kept.
        this.templateModel.items.clear();
        this.templateModel.items.addAll(arrayList);

        this.templateAdapter = new TemplateAdapter(this);
        this.templateListView.setAdapter(this.templateAdapter);
        // The drawer box was checked above before this listener was attached, so that first check
        // never reaches the listener.
        this.drawerCheckBox.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
        this.cancelButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        this.resetCheckBox.setOnCheckedChangeListener(new com.google.android.material.chip.a_2(this, 1));
        this.titleEdit.setOnFocusChangeListener(this);
        this.titleEdit.setSelectAllOnFocus(true);
        this.titleEdit.setOnEditorActionListener(this);
        // The title field selects all its text on focus, sends editor actions and focus changes to
        // this activity, and uses selectionCallback for its selection menu.
        this.titleEdit.setCustomSelectionActionModeCallback(this.selectionCallback);
        this.titleEdit.setInputType(this.titleEdit.getInputType() | 532480);
        this.titleEdit.setFocusableInTouchMode(true);
        // registerForActivityResult must run before the activity is started, so the launcher is
        // created here rather than when it is first needed.
        this.pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new androidx.activity.result.a_2(this, 18));
    }

    /**
     * Removes the working file written by loadIcon; an empty iconPath skips this, and a failed
     * delete is ignored.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(this.iconPath)) {
            File file = new File(this.iconPath);
            if (file.exists()) {
                try {
                    file.delete();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Any action id other than 6 returns false, which leaves the event to the default handling;
     * for 6 the keyboard is hidden and the event is consumed.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != 6) {
            return false;
        }
        InputMethodManager inputMethodManager = this.inputMethodManager;
        EditText editText = this.titleEdit;
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        return true;
    }

    /**
     * Only gaining focus opens the keyboard; losing focus does nothing here.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // HIDE_NOT_ALWAYS, so the keyboard shown here can be hidden again by a non-forced
            // request.
            this.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reports the pause to MobclickAgent, pairing with the report sent in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Reports the resume to MobclickAgent, pairing with the report sent in onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Ignores the requested color and always passes -1 to the base class.
     */
    @Override
    public final void setTitleIconColor(int color) {
        super.setTitleIconColor(-1);
    }
}
