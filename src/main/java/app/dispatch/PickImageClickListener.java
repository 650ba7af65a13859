/*
 * Opens the host activity's media picker, limited to images, when the bound view is clicked; the
 * pick comes back through whatever callback pickMediaLauncher was registered with.
 */
package app.dispatch;

import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PickImageClickListener implements View.OnClickListener {
    public final PreviewAdapter host;

    public PickImageClickListener(PreviewAdapter previewAdapter) {
        this.host = previewAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.host.activity.pickMediaLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }
}
