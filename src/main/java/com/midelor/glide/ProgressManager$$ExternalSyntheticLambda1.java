package com.midelor.glide;

/**
 * The progress listener that the image loader's progress-counting bodies carry
 * (app.progress.ProgressResponseBody.listener); the updates themselves go to the per-url entries of
 * app.progress.WallpaperDownloader.listeners.
 */
public final class ProgressManager$$ExternalSyntheticLambda1 {
}
