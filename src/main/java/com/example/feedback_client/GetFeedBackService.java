package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Fetches the answers to the user's feedback in the background. What was fetched is collected in
 * payload and handed to the feedback screen with sendResult, as the broadcast
 * ACTION_FEEDBACK_DATA (extra "data": the answers; "code": the result code).
 */
public class GetFeedBackService extends Service {
    public static final String ACTION_FEEDBACK_DATA = "com.example.feedback_client.ACTION_FEEDBACK_DATA";

    public final StringBuilder payload = new StringBuilder();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Broadcasts the fetched answers (within this app only). */
    public void sendResult(int code, String data) {
        Intent intent = new Intent(ACTION_FEEDBACK_DATA);
        intent.setPackage(getPackageName());
        intent.putExtra("code", code);
        intent.putExtra("data", data);
        sendBroadcast(intent);
    }
}
