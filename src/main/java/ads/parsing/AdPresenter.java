package ads.parsing;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

public interface AdPresenter {
    ListenableFuture createAdFuture(Context context);

    String getAdName();

    FluentFuture getFluentFuture();

    ListenableFuture loadAdFuture(Context context, String adUnitId, View adView, Activity activityContext);

    void onInputEvent(InputEvent inputEvent);

    ListenableFuture showAdFuture(Context context, String adUnitId, View adView, Activity activityContext);
}
