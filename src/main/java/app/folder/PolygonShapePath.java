package app.folder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.lib.request.util.DownloadParser;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * Work handed on by the request code. (file, response, callbacks[, url], callback): writes a downloaded
 * body to the file on this thread, telling callback of a failure. (list, result, view,
 * recyclerView, 0): on the main thread, replaces the list with the result, hides view and
 * refreshes the list's adapter.
 */
public final class PolygonShapePath implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final String url;

    public PolygonShapePath(File file, Response<?> response, ArrayList<Request.DownloadCallback> callbacks, Request.DownloadCallback callback) {
        this(file, response, callbacks, null, callback);
    }

    /** As above; when the body is written, the download of url is no longer pending. */
    public PolygonShapePath(File file, Response<?> response, ArrayList<Request.DownloadCallback> callbacks, String url, Request.DownloadCallback callback) {
        this.kind = 1;
        this.first = file;
        this.second = response;
        this.third = callbacks;
        this.fourth = callback;
        this.url = url;
    }

    public PolygonShapePath(ArrayList<?> list, ArrayList<?> result, View view, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.first = list;
        this.second = result;
        this.third = view;
        this.fourth = recyclerView;
        this.url = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (kind == 1) {
            try {
                Response<?> response = (Response<?>) second;
                DownloadParser.saveResponseToFile((File) first, (app.http.ResponseBody) response.body(),
                        (ArrayList<Request.DownloadCallback>) third);
                if (url != null) {
                    Request.pendingDownloads.remove(url);
                }
            } catch (Throwable t) {
                ((Request.DownloadCallback) fourth).onError();
            }
            return;
        }
        ArrayList<Object> list = (ArrayList<Object>) first;
        list.clear();
        list.addAll((ArrayList<?>) second);
        ((View) third).setVisibility(View.GONE);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) fourth).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
