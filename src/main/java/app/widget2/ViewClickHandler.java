/*
 * Routes a click to one of seven actions chosen by kind, casting the stored target to the type
 * that action expects. Kind 0 opens the weather screen for a weather clock. Kind 1 refreshes that
 * clock's weather, or for a music view sends play/pause and updates its button. Kind 2 handles the
 * crop screen's buttons: it turns the surface view into a frame-shaped image and returns it
 * together with a copy of the source photo. Kinds 3 to 5 launch a clock intent, close the icon
 * shape screen or open a photo picker, and any other kind opens a colour picker dialog for a
 * ColorPreference.
 */
package app.widget2;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.colorpicker.ColorPickerLayout;
import com.android.colorpicker.ColorPickerView;
import com.android.colorpicker.ui.ColorPickerPalette;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.widget.SamsungWeatherClockView;
import com.model.s.widget.rahmen.SelectPhotoHideActivity;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;
import com.dalnorio.lib.landetia.NewCropPhotoActivity;
import com.dalnorio.lib.landetia.utils.MySurfaceView;

import app.task2.OsClock4x4WidgetView;
import app.widget.SwitchWidgetView;
import app.imageselector.ClickHandler;
import app.crop.CropHelper;
import app.color.ColorPreference;
import app.color.ColorSwatch;
import app.ralrorel.Analytics;
import app.forecast.WeatherData2;
import app.forecast.WeatherFetchTask;
import app.forecast.WeatherSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import musicplayer.MusicPlayComponentView;

public final class ViewClickHandler implements View.OnClickListener {
   /**
    * Each case casts this to its own type, so a target that does not match its kind throws
    * ClassCastException on click.
    */
   public final KeyEvent.Callback target;
   public final int           kind;

   public ViewClickHandler(KeyEvent.Callback target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      KeyEvent.Callback callback = this.target;
      switch (this.kind) {
         case 0:
            SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView) callback;
            WidgetWeatherActivity.setClockView(samsungWeatherClockView);
            WidgetWeatherActivity.start(samsungWeatherClockView.getContext());
            return;
         case 1:
            if (callback instanceof SamsungWeatherClockView) {
               // The weather clock's update line: the weather of the stored place is fetched again
               // (the answer reaches asyncRequestSuccess); with no place, the weather settings open.
               SamsungWeatherClockView clockView = (SamsungWeatherClockView) callback;
               // The place is read from the clock's preferences; a null result or an empty
               // locationKey both count as no place.
               WeatherSettings place = WidgetWeatherActivity.loadWeatherSettings(clockView.preferences, null);
               if (place == null || TextUtils.isEmpty(place.locationKey)) {
                  // A fresh kind 0 handler on the same clock makes a missing place behave like
                  // tapping the clock, so the weather screen opens.
                  new ViewClickHandler(clockView, 0).onClick(view);
                  return;
               }
               if (clockView.weather == null) {
                  // No weather was saved for the place yet: the answer fills a new one.
                  clockView.weather = new WeatherData2();
               }
               // The refresh icon spins without end while the request runs. The animator is stored
               // on the view, so it keeps turning until it is cancelled through that field.
               clockView.refreshAnimator = ObjectAnimator.ofFloat(clockView.refreshIcon, View.ROTATION, 0f, 360f);
               clockView.refreshAnimator.setRepeatCount(ObjectAnimator.INFINITE);
               clockView.refreshAnimator.start();
               clockView.weatherRequest = new WeatherFetchTask();
               // A weak reference lets the task reach the clock without keeping the view alive.
               clockView.weatherRequest.contextRef = new WeakReference<>(clockView);
               clockView.weatherRequest.mode = 102;
               clockView.weatherRequest.execute(Analytics.buildRequestUrl(place));
               return;
            }
            // The key event goes out first, and the button then follows isMusicActive as read
            // straight away: active shows the pause icon, idle shows the play icon.
            MusicPlayComponentView.sendMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
            MusicPlayComponentView musicPlayComponentView = (MusicPlayComponentView) callback;
            if (((AudioManager) musicPlayComponentView.getContext().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
               musicPlayComponentView.playButton.setBackgroundDrawable(musicPlayComponentView.getContext().getResources().getDrawable(R.drawable.ic_music_pause));
               return;
            } else {
               musicPlayComponentView.playButton.setBackgroundDrawable(musicPlayComponentView.getContext().getResources().getDrawable(R.drawable.ic_music_play));
               return;
            }
         case 2:
            // Only the change_photo and action ids do work here. Every other click, including one
            // on a view with neither id, falls through to finish the screen.
            int id = view.getId();
            NewCropPhotoActivity newCropPhotoActivity = (NewCropPhotoActivity) callback;
            if (id == R.id.change_photo) {
               newCropPhotoActivity.pickPhotoLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
               return;
            }
            if (view.getId() == R.id.action) {
               MySurfaceView mySurfaceView = newCropPhotoActivity.cropView;
               int width = mySurfaceView.getWidth();
               int height = mySurfaceView.getHeight();
               Bitmap.Config config = Bitmap.Config.ARGB_8888;
               // The snapshot takes the view's current size; createBitmap throws if the view has
               // no positive width and height yet.
               Bitmap snapshot = Bitmap.createBitmap(width, height, config);
               mySurfaceView.draw(new Canvas(snapshot));
               newCropPhotoActivity.croppedBitmap = snapshot;
               // Without a frame bitmap the screen shows a toast and finishes with no result set.
               if (snapshot == null || newCropPhotoActivity.frameBitmap == null) {
                  Analytics.makeText(newCropPhotoActivity, 0, "Something error happen").show();
                  newCropPhotoActivity.finish();
                  return;
               }
               // Cuts a frame-sized region from the centre of the snapshot: a 1080x1200 snapshot
               // and a 600x600 frame give x 240 and y 300. The frame must fit inside the snapshot,
               // or createBitmap throws.
               Bitmap centered = Bitmap.createBitmap(snapshot, (snapshot.getWidth() - newCropPhotoActivity.frameBitmap.getWidth()) / 2, (newCropPhotoActivity.croppedBitmap.getHeight() - newCropPhotoActivity.frameBitmap.getHeight()) / 2, newCropPhotoActivity.frameBitmap.getWidth(), newCropPhotoActivity.frameBitmap.getHeight());
               newCropPhotoActivity.composedBitmap = centered;
               newCropPhotoActivity.frameBitmap.getWidth();
               newCropPhotoActivity.frameBitmap.getHeight();
               Bitmap cropped = newCropPhotoActivity.composedBitmap;
               Bitmap frame = newCropPhotoActivity.frameBitmap;
               Rect targetRect = new Rect(0, 0, newCropPhotoActivity.frameBitmap.getWidth(), newCropPhotoActivity.frameBitmap.getHeight());
               // A recycled frame skips the mask step, which leaves the centred crop unchanged.
               if (cropped != null && frame != null && !frame.isRecycled()) {
                  // Cut the frame's shape out of the cropped image
                  int previewWidth = cropped.getWidth();
                  int previewHeight = cropped.getHeight();
                  Bitmap masked = Bitmap.createBitmap(previewWidth, previewHeight, config);
                  Canvas maskCanvas = new Canvas(masked);
                  Paint paint = new Paint();
                  int frameWidth = frame.getWidth();
                  int frameHeight = frame.getHeight();
                  maskCanvas.drawBitmap(cropped, new Rect(0, 0, previewWidth, previewHeight), targetRect, paint);
                  Rect frameRect = new Rect(0, 0, frameWidth, frameHeight);
                  masked.setHasAlpha(true);
                  // DST_OUT erases the crop wherever the frame is opaque and keeps it where the
                  // frame is transparent, so only the frame's window stays. The frame is stretched
                  // to the crop's size, which equals its own because the crop was cut at frame
                  // size.
                  paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                  maskCanvas.drawBitmap(frame, frameRect, new Rect(0, 0, previewWidth, previewHeight), paint);
                  if (!cropped.isRecycled()) {
                     // The centred crop is recycled once it has been drawn, and masked replaces it
                     // as the working bitmap.
                     cropped.recycle();
                  }
                  cropped = masked;
               }
               newCropPhotoActivity.croppedBitmap = cropped;
               Bitmap backBitmap = newCropPhotoActivity.backBitmap;
               // With a back bitmap the result takes that bitmap's size. The crop is drawn at the
               // origin first and the back image over it, so the crop shows only through the back
               // image's transparent parts.
               if (backBitmap != null) {
                  newCropPhotoActivity.resultBitmap = Bitmap.createBitmap(backBitmap.getWidth(), newCropPhotoActivity.backBitmap.getHeight(), config);
                  Canvas overlayCanvas = new Canvas(newCropPhotoActivity.resultBitmap);
                  overlayCanvas.drawBitmap(newCropPhotoActivity.croppedBitmap, new Matrix(), null);
                  overlayCanvas.drawBitmap(newCropPhotoActivity.backBitmap, new Matrix(), null);
               } else {
                  int size = newCropPhotoActivity.cropHelper.size;
                  int croppedWidth = cropped.getWidth();
                  int croppedHeight = cropped.getHeight();
                  // Fits the crop inside a size-by-size square, then takes 10 px off each side:
                  // size 200 and a 600x400 crop give scale 1/3, then 200x133, then 190x123.
                  float scale = Math.min((float) size / croppedWidth, (float) size / croppedHeight);
                  Bitmap scaled = Bitmap.createScaledBitmap(cropped, ((int) (croppedWidth * scale)) - 10, ((int) (croppedHeight * scale)) - 10, true);
                  // croppedBitmap now holds the scaled copy, which the trim step below reads and
                  // the ratio below compares against.
                  newCropPhotoActivity.croppedBitmap = scaled;
                  // Without the frame mask the transparent margins are trimmed away; with it, the
                  // scaled crop becomes the result as it is.
                  if (!newCropPhotoActivity.useFrameMask) {
                     CropHelper cropHelper = newCropPhotoActivity.cropHelper;
                     cropHelper.getClass();
                     Rect contentRect = new Rect();
                     Rect innerRect = new Rect();
                     Rect scaledRect = new Rect();
                     Rect[] rects = {contentRect, innerRect, scaledRect};
                     int scaledWidth = scaled.getWidth();
                     int scaledHeight = scaled.getHeight();
                     int maskSize = cropHelper.size;
                     // A side that is zero or less is replaced by maskSize. Otherwise, a side over
                     // maskSize shrinks both sides by the longest one: maskSize 200 and 300x150
                     // give 200x100.
                     if (scaledWidth <= 0 || scaledHeight <= 0) {
                        if (scaledWidth <= 0 || scaledWidth > maskSize) {
                           scaledWidth = maskSize;
                        }
                        if (scaledHeight <= 0 || scaledHeight > maskSize) {
                           scaledHeight = maskSize;
                        }
                     } else if (scaledWidth > maskSize || scaledHeight > maskSize) {
                        int longest = Math.max(scaledWidth, scaledHeight);
                        scaledWidth = (scaledWidth * maskSize) / longest;
                        scaledHeight = (scaledHeight * maskSize) / longest;
                     }
                     scaledRect.left = 0;
                     scaledRect.right = scaledWidth;
                     scaledRect.top = 0;
                     scaledRect.bottom = scaledHeight;
                     Bitmap maskBitmap = cropHelper.bitmap;
                     // The shared mask bitmap is cleared first, so pixels from an earlier crop
                     // cannot count as opaque.
                     maskBitmap.eraseColor(Color.TRANSPARENT);
                     cropHelper.canvas.drawBitmap(scaled, new Rect(0, 0, scaled.getWidth(), scaled.getHeight()), new Rect(0, 0, scaledWidth, scaledHeight), (Paint) null);
                     // The buffer wraps the helper's own pixel array, so copyPixelsToBuffer fills
                     // that array in place; rewind puts the position at 0 first.
                     byte[] alpha = cropHelper.pixels;
                     ByteBuffer buffer = ByteBuffer.wrap(alpha);
                     buffer.rewind();
                     maskBitmap.copyPixelsToBuffer(buffer);
                     // The scan reads one byte per pixel in rows maskSize bytes long: each row
                     // reads scaledWidth bytes, then skips rowPadding to reach the next row.
                     int rowPadding = maskSize - scaledWidth;
                     int scanRow = 0;
                     int pixel = 0;
                     int firstRow = -1;
                     int lastRow = -1;
                     int minLeft = maskSize + 1;
                     int maxRight = -1;
                     int row = 0;
                     // Find the opaque span of every row and the bounds of all of them
                     while (true) {
                        float[] rightEdges = cropHelper.rightEdges;
                        float[] leftEdges = cropHelper.leftEdges;
                        if (row >= scaledHeight) {
                           break;
                        }
                        int rowLeft = -1;
                        int rowRight = -1;
                        for (int column = 0; column < scaledWidth; column++) {
                           // A byte above 40 counts as opaque, and the row's first and last such
                           // columns form its span.
                           if (((alpha[pixel] & 255) > 40 ? 1 : 0) != 0) {
                              if (rowLeft == -1) {
                                 rowLeft = column;
                              }
                              rowRight = column;
                           }
                           pixel++;
                        }
                        pixel += rowPadding;
                        // A row with no opaque byte stores -1 for both edges and is left out of
                        // the overall bounds.
                        leftEdges[row] = rowLeft;
                        rightEdges[row] = rowRight;
                        if (rowLeft != -1) {
                           if (firstRow == -1) {
                              firstRow = row;
                           }
                           minLeft = Math.min(minLeft, rowLeft);
                           maxRight = Math.max(maxRight, rowRight);
                           lastRow = row;
                        }
                        row++;
                     }
                     // The edge, box and centre steps run only when some row had an opaque byte;
                     // otherwise contentRect and innerRect keep their zero values.
                     if (firstRow != -1 && maxRight != -1) {
                        float[] leftEdges = cropHelper.leftEdges;
                        float[] rightEdges = cropHelper.rightEdges;
                        CropHelper.scanEdges(1, firstRow, lastRow, leftEdges);
                        CropHelper.scanEdges(-1, firstRow, lastRow, rightEdges);
                        while (scanRow < scaledHeight) {
                           float left = leftEdges[scanRow];
                           float right = rightEdges[scanRow];
                           scanRow++;
                        }
                        contentRect.left = minLeft;
                        contentRect.right = maxRight;
                        contentRect.top = firstRow;
                        contentRect.bottom = lastRow;
                        // innerRect starts as a 2x2 box around the content's centre: columns 10 to
                        // 50 and rows 20 to 80 give centre (30, 50) and a box from 29 to 31 by 49
                        // to 51.
                        int centerX = (minLeft + maxRight) / 2;
                        int centerY = (firstRow + lastRow) / 2;
                        innerRect.left = centerX - 1;
                        innerRect.right = centerX + 1;
                        innerRect.top = centerY - 1;
                        innerRect.bottom = centerY + 1;
                        // Grow a box from the centre while all four corners stay opaque
                        while (innerRect.left > 0 && innerRect.top > 0) {
                           if ((alpha[(innerRect.top * maskSize) + innerRect.left] & 255) <= 40) {
                              break;
                           }
                           if ((alpha[(innerRect.top * maskSize) + innerRect.right] & 255) <= 40) {
                              break;
                           }
                           if ((alpha[(innerRect.bottom * maskSize) + innerRect.left] & 255) <= 40) {
                              break;
                           }
                           if ((alpha[(innerRect.bottom * maskSize) + innerRect.right] & 255) <= 40) {
                              break;
                           }
                           innerRect.left--;
                           innerRect.right++;
                           innerRect.top--;
                           innerRect.bottom++;
                        }
                     }
                     // Only contentRect shapes the output. If the mask sides had been clamped, say
                     // to 200x100 from a 300x150 crop, the ratio is 200/300 and a bound of 60
                     // becomes 90.
                     Rect bounds = rects[0];
                     // Maps mask coordinates back to croppedBitmap pixels: a crop drawn into the
                     // mask unscaled gives ratio 1, so its bounds stay as they are.
                     float ratio = (float) Math.max(scaledWidth, scaledHeight) / Math.max(newCropPhotoActivity.croppedBitmap.getWidth(), newCropPhotoActivity.croppedBitmap.getHeight());
                     bounds.top = (int) (bounds.top / ratio);
                     bounds.right = (int) (bounds.right / ratio);
                     bounds.left = (int) (bounds.left / ratio);
                     bounds.bottom = (int) (bounds.bottom / ratio);
                     Rect innerBounds = rects[1];
                     Rect scaledBounds = rects[2];
                     scaledBounds.width();
                     scaledBounds.height();
                     innerBounds.width();
                     innerBounds.height();
                     // The result is the content region of croppedBitmap copied at its own size,
                     // which drops the transparent margins.
                     newCropPhotoActivity.resultBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                     Canvas thumbnailCanvas = new Canvas(newCropPhotoActivity.resultBitmap);
                     thumbnailCanvas.drawBitmap(newCropPhotoActivity.croppedBitmap, new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom), new Rect(0, 0, bounds.width(), bounds.height()), (Paint) null);
                  } else {
                     newCropPhotoActivity.resultBitmap = scaled;
                  }
               }
               Bitmap result = newCropPhotoActivity.resultBitmap;
               Uri sourceUri = newCropPhotoActivity.photoUri;
               long timestamp = System.currentTimeMillis();
               // Both files share one timestamp, so a crop and its source are paired by name. A
               // write failure is printed and the screen finishes without setting a result.
               File cropFile = new File(newCropPhotoActivity.getExternalCacheDir(), timestamp + "_crop.png");
               try {
                  cropFile.createNewFile();
                  FileOutputStream cropOut = new FileOutputStream(cropFile);
                  // A false return from compress is turned into an IOException, so it takes the
                  // same finish-without-result path as a write error.
                  boolean written = result.compress(Bitmap.CompressFormat.PNG, 100, cropOut);
                  cropOut.close();
                  if (!written) {
                     throw new IOException("PNG not written");
                  }
               } catch (IOException e) {
                  e.printStackTrace();
                  newCropPhotoActivity.finish();
                  return;
               }
               File sourceFile = new File(newCropPhotoActivity.getExternalCacheDir(), timestamp + "_source.png");
               try {
                  sourceFile.createNewFile();
                  // Both streams close when the block ends, and the copy runs in 8 KB chunks until
                  // read returns zero or less.
                  try (FileOutputStream sourceOut = new FileOutputStream(sourceFile);
                       InputStream sourceIn = newCropPhotoActivity.getContentResolver().openInputStream(sourceUri)) {
                     byte[] copyBuffer = new byte[8192];
                     int read;
                     while ((read = sourceIn.read(copyBuffer)) > 0) {
                        sourceOut.write(copyBuffer, 0, read);
                     }
                     sourceOut.flush();
                  }
               } catch (IOException e2) {
                  e2.printStackTrace();
                  newCropPhotoActivity.finish();
                  return;
               }
               // The results go back as file Uris: the source copy under selected_photo_file_path
               // and the crop under selected_crop_photo_path.
               Uri[] uris = {Uri.fromFile(sourceFile), Uri.fromFile(cropFile)};
               Intent intent = new Intent();
               intent.putExtra("selected_photo_file_path", uris[0]);
               intent.putExtra("selected_crop_photo_path", uris[1]);
               // RESULT_OK is set only here. Each earlier exit finishes with no result set, which
               // the caller receives as RESULT_CANCELED.
               newCropPhotoActivity.setResult(Activity.RESULT_OK, intent);
            }
            newCropPhotoActivity.finish();
            return;
         case 3:
            OsClock4x4WidgetView osClock4x4WidgetView = (OsClock4x4WidgetView) callback;
            Intent launchIntent = osClock4x4WidgetView.clickIntent;
            // With no intent the click does nothing, and a failing startActivity is swallowed.
            if (launchIntent != null) {
               try {
                  osClock4x4WidgetView.getContext().startActivity(launchIntent);
                  return;
               } catch (Exception ignored) {
                  return;
               }
            }
            return;
         case 4:
            ((IconShapeSettingActivity) callback).finish();
            return;
         case 5:
            SwitchWidgetView switchWidgetView = (SwitchWidgetView) callback;
            Context context = switchWidgetView.getContext();
            int widgetId = switchWidgetView.widgetId;
            Intent pickIntent = new Intent();
            // Opens SelectPhotoHideActivity by explicit component and passes the widget's id under
            // widget_id.
            pickIntent.setComponent(new ComponentName(context, (Class<?>) SelectPhotoHideActivity.class));
            pickIntent.putExtra("widget_id", widgetId);
            context.startActivity(pickIntent);
            return;
         default:
            // Any kind other than 0 to 5 lands here, so the target must be a ColorPickerPalette.
            ColorPickerPalette colorPickerPalette = (ColorPickerPalette) callback;
            ColorPreference colorPreference = colorPickerPalette.h;
            // The picker layout is inflated without a parent; the dialog below becomes its
            // container through setView.
            Context activity = colorPreference.getActivity();
            ColorPickerLayout colorPickerLayout = (ColorPickerLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.advanced_colorpicker_layout, null);
            boolean alphaSliderEnabled = colorPreference.alphaSliderEnabled;
            ColorPickerView colorPickerView = colorPickerLayout.a;
            // The view's fields are changed, and layout requested, only when the preference's
            // alpha setting differs from the value the view holds.
            if (colorPickerView.x != alphaSliderEnabled) {
               colorPickerView.x = alphaSliderEnabled;
               colorPickerView.o = null;
               colorPickerView.p = null;
               colorPickerView.q = null;
               colorPickerView.requestLayout();
            }
            if (colorPickerLayout.e) {
               if (colorPickerLayout.a.x) {
                  colorPickerLayout.d.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
               } else {
                  colorPickerLayout.d.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
               }
               colorPickerLayout.b(colorPickerLayout.a.a());
            }
            // With the alpha slider, the stored colour is used as it is, and the view, the swatch
            // and the layout each receive it.
            if (colorPreference.alphaSliderEnabled) {
               int color = colorPreference.color;
               colorPickerLayout.g = color;
               ColorPickerView colorPickerView2 = colorPickerLayout.a;
               if (colorPickerView2 != null) {
                  colorPickerView2.c(color, false);
               }
               ColorSwatch colorSwatch = colorPickerLayout.c;
               if (colorSwatch != null) {
                  int swatchColor = colorPickerLayout.g;
                  colorSwatch.color = swatchColor;
                  colorSwatch.paint.setColor(swatchColor);
                  colorSwatch.invalidateSelf();
               }
               colorPickerLayout.b(colorPickerLayout.g);
            } else {
               // Drops the alpha digits and forces full opacity: 0x80123456 gives "80123456", then
               // "123456", then #ff123456. The hex is zero-padded to 8 digits, so 0x0f123456 gives
               // "0f123456", which also ends as "123456".
               String hexString = String.format("%08x", colorPreference.color);
               if (hexString.length() == 7) {
                  hexString = hexString.substring(1);
               } else if (hexString.length() == 8) {
                  hexString = hexString.substring(2);
               }
               colorPickerLayout.g = Color.parseColor("#ff".concat(hexString));
               ColorPickerView colorPickerView3 = colorPickerLayout.a;
               if (colorPickerView3 != null) {
                  colorPickerView3.c(colorPickerLayout.g, false);
               }
               ColorSwatch colorSwatch2 = colorPickerLayout.c;
               if (colorSwatch2 != null) {
                  int swatchColor = colorPickerLayout.g;
                  colorSwatch2.color = swatchColor;
                  colorSwatch2.paint.setColor(swatchColor);
                  colorSwatch2.invalidateSelf();
               }
               colorPickerLayout.b(colorPickerLayout.g);
            }
            MaterialDialog materialDialog = new MaterialDialog(colorPreference.getActivity());
            materialDialog.setView(colorPickerLayout);
            // The done button gets a kind 5 ClickHandler that holds the preference, the layout and
            // the dialog.
            materialDialog.setPositiveButton(R.string.done, new ClickHandler(colorPreference, 5, colorPickerLayout, materialDialog));
            materialDialog.show();
            Drawable drawable = colorPreference.getResources().getDrawable(R.drawable.colorpicker_dialog_bg);
            // The dialog background is tinted with SRC_ATOP, which keeps the drawable's shape and
            // replaces its colour: a fixed dark value in night mode, white otherwise.
            drawable.setColorFilter(SettingData.getNightModeEnable(colorPreference.getActivity()) ? -13619152 : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            materialDialog.setBackground(drawable);
            return;
      }
   }
}
