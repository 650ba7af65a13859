/*
 * ResponseBody wrapper that reports its length and media type from delegate and hands out its
 * source wrapped in a ProgressSource, so every read counts toward download progress.
 * ProgressInterceptor fills url, listener and delegate after construction; delegate must be set
 * before any method here runs.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;

import app.http.MediaType;
import app.http.ResponseBody;
import app.task.AppUtils2;
import com.midelor.glide.ProgressManager$$ExternalSyntheticLambda1;
import okio.BufferedSource;
import okio.RealBufferedSource;

public final class ProgressResponseBody extends ResponseBody {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public RealBufferedSource bufferedSource;
    public ResponseBody delegate;
    public ProgressManager$$ExternalSyntheticLambda1 listener;
    public String url;

    public ProgressResponseBody() {
    }

    @Override // app.http.ResponseBody
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override // app.http.ResponseBody
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override // app.http.ResponseBody
    public final BufferedSource source() {
        // Built once and cached, so repeated calls share one source and one running byte count.
        if (this.bufferedSource == null) {
            this.bufferedSource = AppUtils2.buffer(new ProgressSource(this, this.delegate.source()));
        }
        return this.bufferedSource;
    }
}
