package com.google.android.material.checkbox;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

/**
 * Each method is a static one-line forward to a platform call, so callers reach these APIs only
 * through this class.
 */
public abstract class a_2 {
    // Read and write for the owner only.
    public static Set D() {
        return PosixFilePermissions.fromString("rw-------");
    }

    // Creates a temporary file in the given directory with the default suffix.
    public static Path o(Path path, String str, FileAttribute[] attributes) throws IOException {
        // A null prefix or suffix is accepted; the call throws IOException if the file cannot be
        // created in that directory.
        return Files.createTempFile(path, str, (String) null, attributes);
    }

    // Creates a temporary directory in the given directory without a prefix.
    public static Path p(Path path, FileAttribute[] attributes) throws IOException {
        return Files.createTempDirectory(path, (String) null, attributes);
    }

    // Read, write and execute for the owner only.
    public static Set r() {
        return PosixFilePermissions.fromString("rwx------");
    }

    public static void t(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the current clip, so later drawing skips that area until the
        // canvas state is restored.
        canvas.clipOutRect(rectF);
    }

    public static void u(AdaptiveIconDrawable adaptiveIconDrawable) {
        // Replaces any earlier bounds with a 1x1 area at the origin.
        adaptiveIconDrawable.setBounds(0, 0, 1, 1);
    }

    public static void x(WebViewClient webViewClient, WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // The boolean the client returns is not passed back to the caller.
        webViewClient.onRenderProcessGone(webView, renderProcessGoneDetail);
    }
}
