/*
 * Receives download events for a FramePreviewView's frame resource. Errors and progress are
 * ignored, and success posts an ActionRunnable of kind 8 onto the view's queue.
 */
package app.landetia;

import com.lib.request.Request;

import actions.ActionRunnable;

public final class PhotoDownloadCallback implements Request.DownloadCallback {

    public final FramePreviewView owner;

    public PhotoDownloadCallback(FramePreviewView owner) {
        this.owner = owner;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onProgress(long progress, long total) {
    }

    @Override
    public void onSuc() {
        owner.post(new ActionRunnable(this, 8));
    }
}
