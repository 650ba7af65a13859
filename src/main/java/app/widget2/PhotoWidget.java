/*
 * Photo widget that keeps a set of picked images per gallery id in shared preferences. The
 * constructor restores the stored URIs and their paths. init inflates the layout and hooks the
 * image tap, and savePhotos replaces both lists and writes the new set back. While the widget is
 * attached, a single refresh task is kept scheduled 1.5 s ahead, and each layout pass sets the
 * rounded image's layoutChanged flag.
 */
package app.widget2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ticker.DelayedUpdateTask;
import com.welrovan.theme.store.util.RoundRectImageView;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.WidgetTapListener;
import com.model.s10.launcher.R;
import strings.StringConcat;
import utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PhotoWidget extends OSBasicWidget {
    public View photoContainer;
    public RoundRectImageView photoImage;
    /**
     * Raw lists: pickedUris holds Uri objects and pickedPaths the matching path strings.
     */
    public ArrayList pickedUris;
    public ArrayList pickedPaths;
    /**
     * savePhotos sets this to the last result it resolved, even when that result was empty.
     */
    public String currentPath;
    public final int galleryId;
    public TextView photoName;
    public int photoWidth;
    public TextView photoDate;
    public final DelayedUpdateTask refreshTask = new DelayedUpdateTask(this, 7);

    @Override
    public final void init() {
        super.init();
        LayoutInflater.from(mLauncher).inflate(R.layout.photo_widget_layout, this.mWidgetContainer, true);
        this.mWidgetContainer.gradientStartColor = -1712394514;
        this.mWidgetContainer.gradientEndColor = -1712394514;
        this.photoContainer = this.mWidgetContainer.findViewById(R.id.photo_container);
        this.photoImage = this.mWidgetContainer.findViewById(R.id.photo_iv);
        this.photoImage.cornerRadius = 40;
        this.photoName = this.mWidgetContainer.findViewById(R.id.photo_name);
        this.photoDate = this.mWidgetContainer.findViewById(R.id.photo_date);
        // Half the screen width in pixels, fixed when init runs.
        this.photoWidth = getResources().getDisplayMetrics().widthPixels / 2;
        this.photoImage.setOnClickListener(new WidgetTapListener(this, 1));
    }

    public PhotoWidget(Context context, int i) {
        super(context, null);
        this.galleryId = i;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // mLauncher is read here, so the superclass constructor must already have set it. Entries
        // come from a set, so the restored order need not match the order in which photos were
        // picked.
        Set<String> stringSet = mLauncher.getSharedPrefs().getStringSet(StringConcat.append(i, "pref_gallery_content_uri_"), new HashSet<>());
        try {
            if (CollectionUtils.isNotEmpty(stringSet)) {
                for (String str : stringSet) {
                    if (!TextUtils.isEmpty(str)) {
                        Uri uri = Uri.parse(str);
                        arrayList2.add(uri);
                        arrayList.add(uri.getPath());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // pickedUris stays null when nothing was stored, while pickedPaths is always a list,
        // possibly empty.
        if (!CollectionUtils.isEmpty(arrayList2)) {
            this.pickedUris = arrayList2;
        }
        this.pickedPaths = arrayList;
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.photo_random_widget);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        DelayedUpdateTask task = this.refreshTask;
        // Removing first keeps at most one pending refresh when the widget is attached more than
        // once.
        removeCallbacks(task);
        postDelayed(task, 1500);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this.refreshTask);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        RoundRectImageView image = this.photoImage;
        // The image is null until init has found it.
        if (image != null) {
            image.layoutChanged = true;
        }
    }

    public final void savePhotos(List list) {
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            // Each URI is turned into a file path; a URI that yields an empty path is dropped from
            // all three collections.
            currentPath = DialogLauncher.getPathFromUri(getContext(), uri);
            if (!TextUtils.isEmpty(currentPath)) {
                arrayList2.add(Uri.fromFile(new File(currentPath)));
                hashSet.add(currentPath);
                arrayList.add(currentPath);
            }
        }
        // Unlike the constructor, this can leave pickedUris as an empty list rather than null. The
        // lists keep duplicate paths; the stored set does not.
        this.pickedPaths = arrayList;
        this.pickedUris = arrayList2;
        // commit writes synchronously before returning, unlike apply.
        this.mLauncher.getSharedPrefs().edit().putStringSet("pref_gallery_content_uri_" + this.galleryId, hashSet).commit();
    }
}
