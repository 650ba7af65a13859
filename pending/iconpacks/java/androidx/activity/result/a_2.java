package androidx.activity.result;

import android.net.Uri;

import com.welrovan.editlib.EditInfoActivity;

/** Kind 18: the photo picked for the icon editor becomes the icon. */
public final class a_2 implements ActivityResultCallback<Uri> {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri != null) ((EditInfoActivity) target).loadIcon(uri, null);
    }
}
