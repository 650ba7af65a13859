package app.iconpack;

import android.util.Log;

import app.ads.MultiCallback;
import app.http.ResponseBody;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the colour icon-pack list (IconPackManager.OPTIONS_URL, TaskRunnable2 kind 17): the
 * packs, after a header row, go to callback.updateOptions on the manager's main-thread handler; a
 * failed or unreadable reply goes to manager.onFetchFailed.
 */
public final class OptionsResponseCallback implements Callback<ResponseBody> {
    public final IconPackManager manager;
    public final MultiCallback callback;

    public OptionsResponseCallback(IconPackManager manager, MultiCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            manager.onFetchFailed(callback);
            return;
        }
        try {
            // The reply's format is not in the first commit: it is read as a JSON array of packs
            // (packageName, groupName), as d0.IconPackItem names them.
            List<d0.IconPackItem> packs = manager.gson.fromJson(body.string(),
                    new TypeToken<List<d0.IconPackItem>>() { }.getType());
            final ArrayList<Object> options = new ArrayList<>();
            options.add(new d0.HeaderListItem());
            if (packs != null) options.addAll(packs);
            manager.handler.post(() -> callback.updateOptions(options));
        } catch (Exception e) {
            Log.e("IconPackManager", "Error parsing options", e);
            manager.onFetchFailed(callback);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("IconPackManager", "Error fetching options", t);
        manager.onFetchFailed(callback);
    }
}
