/*
 * Handles taps for three pickers, chosen by kind. Kind 0 toggles one icon in an icon decorator
 * preview, and kind 1 toggles an icon background option. Any other kind opens a color picker for
 * one entry of a breathing-light color array; the second constructor uses kind 2. A toggle copies
 * the option, stamps it with the tapped child's index, and adds it to or removes it from the
 * owner's selectedOptions under a maximum count from AppUtils2. It then flips the view's selected
 * state and refreshes the previews. The field roles depend on the constructor: owner is an adapter
 * or an activity, view is a child View or the int color array, and data is an option or an
 * ImageView.
 */
package app.decorator;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.background.IconBackAdapter;
import app.background.IconBackPresenter;
import app.task.AppUtils2;
import app.ui.UiCallbackHandler;
import app.util3.LauncherUtils;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.liveeffectlib.colorpicker.ColorPickerDialog;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.model.s10.launcher.R;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final Object owner;
    public final Object view;
    public final Object data;

    public ItemClickListener2(RecyclerView.Adapter adapter, View itemView, Object item, int index, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.view = itemView;
        this.data = item;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                boolean isSelected = ((View) this.view).isSelected();
                IconDecOption option = (IconDecOption) this.data;
                // The copy carries the tapped position, so one decoration at different icon
                // positions counts as separate selections; removal below finds the stored copy
                // through IconDecOption.equals.
                IconDecOption option2 = new IconDecOption(option);
                option2.index = this.index;
                IconDecSection section = ((PreviewAdapter) this.owner).section;
                // Selection state is read from the view before it is flipped, so it decides
                // between add and remove.
                if (!isSelected) {
                    // With a maximum of 3 and 3 already selected, a fourth tap only shows a toast
                    // and changes nothing.
                    if (section.selectedOptions.size() >= AppUtils2.getIconDecMaxCount(section.context)) {
                        Context context = section.context;
                        LauncherUtils.makeToast(context, Toast.LENGTH_SHORT, context.getResources().getString(R.string.icon_dec_max_msg, Integer.valueOf(AppUtils2.getIconDecMaxCount(section.context)))).show();
                        return;
                    }
                    // The newest pick becomes selectedOption, which the decor scale and offset
                    // callbacks edit.
                    section.selectedOption = option2;
                    section.selectedOptions.add(option2);
                } else {
                    section.selectedOptions.remove(option2);
                }
                IconDecSection.refreshPreview(section);
                ((View) this.view).setSelected(!isSelected);
                // The count in the title is refreshed only when more than one decoration is
                // allowed, for example showing 2 selected of 3.
                if (section.titleView != null && AppUtils2.getIconDecMaxCount(section.context) > 1) {
                    section.titleView.setText(section.context.getResources().getString(R.string.icon_decorator_section_title_up_to, Integer.valueOf(section.selectedOptions.size()), Integer.valueOf(AppUtils2.getIconDecMaxCount(section.context))));
                }
                return;
            case 1:
                boolean isSelected2 = ((View) this.view).isSelected();
                IconBackOption iconBackOption = (IconBackOption) this.data;
                IconBackOption iconBackOption2 = new IconBackOption(iconBackOption);
                iconBackOption2.index = this.index;
                IconBackPresenter iconBackPresenter = ((IconBackAdapter) this.owner).presenter;
                if (!isSelected2) {
                    // When the maximum is 1 the limit check is skipped, so a new tap replaces the
                    // old choice instead of being rejected.
                    if (AppUtils2.getIconBackMaxCount(iconBackPresenter.context) != 1 && iconBackPresenter.selectedOptions.size() >= AppUtils2.getIconBackMaxCount(iconBackPresenter.context)) {
                        Context context2 = iconBackPresenter.context;
                        LauncherUtils.makeToast(context2, Toast.LENGTH_SHORT, context2.getResources().getString(R.string.icon_back_max_msg, Integer.valueOf(AppUtils2.getIconBackMaxCount(iconBackPresenter.context)))).show();
                        return;
                    }
                    iconBackPresenter.selectedOption = iconBackOption2;
                    // single-select mode keeps only the newest choice
                    if (AppUtils2.getIconBackMaxCount(iconBackPresenter.context) == 1) {
                        iconBackPresenter.selectedOptions.clear();
                    }
                    iconBackPresenter.selectedOptions.add(iconBackPresenter.selectedOption);
                } else {
                    // Deselecting removes the matching copy but leaves selectedOption pointing at
                    // the last option added.
                    iconBackPresenter.selectedOptions.remove(iconBackOption2);
                }
                IconBackPresenter.reloadPreviews(iconBackPresenter);
                ((View) this.view).setSelected(!isSelected2);
                return;
            default:
                // In this kind the view field holds the color array, and index picks the color the
                // dialog opens with.
                int i = ((int[]) this.view)[this.index];
                BreathLightSettingActivity breathLightSettingActivity = (BreathLightSettingActivity) this.owner;
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(breathLightSettingActivity, i);
                // The chosen color comes back through UiCallbackHandler code 20, which holds this
                // listener.
                colorPickerDialog.listener = new UiCallbackHandler(this, 20);
                colorPickerDialog.setAlphaSliderVisible(false);
                colorPickerDialog.setHexValueEnabled(false);
                colorPickerDialog.show();
                return;
        }
    }

    /**
     * This constructor always sets kind 2 and stores the row's ImageView in data.
     */
    public ItemClickListener2(BreathLightSettingActivity activity, int[] colors, int index, ImageView imageView) {
        this.kind = 2;
        this.owner = activity;
        this.view = colors;
        this.index = index;
        this.data = imageView;
    }
}
