package com.gallery.imageselector;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.entry.Image;
import com.model.s10.launcher.R;

import java.util.ArrayList;

/**
 * The picture picker: the pictures of the chosen album in a grid (rvImages, filled by
 * mImageAdapter), the count chosen of at most REQUEST_IMAGE_NUM_MAX (txtContent), the album list
 * that slides up (folderPanel), a preview of the last picture chosen (previewLayout /
 * previewImage), and the crop of chosen pictures to cropWidth x cropHeight (cropItems, the one at
 * cropPosition being cropped). The pictures and albums are loaded in the background into images
 * and folders.
 */
public class ImageSelectorActivity extends AppCompatActivity {
    public int REQUEST_IMAGE_NUM_MAX = 9;

    /** The pictures of the album shown (Image entries), or null before loading. */
    public ArrayList images;
    /** The albums (FolderItem entries). */
    public ArrayList folders = new ArrayList();
    /** The pictures to crop (CropBitmapItem entries). */
    public ArrayList cropItems = new ArrayList();
    public int cropPosition;
    public int cropWidth = 1;
    public int cropHeight = 1;

    public RecyclerView rvImages;
    public RecyclerView.Adapter<?> mImageAdapter;
    public TextView txtContent;
    public View folderPanel;
    public View animatedView;
    public View overlayView;
    public boolean overlayShown;
    public View previewLayout;
    public ImageView previewImage;
    public Image selectedImage;
    public int selectedCount;
    public Bitmap selectedBitmap;
    public Object currentFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        REQUEST_IMAGE_NUM_MAX = getIntent().getIntExtra("max_select_count", REQUEST_IMAGE_NUM_MAX);
        FrameLayout root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        txtContent = new TextView(this);
        txtContent.setText(getResources().getString(R.string.image_select_text, 0, REQUEST_IMAGE_NUM_MAX));
        column.addView(txtContent);
        rvImages = new RecyclerView(this);
        rvImages.setLayoutManager(new GridLayoutManager(this, 4));
        column.addView(rvImages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(column);

        overlayView = new View(this);
        overlayView.setBackgroundColor(0x99000000);
        overlayView.setAlpha(0f);
        root.addView(overlayView);
        folderPanel = new RecyclerView(this);
        ((RecyclerView) folderPanel).setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        folderPanel.setVisibility(View.GONE);
        root.addView(folderPanel);
        animatedView = folderPanel;

        LinearLayout preview = new LinearLayout(this);
        preview.setBackgroundColor(0xff000000);
        previewImage = new ImageView(this);
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.addView(previewImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        preview.setVisibility(View.GONE);
        preview.setOnClickListener(v -> v.setVisibility(View.GONE));
        previewLayout = preview;
        root.addView(preview);
        setContentView(root);
    }

    /** Shows the album list once the albums are loaded. */
    public static void initFolders(ImageSelectorActivity activity) {
        activity.folderPanel.setTranslationY(activity.folderPanel.getHeight());
        activity.folderPanel.setVisibility(View.GONE);
    }

    /** Shows the pictures of folder (a FolderItem) in the grid. */
    public void selectFolder(Object folder) {
        currentFolder = folder;
        if (mImageAdapter != null) {
            mImageAdapter.notifyDataSetChanged();
        }
        rvImages.scrollToPosition(0);
    }
}
