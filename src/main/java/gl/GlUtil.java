package gl;

import android.opengl.GLES20;
import android.util.Log;

/** OpenGL ES 2 helpers for the wallpaper renderers: compiling a shader and reporting GL errors. */
public final class GlUtil {
    private static final String TAG = "GlUtil";

    /** Read by the renderers only to have this class loaded before the GL thread starts. */
    public static int value = 0;

    private GlUtil() {
    }

    /**
     * Compiles source as a shader of type (GLES20.GL_VERTEX_SHADER or GL_FRAGMENT_SHADER); the shader's
     * id, or 0 when it could not be created or compiled (the compiler's log is written to the log).
     */
    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        checkGlError("glCreateShader type=" + type);
        if (shader == 0) return 0;
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "Could not compile shader " + type + ":");
            Log.e(TAG, " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** Logs every pending GL error, naming the call op that preceded it. */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
