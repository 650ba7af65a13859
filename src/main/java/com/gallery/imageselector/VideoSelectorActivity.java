/*
 * Lists the device's videos and returns the clip screen's result for the one tapped. onCreate
 * builds the list with an inline adapter over videos, then queries the media store on a worker
 * thread and swaps the result in on the UI thread. A tap stores the video's path in pickedPath
 * before opening the clip screen, and onActivityResult relies on that field.
 */
package com.gallery.imageselector;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.entry.Image;
import com.videoclip.VideoClipActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Picks a video of the device for clipping: the videos (newest first) in a list; a tap opens the
 * clip screen for it, and what the clip screen returns (its "video_speed" and the clip's path,
 * extra "video_path"; the picked video's path when none is given) is handed back.
 */
public class VideoSelectorActivity extends AppCompatActivity {
    /**
     * onActivityResult acts only on results carrying this code.
     */
    static final int REQUEST_CLIP = 1;

    /** The video albums (FolderItem entries). */
    public ArrayList folders = new ArrayList();
    /** The videos shown (Image entries). */
    public ArrayList videos = new ArrayList();
    public RecyclerView rvVideos;
    public String pickedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvVideos = new RecyclerView(this);
        rvVideos.setLayoutManager(new LinearLayoutManager(this));
        rvVideos.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Turns 12 dp into pixels, for example 24 px at density 2.0.
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Image video = (Image) videos.get(position);
                ((TextView) holder.itemView).setText(video.name != null ? video.name : video.path);
                // Each bind sets a new listener, so a recycled row opens the video it now shows.
                holder.itemView.setOnClickListener(v -> openClip(video));
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        setContentView(rvVideos);
        // The query runs off the main thread, and the list stays empty until it returns.
        new Thread(() -> {
            ArrayList<Image> found = queryVideos();
            runOnUiThread(() -> {
                // The list is replaced and the adapter notified together on the UI thread, so the
                // adapter never reads a count that no longer matches videos.
                videos = found;
                rvVideos.getAdapter().notifyDataSetChanged();
            });
        }, "VideoSelectorQuery").start();
    }

    /** The device's videos, newest first. */
    ArrayList<Image> queryVideos() {
        ArrayList<Image> list = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(uri,
                new String[]{"_data", "title", "date_added", "_id"}, null, null, "date_added")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows without a file path are skipped, since the clip screen is given only
                    // the path.
                    if (path == null || path.isEmpty()) {
                        continue;
                    }
                    long id = cursor.getLong(3);
                    list.add(new Image(path, cursor.getLong(2), cursor.getString(1), id,
                            android.content.ContentUris.withAppendedId(uri, id)));
                }
            }
        } catch (RuntimeException e) {
            // No access to the videos: the list stays empty.
        }
        // Reversing the oldest-first order puts the newest video at the top.
        Collections.reverse(list);
        return list;
    }

    void openClip(Image video) {
        pickedPath = video.path;
        Intent clip = new Intent(this, VideoClipActivity.class);
        clip.putExtra(VideoClipActivity.EXTRA_VIDEO_PATH, video.path);
        startActivityForResult(clip, REQUEST_CLIP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CLIP && resultCode == RESULT_OK) {
            // The clip screen's reply is copied so its extras, such as video_speed, pass through.
            // If it sent no data, an empty intent is used.
            Intent result = data != null ? new Intent(data) : new Intent();
            if (result.getStringExtra("video_path") == null) {
                result.putExtra("video_path", pickedPath);
            }
            setResult(RESULT_OK, result);
            // A cancelled clip leaves the picker open, so another video can be chosen.
            finish();
        }
    }
}
