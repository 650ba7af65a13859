package com.android.billingclient.api;

/** The advertising id that IconHelper.getAdvertisingId reads from the Play services binder. */
public final class q_2 {
    public final String id;

    public q_2(String id) {
        this.id = id;
    }
}
