/*
 * The constructor compiles both shaders through compile, links them into one program and keeps the
 * handle. A failure at any step leaves the handle at 0 instead of throwing, so callers check
 * program before drawing.
 */
package j3;

import android.opengl.GLES20;

/**
 * The GL program that draws a video frame: an external (OES) texture on a full-screen quad. It is
 * compiled on the thread whose EGL context is current; program is 0 when compiling failed.
 */
public class TextureProgram {
    /**
     * Passes each vertex position through unchanged and multiplies its texture coordinate by
     * uTexMatrix, handing only xy to the fragment stage.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";
    /**
     * The extension line must come first, or samplerExternalOES is unknown and compiling fails.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    public final int program;

    public TextureProgram() {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int id = 0;
        // A program is created only when both shaders compiled, since compile returns 0 on
        // failure.
        if (vertex != 0 && fragment != 0) {
            id = GLES20.glCreateProgram();
            if (id != 0) {
                GLES20.glAttachShader(id, vertex);
                GLES20.glAttachShader(id, fragment);
                GLES20.glLinkProgram(id);
                int[] linked = new int[1];
                GLES20.glGetProgramiv(id, GLES20.GL_LINK_STATUS, linked, 0);
                // A failed link deletes the program, so program ends as 0 rather than holding an
                // unusable handle.
                if (linked[0] != GLES20.GL_TRUE) {
                    GLES20.glDeleteProgram(id);
                    id = 0;
                }
            }
        }
        program = id;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A status of 0 means the compile failed; the shader is deleted and 0 returned so the
        // constructor skips linking.
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
