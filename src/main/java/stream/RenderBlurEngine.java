package stream;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.PixelFormat;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.hardware.HardwareBuffer;
import android.media.Image;
import android.media.ImageReader;

import render.BlurEngine;

/**
 * The blur engine of Android 12 and later: draws the bitmap into a RenderNode with a blur
 * RenderEffect and reads the frame back through an ImageReader.
 */
@TargetApi(31)
public final class RenderBlurEngine implements BlurEngine {
    private final Shader.TileMode mEdgeMode;

    /** @param edgeMode how the blur treats the bitmap's edges, as a Shader.TileMode ordinal */
    public RenderBlurEngine(int edgeMode) {
        Shader.TileMode[] modes = Shader.TileMode.values();
        mEdgeMode = modes[Math.max(0, Math.min(edgeMode, modes.length - 1))];
    }

    @Override
    public Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
        RenderNode node = new RenderNode("wallpaper_blur");
        HardwareRenderer renderer = new HardwareRenderer();
        try {
            renderer.setSurface(reader.getSurface());
            renderer.setContentRoot(node);
            node.setPosition(0, 0, width, height);
            node.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, mEdgeMode));
            android.graphics.RecordingCanvas canvas = node.beginRecording();
            canvas.drawBitmap(source, 0f, 0f, null);
            node.endRecording();
            renderer.createRenderRequest().setWaitForPresent(true).syncAndDraw();
            Image image = reader.acquireNextImage();
            if (image == null) return null;
            try {
                HardwareBuffer buffer = image.getHardwareBuffer();
                if (buffer == null) return null;
                Bitmap hardware = Bitmap.wrapHardwareBuffer(buffer, null);
                buffer.close();
                return hardware == null ? null : hardware.copy(Bitmap.Config.ARGB_8888, true);
            } finally {
                image.close();
            }
        } finally {
            reader.close();
            renderer.destroy();
            node.discardDisplayList();
        }
    }
}
