/*
 * Opens a screen titled with the feedback string, with a single TextView as its whole content.
 */
package com.example.feedback_client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.model.s10.launcher.R;

/** The questions often asked, opened from the feedback screen. */
public class FeedbackFAQActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.feedback);
        // The text view gets no text here.
        TextView content = new TextView(this);
        setContentView(content);
    }
}
