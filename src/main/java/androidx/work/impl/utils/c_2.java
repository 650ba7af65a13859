/*
 * Runs one of two captured jobs when invoked, chosen by a, which only the constructors set: the
 * constructor taking a WorkForegroundUpdater gives kind 0 and the one taking three strings gives
 * kind 1. Kind 0 looks up the work spec by the UUID's string form, rejects unknown or finished
 * work, then tells the foreground processor and starts the foreground service with a notify
 * intent. Every other kind sends an in-package broadcast carrying type, name and url, and posts
 * the same three values to two holders.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;

import app.config.WidgetApplyHolder;

import com.android.customization.picker.data.bean.WidgetApplyInfo;

import app.holder.ComposeTracker;

import java.util.UUID;

import app.multi.ObjectWrapper;

import kb.l_2;

import app.multi.WidgetSync;

import app.holder.SharedHolder;
import app.widget.event.WidgetApplyEvent;

// Kind 0 reports foreground info for a worker; kind 1 broadcasts a widget configuration update.
public final class c_2 implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the foreground-update body and 1 the widget-config body; invoke treats every value
     * except 0 as the widget case.
     */
    public final int a;
    public final Context b;
    public final Object c;
    public final Object d;
    public final Object e;

    public c_2(Context context, String type, String name, String url) {
        a = 1;
        this.b = context;
        c = type;
        this.d = name;
        this.e = url;
    }

    @Override
    public final Object invoke() {
        // The same fields hold different types per kind: for kind 0, c is the updater, d the UUID
        // and e the ForegroundInfo; for kind 1 they are the type, name and url strings.
        Object third = this.e;
        Object second = this.d;
        Object first = c;
        Context context = this.b;
        switch (a) {
            case 0:
                {
                    ForegroundInfo info = (ForegroundInfo) third;
                    WorkForegroundUpdater updater = (WorkForegroundUpdater) first;
                    String workSpecId = second.toString();
                    androidx.work.impl.model.WorkSpec workSpec = updater.mWorkSpecDao.getWorkSpec(workSpecId);
                    // A null spec means the id is not known to the DAO, and a finished state means
                    // the worker has already returned its Result; either way, moving it to the
                    // foreground is refused with this exception.
                    if (workSpec == null || workSpec.state.isFinished()) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // The processor is told first; the service is then started with a notify
                    // intent keyed by the spec's generational id, which ties the notification to
                    // this exact run of the work.
                    updater.mForegroundProcessor.startForeground(workSpecId, info);
                    context.startService(androidx.work.impl.foreground.SystemForegroundDispatcher.createNotifyIntent(context, androidx.work.impl.model.WorkSpecKt.generationalId(workSpec), info));
                    return null;
                }
            default:
                {
                    ComposeTracker.INSTANCE.mark("IconPackComposeUtils");
                    WidgetSync.prepare();
                    Intent intent = new Intent("update_widget_cfg");
                    // Setting the package limits delivery of the broadcast to receivers inside
                    // this app.
                    intent.setPackage(context.getPackageName());
                    String type = (String) first;
                    intent.putExtra("type", type);
                    String name = (String) second;
                    intent.putExtra("name", name);
                    String url = (String) third;
                    intent.putExtra("url", url);
                    context.sendBroadcast(intent);
                    WidgetApplyInfo info = new WidgetApplyInfo(type, name, url);
                    // The same type, name and url go to two holders, each wrapped in its own bean
                    // and event class.
                    WidgetApplyHolder.data.postValue(new ObjectWrapper(info, 0));
                    WidgetApplyEvent event = new WidgetApplyEvent(new com.midelor.manager.WidgetApplyInfo(type, name, url));
                    SharedHolder.data.postValue(event);
                    return l_2.a;
                }
        }
    }

    public c_2(WorkForegroundUpdater updater, UUID id, ForegroundInfo info, Context context) {
        a = 0;
        c = updater;
        this.d = id;
        this.e = info;
        this.b = context;
    }
}
