package ea;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.android.customization.model.color.FrameSize;

/**
 * Draws the frames of a playing video: setup, run on the GL thread, makes the external texture
 * that the player decodes into and the SurfaceTexture on it. The player sets the frame sizes
 * (inputSize, the video's; outputSize, what is drawn).
 */
public class VideoRenderer {
    public final Object source;
    public int textureId;
    public SurfaceTexture surfaceTexture;

    public VideoRenderer(Object source) {
        this.source = source;
    }

    public void setup() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        surfaceTexture = new SurfaceTexture(textureId);
        surface = new android.view.Surface(surfaceTexture);
    }

    public FrameSize inputSize;
    public FrameSize outputSize;
    /** The surface on surfaceTexture that the player decodes into; null until setup has run. */
    public android.view.Surface surface;
}
