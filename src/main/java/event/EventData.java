package event;

import android.os.Bundle;

import app.ralrorel.IconHelper;

/**
 * A GET request run on the background executor: name is the URL, bundle its query parameters,
 * and the callback gets the body ("" when nothing could be read).
 */
public final class EventData implements Runnable {
    public String name;
    public Bundle bundle;
    public Callback2 callback;

    @Override
    public void run() {
        String body = "";
        try {
            body = IconHelper.fetchUrlContent(name, bundle != null ? bundle : new Bundle());
        } catch (Exception ignored) {
        }
        if (callback != null) callback.back(body);
    }
}
