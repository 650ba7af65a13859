/*
 * Binds a list of audio-player app items to rows that show the app icon, its label and a checkbox.
 * getView reuses row views through a holder kept in each view's tag, and colors the label by the
 * theme flag. It checks the row whose package name equals the audio app returned by
 * Analytics.getSelectedAudioApp. selectedPosition is shared across getView calls, so the checked
 * row is the one remembered there.
 */
package app.audio;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.ralrorel.Analytics;

import com.model.s10.launcher.R;

import media.AudioAppItem;

import java.util.ArrayList;

import settings.AllSupportAudioAppActivity;

public final class AudioAppAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public AllSupportAudioAppActivity activity;
    public int selectedPosition;
    public ArrayList items;
    public boolean darkTheme;

    /**
     * Builds a row and its holder only when no recycled view is passed in; otherwise it takes the
     * holder back from the tag set at creation.
     */
    public final View getView(int i2, View view, ViewGroup viewGroup) {
        AudioAppViewHolder audioAppViewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_supportmusicplayer, viewGroup, false);
            audioAppViewHolder = new AudioAppViewHolder();
            audioAppViewHolder.icon = (ImageView) view.findViewById(R.id.appIconIv);
            audioAppViewHolder.label = (TextView) view.findViewById(R.id.appLabelTv);
            audioAppViewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            view.setTag(audioAppViewHolder);
        } else {
            audioAppViewHolder = (AudioAppViewHolder) view.getTag();
        }
        AudioAppItem audioAppItem = (AudioAppItem) this.items.get(i2);
        audioAppViewHolder.icon.setImageDrawable(audioAppItem.icon);
        audioAppViewHolder.label.setText(audioAppItem.label);
        audioAppViewHolder.label.setTextColor(this.darkTheme ? Color.WHITE : Color.BLACK);
        // A match updates selectedPosition but nothing here clears it, so the last matching
        // position bound stays the selected one.
        if (audioAppItem.packageName.equals(Analytics.getSelectedAudioApp(this.activity))) {
            this.selectedPosition = i2;
        }
        // Both branches are needed because a recycled row keeps its previous checkbox state.
        if (this.selectedPosition == i2) {
            audioAppViewHolder.checkBox.setChecked(true);
        } else {
            audioAppViewHolder.checkBox.setChecked(false);
        }
        return view;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i2) {
        return this.items.get(i2);
    }

    /**
     * Every position reports id 0.
     */
    public final long getItemId(int i2) {
        return 0;
    }
}
