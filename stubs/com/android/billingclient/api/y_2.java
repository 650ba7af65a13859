// Stand-in for Play Billing's connection to the store service (5.0+, not served). d is the client;
// a(result) hands the setup result to the listener that started the connection, once.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class y_2 implements ServiceConnection {
    public final b_2 d;
    private b_2.SetupListener listener;

    public y_2(b_2 client, b_2.SetupListener listener) {
        this.d = client;
        this.listener = listener;
    }

    public synchronized void a(g result) {
        if (listener != null) {
            b_2.SetupListener l = listener;
            listener = null;
            l.onSetupFinished(result);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        d.a = 2;
        d.g = service;
        a(new g(b_2.OK, ""));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        d.a = 0;
        d.g = null;
    }
}
