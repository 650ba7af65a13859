package ads.parsing;

import ads_mobile_sdk.he0;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final he0 owner;

    public DialogClickListener(he0 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                he0.d(this.owner, dialog, which);
                break;
            case 1:
                he0.a(this.owner, dialog, which);
                break;
            default:
                he0.b(this.owner, dialog, which);
                break;
        }
    }
}
