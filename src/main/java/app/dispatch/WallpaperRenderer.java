/*
 * Renders one randomly chosen stored image as a textured quad that fills a GLSurfaceView, and
 * moves to another image on a timer. onSurfaceCreated compiles and links the shader pair from raw
 * resources, caches the attribute and uniform locations, and flags a reload. onSurfaceChanged
 * records the surface size. onDrawFrame reloads the texture when a reload is flagged or the stored
 * interval has passed, then draws. All state lives in fields shared by these callbacks, and the
 * quad's width follows the image's aspect ratio while the projection crops it to fill the surface.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import app.task.PrefsCache;

import com.model.s10.launcher.R;

import codec.AdPayloadCodec;

import collection.CollectionUtils;

import gl.GlUtil;

import storage.ImageStore;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class WallpaperRenderer implements GLSurfaceView.Renderer {
    public Context context;
    public int imageHeight;
    public int imageWidth;
    /**
     * Time of the last load attempt in milliseconds; it stays -1 until the first reload sets it.
     */
    public long lastLoadTime = -1;
    /**
     * Starts true so the first frame loads an image; onSurfaceCreated sets it again for a new
     * context.
     */
    public boolean needsReload = true;
    public int programId;
    public final float[] projectionMatrix = new float[16];
    public int surfaceHeight;
    public int surfaceWidth;
    /**
     * Holds one texture id, or null before a load; its entry is 0 when the upload did not produce
     * a texture.
     */
    public int[] textures;
    /**
     * Gates drawing: true only when textures[0] is a nonzero id and imageWidth and imageHeight
     * describe that image.
     */
    public boolean textureReady;
    public final float[] viewMatrix = new float[16];
    public boolean paused;

    public int mvpMatrixLocation;
    public int positionLocation;
    public int texCoordsLocation;
    public int alphaLocation;
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public final float[] mvpMatrix = new float[16];


    /**
     * Four corners in triangle-strip order (top-left, bottom-left, top-right, bottom-right) at z =
     * 0; onDrawFrame overwrites the x values with the image aspect.
     */
    public final float[] vertexCoords = {
            -1.0f, 1.0f, 0.0f,
            -1.0f, -1.0f, 0.0f,
            1.0f, 1.0f, 0.0f,
            1.0f, -1.0f, 0.0f,
    };
    /**
     * Receives the vertex and fragment shader ids once both have compiled.
     */
    public final int[] shaderIds = new int[2];

    public WallpaperRenderer(Context context) {
        this.context = context;

        int glValue = GlUtil.value;
        // 32 bytes hold the 8 floats of four (s, t) pairs at 4 bytes each; glVertexAttribPointer
        // reads from direct memory in native byte order.
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(32);
        allocateDirect.order(ByteOrder.nativeOrder());
        FloatBuffer asFloatBuffer = allocateDirect.asFloatBuffer();
        // Listed in the same corner order as vertexCoords, so t = 0 lands on the top vertices,
        // where GLUtils.texImage2D places the bitmap's first row.
        asFloatBuffer.put(new float[]{
                0.0f, 0.0f,
                0.0f, 1.0f,
                1.0f, 0.0f,
                1.0f, 1.0f
        });
        // Rewinds after the put so GL reads from the first float.
        asFloatBuffer.position(0);
        this.texCoordBuffer = asFloatBuffer;
        this.texCoordBuffer.position(0);
        // 12 floats times 4 bytes gives 48 bytes.
        ByteBuffer allocateDirect2 = ByteBuffer.allocateDirect(vertexCoords.length * 4);
        allocateDirect2.order(ByteOrder.nativeOrder());
        FloatBuffer asFloatBuffer2 = allocateDirect2.asFloatBuffer();
        this.vertexBuffer = asFloatBuffer2;
        asFloatBuffer2.put(this.vertexCoords);
        this.vertexBuffer.position(0);
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(this.programId);
        // The premultiplied-alpha blend.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glEnableVertexAttribArray(this.positionLocation);
        GLES20.glEnableVertexAttribArray(this.texCoordsLocation);
        // The timer check is skipped when a reload is already pending.
        if (!this.needsReload) {
            // Reload the wallpaper image once the configured interval has passed
            PrefsCache prefsCache = PrefsCache.getInstance(this.context);
            // Reuses the SharedPreferences cached in PrefsCache's map, opening and storing it on
            // first use.
            HashMap prefsMap = (HashMap) prefsCache.prefs;
            SharedPreferences preferences = (SharedPreferences) prefsMap.get("wallpaper_wall_prefs");
            if (preferences == null) {
                preferences = prefsCache.context.getSharedPreferences("wallpaper_wall_prefs", Context.MODE_PRIVATE);
                prefsMap.put("wallpaper_wall_prefs", preferences);
            }
            // The default of 600000 ms is ten minutes, and -1 turns timed reloads off. With
            // lastLoadTime 1000 and a current time of 601001, the gap of 600001 exceeds 600000, so
            // a reload is flagged.
            long interval = preferences.getLong("interval_times", 600000L);
            if (interval != -1L && System.currentTimeMillis() - this.lastLoadTime > interval) {
                this.needsReload = true;
            }
        }
        if (this.needsReload) {
            // Cleared first so a failed load leaves nothing drawn instead of binding a deleted
            // texture.
            this.textureReady = false;
            int[] oldTextures = this.textures;
            if (oldTextures != null) {
                // Frees the previous image's GPU memory before its id is dropped.
                GLES20.glDeleteTextures(oldTextures.length, oldTextures, 0);
            }
            Bitmap bitmap = null;
            this.textures = null;
            // Stamped even when no image loads, so a failed load is retried only after the next
            // interval.
            this.lastLoadTime = System.currentTimeMillis();
            ArrayList paths = ImageStore.listImagePaths(this.context);
            if (CollectionUtils.isNotEmpty(paths)) {
                // Picks uniformly among the listed paths; decodeFile yields null for an unreadable
                // file, and that skips the upload below.
                bitmap = BitmapFactory.decodeFile((String) paths.get(new Random().nextInt(paths.size())));
            }
            if (bitmap != null) {
                // The ARGB_8888 copy is uploaded and then recycled; the decoded bitmap is kept for
                // its width and height.
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                int[] newTextures = this.textures = new int[1];
                int[] generated = new int[1];
                GLES20.glGenTextures(1, generated, 0);
                int textureId = generated[0];
                int loadedId;
                // If glGenTextures leaves 0, no id was made; textures[0] then stays 0 and
                // textureReady stays false.
                if (textureId != 0) {
                    if (copy != null) {
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                        // A mipmap minifying filter needs every mip level, and glGenerateMipmap
                        // supplies them after the upload.
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, copy, 0);
                        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
                        // The pixels now sit in GL memory, so the copy's memory is released.
                        copy.recycle();
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                        loadedId = generated[0];
                    } else {
                        GLES20.glDeleteTextures(1, generated, 0);
                        loadedId = 0;
                    }
                } else {
                    loadedId = 0;
                }
                newTextures[0] = loadedId;
                this.imageWidth = bitmap.getWidth();
                this.imageHeight = bitmap.getHeight();
                if (this.textures[0] != 0) {
                    this.textureReady = true;
                }
            }
            // Cleared even when no image was found; with an interval of -1, no further load
            // happens until the surface is recreated.
            this.needsReload = false;
        }
        if (this.textureReady) {
            // Image width over height: a 1920 by 1080 image gives about 1.78, so the quad spans x
            // from -1.78 to 1.78 and y from -1 to 1.
            float aspect = (float) this.imageWidth / this.imageHeight;
            float left = -aspect;
            float[] vertexCoords = this.vertexCoords;
            vertexCoords[0] = left;
            vertexCoords[1] = 1.0f;
            vertexCoords[2] = 0.0f;
            vertexCoords[3] = left;
            vertexCoords[4] = -1.0f;
            vertexCoords[5] = 0.0f;
            vertexCoords[6] = aspect;
            vertexCoords[7] = 1.0f;
            vertexCoords[8] = 0.0f;
            vertexCoords[9] = aspect;
            vertexCoords[10] = -1.0f;
            vertexCoords[11] = 0.0f;
            // Rewinds before and after the put so the new corners replace the old ones and GL
            // reads from the start.
            this.vertexBuffer.position(0);
            this.vertexBuffer.put(vertexCoords);
            this.vertexBuffer.position(0);
            int width = this.imageWidth;
            int height = this.imageHeight;
            Matrix.setIdentityM(this.viewMatrix, 0);
            // The camera at z = 1 looks at the quad at z = 0, which lies on the near plane of
            // distance 1, so the frustum bounds are in quad units.
            float surfaceAspect = (float) this.surfaceWidth / this.surfaceHeight;
            float imageAspect = (float) width / height;
            // A surface wider than the image shows the image's full width, ±imageAspect, and crops
            // top and bottom to ±imageAspect/surfaceAspect to keep the surface's shape.
            if (surfaceAspect > imageAspect) {
                float negativeAspect = -imageAspect;
                Matrix.frustumM(this.projectionMatrix, 0, negativeAspect, imageAspect, negativeAspect / surfaceAspect, imageAspect / surfaceAspect, 1.0f, 2.0f);
            } else {
                // Otherwise the full height shows: a 1080 by 1920 surface (aspect 0.5625) with a
                // 1.78 image sees x within ±0.5625, which crops the sides.
                Matrix.frustumM(this.projectionMatrix, 0, -surfaceAspect, surfaceAspect, -1.0f, 1.0f, 1.0f, 2.0f);
            }
            Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
            float[] viewMatrix = this.viewMatrix;
            // There is no model matrix, so MVP is projection times view.
            Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, viewMatrix, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0]);
            GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, this.mvpMatrix, 0);
            // Sets the u_Alpha uniform to full opacity.
            GLES20.glUniform1f(this.alphaLocation, 1.0f);
            GLES20.glVertexAttribPointer(this.positionLocation, 3, GLES20.GL_FLOAT, false, 0, this.vertexBuffer);
            GLES20.glVertexAttribPointer(this.texCoordsLocation, 2, GLES20.GL_FLOAT, false, 0, this.texCoordBuffer);
            // 12 floats divided by 3 per vertex gives 4 vertices, which form two triangles.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCoords.length / 3);
        }
        System.currentTimeMillis();
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // The viewport covers the whole surface, and the stored size feeds the frustum in
        // onDrawFrame.
        GLES20.glViewport(0, 0, width, height);
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The shader sources come from two raw resources.
        String vertexSource = AdPayloadCodec.readRawText(this.context, R.raw.wall_vertex_particle);
        String fragmentSource = AdPayloadCodec.readRawText(this.context, R.raw.wall_fragment_particle);
        int vertexShader = GlUtil.loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int program = 0;
        // The program stays 0 unless both shaders compile and the link succeeds.
        if (vertexShader != 0) {
            int fragmentShader = GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
            if (fragmentShader != 0) {
                int[] shaderIds = this.shaderIds;
                if (shaderIds != null && shaderIds.length == 2) {
                    shaderIds[0] = vertexShader;
                    shaderIds[1] = fragmentShader;
                }
                int newProgram = GLES20.glCreateProgram();
                GlUtil.checkGlError("glCreateProgram");
                if (newProgram == 0) {
                    Log.e("GlUtil", "Could not create program");
                }
                GLES20.glAttachShader(newProgram, vertexShader);
                GlUtil.checkGlError("glAttachShader");
                GLES20.glAttachShader(newProgram, fragmentShader);
                GlUtil.checkGlError("glAttachShader");
                GLES20.glLinkProgram(newProgram);
                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, linkStatus, 0);
                // On failure the program is deleted and not kept.
                if (linkStatus[0] != GLES20.GL_TRUE) {
                    Log.e("GlUtil", "Could not link program: ");
                    Log.e("GlUtil", GLES20.glGetProgramInfoLog(newProgram));
                    GLES20.glDeleteProgram(newProgram);
                } else {
                    program = newProgram;
                }
            }
        }
        this.programId = program;
        // Locations are looked up by the names the shader sources declare.
        this.mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, "a_Position");
        this.texCoordsLocation = GLES20.glGetAttribLocation(this.programId, "a_TexCoords");
        this.alphaLocation = GLES20.glGetUniformLocation(this.programId, "u_Alpha");
        // A new context holds none of the old texture ids, so drop them and load again.
        this.textureReady = false;
        this.textures = null;
        this.needsReload = true;
    }
}
