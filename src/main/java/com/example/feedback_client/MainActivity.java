package com.example.feedback_client;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lib.request.util.LocalServer;
import com.model.s10.launcher.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import feedback.FeedItem;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The feedback screen: the conversation so far (feedItems, newest first, also feedbackList), the
 * kind of feedback (feedbackTypeGroup), the text (tvTitle) with an optional picture, and the send
 * button (ivConfirm). Entries waiting to be sent are kept in pendingItems and sent as JSON with
 * send(encode(...)); the unsent text is kept in the preferences (edit / editor, "content_cache"),
 * with the time of the newest reply ("time").
 */
public class MainActivity extends Activity {
    public static final String TAG = "FeedbackClient";
    public static final String PREF_NAME = "feedback_client";
    public static final String FEEDBACK_URL = "https://feedback.launcher.example/feedback";
    static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final ArrayList<FeedItem> feedItems = new ArrayList<>();
    /** The same conversation as feedItems. */
    public final ArrayList<FeedItem> feedbackList = feedItems;
    public final ArrayList<FeedItem> pendingItems = new ArrayList<>();
    public FeedItem feedItem;
    public String feedContent = "";
    public String statusString;

    /** Takes the send results (100 sent, 200 failed, 300 status read) on the main thread. */
    public Handler handler;
    public SharedPreferences.Editor edit;
    /** The same editor as edit. */
    public SharedPreferences.Editor editor;
    public ProgressDialog progressDialog;
    public RadioGroup feedbackTypeGroup;
    public TextView tvTitle;
    public TextView textView2;
    public ImageView tvPlusImage;
    public ImageView rlImmgaeIcon;
    public Button ivConfirm;
    public RecyclerView feedList;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> feedAdapter;
    /** The same adapter as feedAdapter. */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        edit = prefs.edit();
        editor = edit;
        handler = new Handler(Looper.getMainLooper());
        progressDialog = new ProgressDialog(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        feedList = new RecyclerView(this);
        feedList.setLayoutManager(new LinearLayoutManager(this));
        feedAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                FeedItem item = feedItems.get(position);
                ((TextView) holder.itemView).setText(item.feedTime == null ? item.feedback : item.feedTime + "\n" + item.feedback);
            }

            @Override
            public int getItemCount() {
                return feedItems.size();
            }
        };
        adapter = feedAdapter;
        feedList.setAdapter(feedAdapter);
        root.addView(feedList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        feedbackTypeGroup = new RadioGroup(this);
        feedbackTypeGroup.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            RadioButton type = new RadioButton(this);
            type.setId(i + 1);
            feedbackTypeGroup.addView(type);
        }
        root.addView(feedbackTypeGroup);
        tvTitle = new EditText(this);
        feedContent = prefs.getString("content_cache", "");
        tvTitle.setText(feedContent);
        root.addView(tvTitle);
        LinearLayout imageRow = new LinearLayout(this);
        textView2 = new TextView(this);
        textView2.setText(R.string.feedback_add_image);
        imageRow.addView(textView2);
        tvPlusImage = new ImageView(this);
        imageRow.addView(tvPlusImage);
        rlImmgaeIcon = new ImageView(this);
        imageRow.addView(rlImmgaeIcon);
        root.addView(imageRow);
        ivConfirm = new Button(this);
        ivConfirm.setText(R.string.feedback);
        root.addView(ivConfirm);
        setContentView(root);
    }

    @Override
    protected void onPause() {
        super.onPause();
        feedContent = tvTitle.getText().toString();
        edit.putString("content_cache", feedContent).apply();
    }

    /** The entries as the server takes them: a JSON array. */
    public static String encode(List<FeedItem> items) {
        return new Gson().toJson(items);
    }

    /** Sends the JSON to the feedback server; true when it took it. */
    public static boolean send(String json) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(LocalServer.INTERCEPTOR).build();
        Request request = new Request.Builder().url(FEEDBACK_URL).post(RequestBody.create(json, JSON)).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        }
    }
}
