package store.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import theme.data.ThemeDataBean;

/**
 * The grid of one theme category: one preview per theme (ThemeDataBean), itemWidth by itemHeight
 * pixels. Its fields are filled by the category screen, which sets ready once they all are; until
 * then, and after release(), the grid shows nothing.
 */
public class ThemeGridAdapter extends BaseAdapter {
    public boolean ready;
    public Context context;
    public ArrayList themes;
    public int itemWidth;
    public int itemHeight;
    public LayoutInflater inflater;

    public ThemeGridAdapter() {
    }

    @Override
    public int getCount() {
        return ready && themes != null ? themes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        ThemeDataBean theme = (ThemeDataBean) themes.get(position);
        image.setContentDescription(theme.themeName);
        image.setTag(theme);
        String source = !TextUtils.isEmpty(theme.imgFilePath) ? theme.imgFilePath : theme.imgUrl;
        if (TextUtils.isEmpty(source)) {
            image.setImageDrawable(null);
        } else {
            Glide.with(context).load(source).into(image);
        }
        return image;
    }

    /** Drops the themes and shows nothing more. */
    public void release() {
        ready = false;
        themes = null;
        notifyDataSetChanged();
    }
}
