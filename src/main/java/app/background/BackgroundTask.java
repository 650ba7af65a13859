/*
 * Runs one of many small, unrelated jobs chosen by the kind value given at construction, with
 * target cast to whatever type that branch expects, so a mismatched pair fails with
 * ClassCastException only when run executes. Some branches do storage or media I/O, such as
 * copying icon names into preview entries, exporting a video clip and querying purchases. Others
 * update views or drawables, and the timed and pulse drawable branches reschedule themselves about
 * every 16 ms until their animation ends. Any kind not matched by a case falls to the default
 * branch. closeQuietly is the only helper and is used by the clip export.
 */
package app.background;

import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import mirevel.AdManager;
import mirevel.AdSlotCallback3;
import mirevel.FacebookItem;
import mirevel.TaskRunnable;

import com.android.customization.model.color.a_2;
import com.android.photos.views.TiledImageView;
import com.example.search.SearchActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.material.widget.FloatingActionButton;
import com.model.s.animation.AVLoadingIndicatorView;
import com.model.s.draggablegridviewpager.DraggableGridViewPager;
import com.model.s.switchwidget.util.DraggableGridView;
import com.model.s10.launcher.R;
import com.spx.egl.MPlayerView;
import com.tcg.libgdxwallpaper.MainActivity;
import com.videoclip.VideoClipActivity;

import controlbar.BrightnessControlView;
import controlbar.ControlBarView;
import controlbar.VolumeControlView;

import ads.parsing.BindingErrorMessages;

import app.notification.NotificationAdapter;
import app.notification.NotificationTask;
import app.notification.NotificationTitleHolder;

import app.dispatch.ClickDispatcher;
import app.cache.CleanupRef;
import app.cache.ReferenceCleaner;
import app.ui.UiCallbackHandler;
import app.ticker.QuickActionPopup;
import app.blur.BlurDrawable;
import app.blur.BlurListener;
import app.blur.WallpaperBlurManager;
import app.anim.PulseDrawable;
import app.anim.TimedDrawable;
import app.search.HotWordLoader;
import app.ralrorel.Analytics;
import fileutils.CollectionUtils;
import app.billing.BillingManager;
import imageloader.config.DispatchAdapter;
import app.tiles.render.TileLayoutState;
import app.tiles.render.TileNode;
import app.loading.BarLoadingDrawable;
import app.forecast.PendingRefresh;
import app.grid.GridAnimationTask;
import app.iconshape.IconShapeStore;
import app.iconstroke.IconStrokeHolder;
import app.media.FrameExtractTask;
import app.videoclip.ClipProcessor;
import app.videoclip.callbacks.ClipResultRunnable;
import app.folder.FolderItem;
import app.ads.MultiCallback;
import firework.BackgroundSaveTarget;

import filter.VideoFilter;

import java.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

public final class BackgroundTask implements Runnable {
	
	/**
	 * Selects the switch branch in run; any value without its own case lands in the default
	 * branch, which treats target as a QuickActionPopup.
	 */
	public final int kind;
	public final Object target; // having different purpose depending upon the 'kind'
	
	/**
	 * Stores the pair without checking it; a target of the wrong type only surfaces as a
	 * ClassCastException when run executes.
	 */
	public BackgroundTask(Object target, int kind) {
		this.kind = kind;
		this.target =  target;
	}

	@Override
	public final void run() {
		
		switch (kind) {

			case 0:
			{

				// Copies the stored icon back name into its preview entry. The first column of the
				// first row from icon_back_name is written as name to icon_back_name_preview, but
				// only when the ReferenceCleaner for this context has a current value and the name
				// is non-empty.
				IconBackStore store = (IconBackStore) target;
				if(ReferenceCleaner.forContext(store.context).current != null){
					Cursor cursor = store.resolver.query(store.store.storage.getUri("icon_back_name"), null, null, null, null);
					if (cursor != null) {
						if (cursor.getCount() > 0) {
							if (cursor.moveToFirst()) {
								String name = cursor.getString(0);
								if (!TextUtils.isEmpty(name)) {
									ContentValues contentValues = new ContentValues();
									contentValues.put("name", name);
									store.resolver.update(store.store.storage.getUri("icon_back_name_preview"), contentValues, null, null);
								}
							}
						}
						// The cursor is closed whether or not a row was found; a null cursor skips
						// the whole copy.
						cursor.close();
					}
				}

				break;

			}

			case 1:

				((FacebookItem) target).update(AdManager.DEFAULT);
				break;

			case 2:

				((AdSlotCallback3) target).owner.update(AdManager.DEFAULT);
				break;

			case 3:

				// Rebuilds the media view's API: the existing child views are dropped, then a new
				// API is made from a loader bound to the constructor context, attached, and
				// initialized with the saved constructor params.
				MediaView mediaView = (MediaView) target;

				mediaView.removeAllViews();
				mediaView.mAdComponentViewApi = null; // reset the mAdComponentViewApi instance
				mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
						.createMediaViewApi();
				mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
				mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);

				break;

			case 4:

				FloatingActionButton fab = (FloatingActionButton) target;

				fab.c();
				View label = (View) fab.getTag(R.id.fab_label);
		
				break;

			case 5:

				DraggableGridViewPager dragPager = (DraggableGridViewPager) target;
				dragPager.m(0);

				break;

			case 6:

				// Lowers the current thread to background priority before running the wrapped
				// Runnable; the lowered priority stays on this thread for whatever runs on it
				// afterwards.
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
				((Runnable) target).run();

				break;

			case 7:

				// Never returns: it blocks on the reference queue and hands each dequeued
				// reference to cleanUp, so this task keeps its thread. An interrupt sets the
				// interrupt flag again and the loop goes on.
				ReferenceCleaner cleaner = (ReferenceCleaner) target;
				
				cleaner.getClass(); // null check
				
				while (true) {
					
					try {
						
						// Entries on the queue must be CleanupRef; any other reference type throws
						// ClassCastException, which is not caught and ends the loop.
						cleaner.cleanUp((CleanupRef) ((ReferenceQueue<?>)
							cleaner.queue).remove());
						
					}
					catch (InterruptedException e) {
						
						Thread.currentThread().interrupt();
					}
				}
				
			case 8:

				// Any exception from dismiss is swallowed, so a failing dismissal leaves no trace.
				try {
					((PopupWindow) target).dismiss();
				}
				catch (final Exception ignored) {}
				
				break;

			case 9:

				final ControlCenterPanel controlCenterPanel = (ControlCenterPanel) target;
		
				// Move the panel up by its own height.
				controlCenterPanel.setTranslationY(-controlCenterPanel.getHeight());
		
				// If the panel has not been laid out yet, getHeight is 0 and no offset is applied
				// before setupWindow.
				controlCenterPanel.setupWindow();
		
				break;

			case 10:

				// Creates a looping music-stream player for the view only once; if a player
				// already exists, the whole branch does nothing.
				MPlayerView videoMplayerViewInstance = (MPlayerView) ((TaskRunnable) target).target;
				if(videoMplayerViewInstance.mediaPlayer == null) {

					videoMplayerViewInstance.mediaPlayer = new MediaPlayer();
					videoMplayerViewInstance.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					videoMplayerViewInstance.mediaPlayer.setScreenOnWhilePlaying(true);

					// Listen for if the video is ready!
					videoMplayerViewInstance.mediaPlayer.setOnPreparedListener(videoMplayerViewInstance);
					videoMplayerViewInstance.mediaPlayer.setLooping(true);

					Surface surface;

					// Wait until the videoMplayerViewInstance's surface is in place!
					while ((surface = videoMplayerViewInstance.renderer.surface) == null) {
						try {
							// Polls every 30 ms and blocks this thread until the renderer
							// publishes its surface; there is no timeout.
							Thread.sleep(30);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					try {
						videoMplayerViewInstance.mediaPlayer.setDataSource(videoMplayerViewInstance.videoSource);
					} catch (IOException e) {
						e.printStackTrace();
					}

					videoMplayerViewInstance.mediaPlayer.setSurface(surface);
					// Preparation is asynchronous, and the view itself is the prepared listener,
					// so it is notified when the player is ready.
					videoMplayerViewInstance.mediaPlayer.prepareAsync();

				}

				break;

			case 11:

				// The same name-to-preview copy as kind 0, but for icon shapes: icon_shape_name
				// goes into icon_shape_name_preview, gated on the context's ReferenceCleaner
				// having a current value.
				IconShapeStore shapeStore = (IconShapeStore) target;
				if(ReferenceCleaner.forContext(shapeStore.context).current != null){
					Cursor cursor = shapeStore.resolver.query(shapeStore.store.storage.getUri("icon_shape_name"), null, null, null, null);
					if (cursor != null) {
						if (cursor.getCount() > 0) {
							if (cursor.moveToFirst()) {
								String name = cursor.getString(0);
								if (!TextUtils.isEmpty(name)) {
									ContentValues contentValues = new ContentValues();
									contentValues.put("name", name);
									shapeStore.resolver.update(shapeStore.store.storage.getUri("icon_shape_name_preview"), contentValues, null, null);
								}
							}
						}
						cursor.close();
					}
				}

				break;

			case 12:
				ImageSelectorActivity isa = (ImageSelectorActivity) target;

				// Fades the overlay out over 300 ms only if it is shown. The flag is cleared at
				// once rather than when the fade ends, so a second run during the fade starts
				// nothing.
				if (isa.overlayShown) {
					ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(isa.overlayView, "alpha", 1f, 0f).setDuration(300);
					objectAnimator.start();
					isa.overlayShown = false;
				}
				break;

			case 13:

				MultiCallback multiCallback = (MultiCallback) target;

				ArrayList<FolderItem> listImages = ((VideoSelectorActivity) multiCallback.target).folders;

				// Resets the video list's layout manager and refreshes its adapter only when the
				// selector activity has at least one folder.
				if (listImages != null && !listImages.isEmpty()) {
				    VideoSelectorActivity activity = (VideoSelectorActivity) multiCallback.target;
					ArrayList<FolderItem> folderItems = activity.folders;

					if (folderItems != null && !folderItems.isEmpty()) {
						activity.rvVideos.setLayoutManager(new LinearLayoutManager(activity));
						activity.rvVideos.getAdapter().notifyDataSetChanged();
					}
					VideoSelectorActivity activity1 = (VideoSelectorActivity) multiCallback.target;
                    FolderItem folderItem = (FolderItem) activity1.folders.get(0);
					activity1.getClass();
				}

				break;

			case 14:

				// Sets expandedGroup to -1 on the adapter reached through the click dispatcher and
				// title holder, then redraws all rows.
				NotificationTask notificationTask = (NotificationTask) target;
				NotificationAdapter notificationAdapter = ((NotificationTitleHolder) ((ClickDispatcher) notificationTask.target).target).adapter;
				notificationAdapter.expandedGroup = -1;
				notificationAdapter.notifyDataSetChanged();
				break;

			case 15:

				// Hides an active volume or brightness bar: it cancels any pending hide timer,
				// clears active and expanded, then invalidates. Any other active ControlBarView
				// subclass is only invalidated and keeps its flags.
				final ControlBarView controlBarView = (ControlBarView) target;
				if(controlBarView.active){
					if(controlBarView instanceof VolumeControlView){
						if(controlBarView.hideTimer != null)
							controlBarView.hideTimer.cancel();
						controlBarView.active = false;
						controlBarView.expanded = false;
					}else if(controlBarView instanceof BrightnessControlView){
						if(controlBarView.hideTimer != null)
							controlBarView.hideTimer.cancel();
						controlBarView.active = false;
						controlBarView.expanded = false;
					}
					controlBarView.invalidate();
				}

				break;

			case 16:

				// The same name-to-preview copy for icon strokes, but with no ReferenceCleaner
				// check, and using the stored context's resolver instead of a held one.
				IconStrokeHolder holder = (IconStrokeHolder) target;
				Cursor cursor = holder.store.context.getContentResolver().query(holder.store.storage.getUri("icon_stroke_name"), null, null, null, null);
				if (cursor != null) {
					if (cursor.getCount() > 0) {
						if (cursor.moveToFirst()) {
							String name = cursor.getString(0);
							if (!TextUtils.isEmpty(name)) {
								ContentValues contentValues = new ContentValues();
								contentValues.put("name", name);
								holder.store.context.getContentResolver().update(holder.store.storage.getUri("icon_stroke_name_preview"), contentValues, null, null);

							}
						}
					}
					cursor.close();
				}

				break;

			case 17:

				((TaskRunnable) target).run();

				break;

			case 18:

				// Applies the file at savePath as the background of the wallpaper owned by the
				// MainActivity behind the save target.
				BackgroundSaveTarget backgroundSaveTarget = (BackgroundSaveTarget) target;

				((MainActivity) backgroundSaveTarget.holder.target).wallpaperListener.wallpaper.setBackground(backgroundSaveTarget.savePath, true);

				break;

			case 19:

				// Exports a clip. It builds a ClipProcessor for startMs to endMs, opens the input
				// as a file descriptor, reads rotation and size from metadata, fills in default
				// filter, fill mode, output size and bitrate on the params, then processes. Each
				// failure calls onCrash on the params listener and returns; success posts a
				// ClipResultRunnable to the activity's UI thread. The params executor is shut down
				// once process returns or throws, but not on the earlier failure returns.
				final ClipProcessor clipProcessor = new ClipProcessor();
				// The processor's listener is a MultiCallback wrapping this task with kind 27.
				clipProcessor.listener = new MultiCallback(this, 27);
				FrameExtractTask clipParams = (FrameExtractTask) target;
				clipProcessor.startMs = clipParams.startMs;
				clipProcessor.endMs = clipParams.endMs;

				String outputPath = clipParams.outputPath;

				File outPutFile = new File(outputPath);
				// Any existing file at the output path is removed first; the result of delete is
				// not checked.
				if (outPutFile.exists()) {
					outPutFile.delete();
				}


				String inputPath = clipParams.inputPath;
				File inputFile = new File(inputPath);

				// We can have a Uri instead of an inputPath
				FileInputStream fileInputStream = null;
				try {
					fileInputStream = new FileInputStream(inputFile);
				} catch (FileNotFoundException e) {
					// Falls back to the content Uri only when the path cannot be opened. The cast
					// requires the resolver to return a FileInputStream.
					if (clipParams.sourceUri != null) {
						try {
							fileInputStream = (FileInputStream) clipParams.contentResolver.openInputStream(clipParams.sourceUri);
						} catch (FileNotFoundException fe) {
							fe.printStackTrace();
							UiCallbackHandler callback13 = clipParams.listener;
							if (callback13 != null) {
								callback13.onCrash(fe);
							}
							return;
						}
					}
					// Also reached after a successful Uri fallback, so the path error is always
					// logged; only a stream that is still null aborts the export, including when
					// no Uri was given.
					e.printStackTrace();
					if (fileInputStream == null) {
						UiCallbackHandler callback3 = clipParams.listener;
						if (callback3 != null) {
							callback3.onCrash(e);
						}
						return;
					}
				}
				try {
					// The processor reads from this descriptor, so the stream stays open until
					// process finishes, and the finally block below closes it.
					clipProcessor.inputFd = fileInputStream.getFD();
				} catch (IOException e) {
					e.printStackTrace();
					closeQuietly(fileInputStream);

					// Inform
					UiCallbackHandler callback = clipParams.listener;
					if (callback != null) {
						callback.onCrash(e);
					}

					return;
				}

				// Rotation stays 0 when the metadata source cannot be set, or when the rotation
				// string is missing or not a number, since Integer.valueOf then throws and the
				// exception is ignored.
				int videoRotation = 0;

				Uri inputUri = clipParams.sourceUri;

				// When a Uri is present it is used for metadata, even if the path opened
				// successfully.
				MediaMetadataRetriever retr = new MediaMetadataRetriever();
				boolean sourceSet;
				try {
					if (inputUri != null) {
						retr.setDataSource(clipParams.context, inputUri);
					} else {
						retr.setDataSource(inputPath);
					}
					sourceSet = true;
				} catch (Exception e) {
					Log.e("MediaMetadataRetriever", "getVideoRotation error");
					sourceSet = false;
				}

				// The rotation is only read when the data source could be set
				if (sourceSet) {
					String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
					try {
						videoRotation = Integer.valueOf(rotation);
					} catch (Exception ignored) {
					}
				}
				try {
					retr.release();
				} catch (Exception ignored) {
				}


				// Read the video size
				MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
				// Width and height are required. A missing or non-numeric value fails the export
				// after the retriever is released and the stream is closed.
				int videoWidth, videoHeight;
				try {
					if (inputUri != null) {
						metaRetriever.setDataSource(clipParams.context, inputUri);
					} else {
						metaRetriever.setDataSource(inputPath);
					}
					videoWidth = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
					videoHeight = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
				} catch (Exception e) {
					e.printStackTrace();
					try {
						metaRetriever.release();
					} catch (Exception ignored) {
					}
					closeQuietly(fileInputStream);
					UiCallbackHandler callback7 = clipParams.listener;
					if (callback7 != null) {
						callback7.onCrash(e);
					}
					return;
				}

				try {
					metaRetriever.release();
				} catch (Exception ignored) {
				}

				// Holds the size as stored in the file, before any rotation swap, and is passed to
				// the processor as the original size.
				a_2 originalVideoSize = new a_2(videoWidth, videoHeight);

				if (clipParams.filter == null) {
					clipParams.filter = new VideoFilter();
				}

				// A fill mode of 0 counts as unset.
				if (clipParams.fillMode == 0) {
					clipParams.fillMode = 1; // by default
				}

				// If required video frame size is not defined normalize a videoSize
				if (clipParams.outputSize == null) {
					if (clipParams.fillMode == 3) {
						clipParams.outputSize = originalVideoSize;
					} else {
						// For rotation codes 2 or 4 the width and height swap, so a 1920x1080 file
						// gets a 1080x1920 output. Fill mode 3 keeps the stored size regardless of
						// rotation.
						int degrees = BindingErrorMessages.rotationOf(videoRotation);
						if (degrees == 2 || degrees == 4) {
							clipParams.outputSize = new a_2(videoHeight, videoWidth);
						} else {
							clipParams.outputSize = originalVideoSize;
						}
					}
				}

				Objects.toString(clipParams.effect);

				// Scale the output size
				a_2 videoSize = clipParams.outputSize;
				// The factor is 1.0, so the size is unchanged, for example 1080x1920 stays
				// 1080x1920; a new pair object replaces the old one on the params.
				int newVideoWidth = (int) (1.0f * videoSize.a);
				int newVideoHeight = (int) (1.0f * videoSize.b);
				clipParams.outputSize = new a_2(newVideoWidth, newVideoHeight);

				try {
					// Default bitrate from the frame size
					if (clipParams.bitrate < 0) {
						// Only a negative bitrate is replaced. For example, 1280x720 gives 1280 *
						// 7.5 * 720 = 6,912,000, while a bitrate of 0 is kept as given.
						clipParams.bitrate = (int) (newVideoWidth * 7.5 * newVideoHeight);
					}

					// The rotation code passed here is computed again from the same videoRotation
					// that decided the size swap.
					clipProcessor.process(clipParams.outputPath, clipParams.outputSize,
							clipParams.effect, clipParams.bitrate, clipParams.mute, BindingErrorMessages.rotationOf(videoRotation), originalVideoSize,
							clipParams.fillMode, clipParams.speed, clipParams.mirror);

				} catch (Exception e) {

					e.printStackTrace();

					// Inform
					UiCallbackHandler callback = clipParams.listener;
					if (callback != null) {
						callback.onCrash(e);
					}
					clipParams.executor.shutdown();
					return;
				} finally {
					// The input stream is closed on both paths, after process returns or throws.
					closeQuietly(fileInputStream);
				}

				// Inform
				UiCallbackHandler callback = clipParams.listener;

				if (callback != null) {
					// Success is reported only when a listener exists, and the listener's ref must
					// be a VideoClipActivity.
					VideoClipActivity activity = (VideoClipActivity) callback.ref;
					activity.runOnUiThread(new ClipResultRunnable(activity, 1));
				}
				clipParams.executor.shutdown();

				break;

			case 20:

				// Refreshes every registered blur drawable, but only while getWallpaperInfo is
				// null, that is, when no live wallpaper is set. Each listener must be a
				// BlurDrawable.
				WallpaperBlurManager wallpaperBlurManager = (WallpaperBlurManager) target;
				for (BlurListener listener : (ArrayList<BlurListener>) wallpaperBlurManager.listeners) {
					if (wallpaperBlurManager.wallpaperManager.getWallpaperInfo() == null) {
						BlurDrawable blurDrawable = (BlurDrawable) listener;
						blurDrawable.updateBlur();
						blurDrawable.invalidateSelf();
					}
				}

				break;

			case 21:

				// Progress is the time elapsed since startTime divided by duration, capped at 1;
				// for example, a 300 ms duration with 150 ms elapsed gives 0.5. At 1 the drawable
				// stops running; otherwise updateRunnable is scheduled again 16 ms ahead. The
				// drawable is invalidated in both cases.
				TimedDrawable timedDrawable = (TimedDrawable) target;
				timedDrawable.getClass();

				timedDrawable.progress = Math.min(1f,
						(float) (SystemClock.uptimeMillis()
								- timedDrawable.startTime)
								/ timedDrawable.duration);
				if (timedDrawable.progress == 1f) {
					timedDrawable.running = false;
				}
				if (timedDrawable.running) {
					timedDrawable.scheduleSelf(timedDrawable.updateRunnable, SystemClock.uptimeMillis() + 16);
				}

				timedDrawable.invalidateSelf();

				break;

			case 22:

				// Drives the pulse by state. States -1 and 0 take the else branch, which animates
				// alpha and radius together; state 1 animates only the radius; any other state
				// does nothing and schedules no frame.
				PulseDrawable pulseDrawable = (PulseDrawable) target;

				final int pulseState = pulseDrawable.state;
				final BackgroundTask frameTask = pulseDrawable.frameTask;
				if (pulseState != -1 && pulseState != 0) {
					if (pulseState == 1) {
						// In state 1 the radius grows toward maxRadius along the enter curve,
						// unless mode is 4, where the exit curve is used and completion leads to
						// state 0.
						final float completeness = Math.min(1f, (float) (SystemClock.uptimeMillis() - pulseDrawable.startTime) / pulseDrawable.radiusDuration);
						final PointF pointF = pulseDrawable.center;
						if (pulseDrawable.mode != 4) {
							final float radius = pulseDrawable.maxRadius;
							pulseDrawable.setRadius(pointF.x, pointF.y, pulseDrawable.enterInterpolator.getInterpolation(completeness) * radius);

							// On completion, mode 1 restarts the clock and moves to state 2; other
							// modes collapse the radius to 0 and move to state 4.
							if (completeness == 1f) {
								pulseDrawable.startTime = SystemClock.uptimeMillis();
								if (pulseDrawable.mode == 1) {
									pulseDrawable.setState(2);
								} else {
									pulseDrawable.setRadius(pointF.x, pointF.y, 0f);
									pulseDrawable.setState(4);
								}
							}
						} else {
							final float radius = pulseDrawable.maxRadius;
							pulseDrawable.setRadius(pointF.x, pointF.y, pulseDrawable.exitInterpolator.getInterpolation(completeness) * radius);

							if (completeness == 1f) {
								pulseDrawable.setState(0);
							}
						}
						// Schedule the next animation frame.
						if (pulseDrawable.isRunning()) {
							pulseDrawable.scheduleSelf(frameTask, SystemClock
									.uptimeMillis() + 16);
						}
						pulseDrawable.invalidateSelf();
					}
				} else {
					final PointF pointF = pulseDrawable.center;
					if (pulseDrawable.mode != 4) {
						// Alpha and radius use separate durations, and the state advances only
						// when both reach 1. alphaFraction scales the color's own alpha, so a
						// color alpha of 128 at full enter gives about 0.5.
						final float completeness = Math.min(1f, (float) (SystemClock.uptimeMillis() - pulseDrawable.startTime) / pulseDrawable.alphaDuration);
						pulseDrawable.alphaFraction = pulseDrawable.enterInterpolator.getInterpolation(completeness) * Color.alpha(pulseDrawable.color) / 255f;

						final float completeness2 = Math.min(1f, (float) (SystemClock.uptimeMillis() - pulseDrawable.startTime) / pulseDrawable.radiusDuration);
						pulseDrawable.progress = pulseDrawable.enterInterpolator.getInterpolation(completeness2);
						final float radius = pulseDrawable.maxRadius;
						pulseDrawable.setRadius(pointF.x, pointF.y, pulseDrawable.enterInterpolator.getInterpolation(completeness2) * radius);

						if (completeness == 1f && completeness2 == 1f) {
							pulseDrawable.startTime = SystemClock.uptimeMillis();
							pulseDrawable.setState(pulseDrawable.mode == 1 ? 2 : 4);
						}
					} else {
						// Mode 4 runs the exit: alpha fades from the color's alpha toward 0, and
						// the radius grows from 1 to 1.5 times maxRadius when the curve ends at 1,
						// so a maxRadius of 100 ends at 150. When both curves finish, the state
						// becomes 0.
						final float completeness = Math.min(1f, (float) (SystemClock.uptimeMillis() - pulseDrawable.startTime) / pulseDrawable.alphaDuration);
						pulseDrawable.alphaFraction = (1f - pulseDrawable.exitInterpolator.getInterpolation(completeness)) * Color.alpha(pulseDrawable.color) / 255f;

						final float completeness2 = Math.min(1f, (float) (SystemClock.uptimeMillis() - pulseDrawable.startTime) / pulseDrawable.radiusDuration);
						pulseDrawable.progress = 1f - pulseDrawable.exitInterpolator.getInterpolation(completeness2);
						final float radius = pulseDrawable.maxRadius;
						pulseDrawable.setRadius(pointF.x, pointF.y, (pulseDrawable.exitInterpolator.getInterpolation(completeness2) * 0.5f + 1f) * radius);

						if (completeness == 1f && completeness2 == 1f) {
							pulseDrawable.setState(0);
						}
					}
					// Schedule the next animation frame.
					if (pulseDrawable.isRunning()) {
						pulseDrawable.scheduleSelf(frameTask, SystemClock
								.uptimeMillis() + 16);
					}
					pulseDrawable.invalidateSelf();
				}

				break;

			case 23:

				// Reads HotWord.txt as found for the loader's context. Non-empty contents show the
				// container, store the parsed words, display them and return early; a missing file
				// or empty text hides the container.
				HotWordLoader loader = (HotWordLoader) target;

                Context mCallback = (Context) loader.context;

                File file = CollectionUtils.findFile(mCallback, "HotWord.txt");
				String loadDataResult = file == null ? null : CollectionUtils.readFile(file);

				if (!TextUtils.isEmpty(loadDataResult)) {
                    SearchActivity searchActivity = (SearchActivity) loader.activity;
					searchActivity.binding.hotWordContainer.setVisibility(View.VISIBLE);
					searchActivity.hotWords = Analytics.parseWords(loadDataResult);
					searchActivity.showHotWords();
					return;
				}
				((SearchActivity) loader.activity).binding.hotWordContainer.setVisibility(View.GONE);

				break;

			case 24:
				// Query in-app purchases, and subscriptions where supported.
				BillingManager billingManager = (BillingManager) target;
				// Nothing is queried without a billing client. In-app purchases are always
				// queried, subscriptions only when the check on "subscriptions" returns code 0.
				// Each query gets its own callback object, kinds 4 and 5, both wrapping this task.
				if(billingManager.billingClient != null){
					com.android.billingclient.api.QueryPurchasesParams.Builder inAppParams = new com.android.billingclient.api.QueryPurchasesParams.Builder();
					inAppParams.a = "inapp";
					com.android.billingclient.api.QueryPurchasesParams inAppQuery = new com.android.billingclient.api.QueryPurchasesParams(inAppParams);
					billingManager.billingClient.e(inAppQuery,
							new UiCallbackHandler(this,4));

					if (billingManager.billingClient.a("subscriptions").a == 0) {
						com.android.billingclient.api.QueryPurchasesParams.Builder subsParams = new com.android.billingclient.api.QueryPurchasesParams.Builder();
						subsParams.a = "subs";
						com.android.billingclient.api.QueryPurchasesParams subsQuery = new com.android.billingclient.api.QueryPurchasesParams(subsParams);
						billingManager.billingClient.e(subsQuery,
								new DispatchAdapter(this, 5));
					}

				}

				break;

			case 25:

				// Tears down the tiled image's layout state. It flags it stopped, interrupts and
				// waits for the decoder thread, then, under the lock, clears both queue targets
				// and drains the pending list. After that it resets the active tiles and releases
				// their bitmaps, zeroes the range and empties the shared pool.
				TileLayoutState tileLayoutState = ((TiledImageView) target).renderData.layoutState;
				// Tell all tile layer threads to exit as soon as possible.
				tileLayoutState.stopped = true;
				{
					tileLayoutState.decoderThread.interrupt();
					try {
						// join waits for the decoder thread to end before any tile is released; an
						// interrupt during the wait is ignored and teardown continues.
						tileLayoutState.decoderThread.join();
					}
					catch (InterruptedException ignored) {}
					
					synchronized (tileLayoutState.lock) {
						
						tileLayoutState.recycleQueue.target = null;
						
						tileLayoutState.uploadQueue.target = null;
						
						DispatchAdapter tiles =
								tileLayoutState.pendingTiles;
						
						// Pops the head of the pending list: the head is taken and the list moves
						// on to tile.next, repeated until the head is null, and each popped tile
						// is reset and loses its bitmap.
						TileNode tile =
								(TileNode) tiles.target;
						
						if (tile != null) tiles.target = tile.next;
						
						while (tile != null) {
							
							tile.reset();
							
							if (tile.bitmap != null) tile.releaseBitmap();
							
							tile = (TileNode)
								(tiles = tileLayoutState.pendingTiles).target;
							
							if (tile != null)
								tiles.target = tile.next;
						}
					}
					
					// Active tiles are reset and released outside the lock, then the map is
					// cleared.
					final int size = tileLayoutState.activeTiles.size();
					for (int i = 0; i < size; i++) {
						
						final TileNode tile2 = (TileNode)
								tileLayoutState.activeTiles.valueAt(i);
						
						tile2.reset();
						
						if (tile2.bitmap != null) tile2.releaseBitmap();
					}
					
					tileLayoutState.activeTiles.clear();
					// The range is set to all zeros, and the static pool is drained by acquiring
					// until it returns null, so no pooled tile remains.
					tileLayoutState.tileRange.set(0, 0, 0, 0);
					
					while (TileLayoutState.tilePool.acquire() != null);
				}
				break;

			case 26:

				BarLoadingDrawable barLoadingDrawable = AVLoadingIndicatorView.j;
				AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) target;
				avLoadingIndicatorView.getClass();
				avLoadingIndicatorView.getClass();
				System.currentTimeMillis();
				avLoadingIndicatorView.getClass();
				// Makes the loading indicator visible.
				avLoadingIndicatorView.setVisibility(View.VISIBLE);

				break;

			case 27:

				PendingRefresh pendingRefresh = (PendingRefresh) target;
				// Performs a delayed long click only if the host is long-clickable, attached,
				// window-focused and not already handled. If performLongClick returns false,
				// pending stays clear, so a later run can try again.
				if (pendingRefresh.hostView.isLongClickable()) {
					// pending stops a second long click for the same press. Pressed
					// state is cleared only when the click is handled.
					if (pendingRefresh.hostView.getParent() != null && pendingRefresh.hostView.hasWindowFocus() && !pendingRefresh.pending) {
						if (pendingRefresh.hostView.performLongClick()) {
							pendingRefresh.hostView.setPressed(false);
							pendingRefresh.pending = true;
						}
					}
				}

				break;

			case 28:

				GridAnimationTask gridAnimationTask = (GridAnimationTask) target;
				DraggableGridView gridView = gridAnimationTask.gridView;
				// Clears animations on the first c.size() - 2 children; with 5 entries in c,
				// children 0 to 2 are cleared, and with fewer than 2 entries none are. One shared
				// rotate animation then starts on every child before a() is called on the grid.
				for(int i2 = 0; i2 < gridView.c.size() - 2; i2++) {
					gridView.getChildAt(i2).clearAnimation();
	            }
				gridView.getClass();
				RotateAnimation animation = DraggableGridView.b();
				for (int i2 = 0; i2 < gridView.c.size(); i2++) {
					gridView.getChildAt(i2).startAnimation(animation);
				}
				gridView.a();

				break;

			// Every kind not matched by a case lands here, not only 29.
			default: // 29

				((QuickActionPopup) target).popupWindow.dismiss();

				break;
		}
	}

	/**
	 * Closes a possibly null stream, ignoring close errors so they never change which callback
	 * runs.
	 */
	private static void closeQuietly(FileInputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException ignored) {
			}
		}
	}

}
