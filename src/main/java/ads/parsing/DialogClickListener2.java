/*
 * One dialog click listener serves four unrelated dialogs, chosen by kind, and the types of target
 * and extra depend on the kind. Kind 0 forwards to xo1.a, kind 1 applies a color-picker choice,
 * and kind 2 requests Gmail permissions. Any other kind passes a billing selection on and then
 * dismisses the dialog.
 */
package ads.parsing;

import ads_mobile_sdk.uw0;
import ads_mobile_sdk.xo1;
import ads_mobile_sdk.yo1;

import android.content.DialogInterface;

import app.billing.BillingManager;

import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.liveeffectlib.ui.ColorPickerPalette;
import com.model.s.launcher.setting.fragment.GmailUnreadPreFragment;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object extra;
    /**
     * Selects the branch in onClick and fixes how target and extra are cast; a mismatched pair
     * throws ClassCastException.
     */
    public final int kind;

    public DialogClickListener2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                xo1.a((yo1) this.target, (uw0) this.extra, dialogInterface, i);
                return;
            case 1:
                colorpicker.ColorPickerPanel colorPickerPanel = (colorpicker.ColorPickerPanel) this.target;
                // getClass() throws NullPointerException at once if target is null.
                colorPickerPanel.getClass();
                ColorPickerLayout colorPickerLayout = (ColorPickerLayout) this.extra;
                // If the picked color equals the current selection, the dialog and the panel both
                // close and no selection callback fires.
                if (colorPickerLayout.colorView.getColor() == colorPickerPanel.selectedColor) {
                    dialogInterface.dismiss();
                    colorPickerPanel.dismiss();
                    return;
                } else {
                    int color = colorPickerLayout.colorView.getColor();
                    // The palette is redrawn only when both it and the color list exist; otherwise
                    // only selectedColor changes.
                    if (colorPickerPanel.selectedColor != color) {
                        colorPickerPanel.selectedColor = color;
                        ColorPickerPalette colorPickerPalette = colorPickerPanel.palette;
                        if (colorPickerPalette != null && colorPickerPanel.colors != null) {
                            colorPickerPalette.updateColors(color, colorPickerPanel.colors);
                        }
                    }
                    // The callback receives the new color, but here only the dialog is dismissed
                    // and the panel stays open.
                    colorPickerPanel.onColorSelected(colorPickerLayout.colorView.getColor());
                    dialogInterface.dismiss();
                    return;
                }
            case 2:
                GmailUnreadPreFragment gmailUnreadPreFragment = (GmailUnreadPreFragment) this.target;
                gmailUnreadPreFragment.getClass();
                SystemServiceHelper.requestGmailPermissions(gmailUnreadPreFragment, (String[]) this.extra);
                return;
            default:
                BillingManager billingManager = (BillingManager) this.target;
                // A null billing manager skips the selection, and the dialog still closes.
                if (billingManager != null) {
                    billingManager.handleSelection((String) this.extra);
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
