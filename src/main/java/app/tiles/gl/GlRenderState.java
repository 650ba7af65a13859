package app.tiles.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

/**
 * What the tiled image renderer draws with on one GL context: the stack of model matrices (the
 * current one at matrixOffset) and the projection matrix.
 */
public class GlRenderState {
    private static final String TAG = "GlRenderState";
    private static final int MATRIX_SIZE = 16;
    private static final int INITIAL_STACK_SIZE = 8;

    public float[] matrices = new float[INITIAL_STACK_SIZE * MATRIX_SIZE];
    public int matrixOffset;
    public final float[] projectionMatrix = new float[MATRIX_SIZE];

    public GlRenderState() {
        Matrix.setIdentityM(matrices, matrixOffset);
    }

    /** Logs the last GL error, if there was one. */
    public static void checkError() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, "GL error: " + error, new Throwable());
        }
    }
}
