/*
 * Adapter that shows one row per category icon by inflating theme_category_view_item and filling
 * its picture and name from two parallel arrays that callers assign to the public fields. The
 * inflater field must also be set before the first getView.
 */
package store.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.s10.launcher.R;

public final class ThemeCategoryAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Context context;
    public int[] categoryIcons;
    public String[] categoryNames;

    @Override
    public final int getCount() {
        // Only the icon array decides the count, so categoryNames must be at least as long; a null
        // icon array shows an empty list.
        return categoryIcons != null ? categoryIcons.length : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the icon resource id boxed as an Integer, not the category name.
        return categoryIcons[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.theme_category_view_item, parent, false);
        }
        ImageView imageView = (ImageView)convertView.findViewById(R.id.theme_category_pic);
        TextView textView = (TextView)convertView.findViewById(R.id.theme_category_name);
        imageView.setImageResource(this.categoryIcons[position]);
        textView.setText(this.categoryNames[position]);
        // The row's tag holds the category name, so it can be read back from the view later.
        convertView.setTag(this.categoryNames[position]);
        return convertView;
    }
}
