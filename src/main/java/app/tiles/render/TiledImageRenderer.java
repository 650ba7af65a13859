/*
 * OpenGL renderer for a tiled image view, run by `GLSurfaceView` on its GL thread.
 * `onSurfaceCreated` makes a fresh `GlRenderState`, resets every cached texture and gives the
 * layout state the current source. `onSurfaceChanged` sets the viewport and a pixel projection
 * with the origin at the top left, and records the view size. Each `onDrawFrame` clears to opaque
 * black and copies the source, centre and scale from the view under `view.lock`. It then draws the
 * layout outside the lock.
 */
package app.tiles.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.android.photos.views.TiledImageView;

import java.util.Set;
import java.util.WeakHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.tiles.gl.CachedTexture;
import app.tiles.gl.GlRenderState;

public final class TiledImageRenderer implements GLSurfaceView.Renderer {

    public GlRenderState glState;
    public final TiledImageView view;

    public TiledImageRenderer(TiledImageView viewer) {
        view = viewer;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // Each GL call is followed by an error check, so a failure is reported at the call that
        // caused it.
        GlRenderState.checkError();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GlRenderState.checkError();
        TileLayoutState layoutState;
        // The lock is held only while values are copied from the view, so the UI thread can keep
        // updating them during the GL draw.
        synchronized (view.lock) {
            ImageRenderData data = view.renderData;
            data.layoutState.setModel(data.source, data.rotation);
            // Reads `renderData` again after `setModel`; the centre and scale below come from this
            // second read.
            data = view.renderData;
            layoutState = data.layoutState;
            int centerX = data.centerX;
            int centerY = data.centerY;
            float scale = data.scale;
            // Only mark the layout dirty when position or scale actually changed
            if (layoutState.centerX != centerX || layoutState.centerY != centerY || layoutState.scale != scale) {
                layoutState.centerX = centerX;
                layoutState.centerY = centerY;
                layoutState.scale = scale;
                layoutState.layoutDirty = true;
            }
        }
        // Drawing happens outside the lock, using the `layoutState` reference taken inside it.
        layoutState.draw(glState);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GlRenderState state = glState;
        GLES20.glViewport(0, 0, width, height);
        GlRenderState.checkError();
        // Starts the model matrix at identity before the flip is applied, so repeated size changes
        // do not pile up transforms.
        Matrix.setIdentityM(state.matrices, state.matrixOffset);
        float viewHeight = height;
        // The orthographic projection maps pixel units directly: x runs 0 to width and y runs 0 to
        // height.
        Matrix.orthoM(state.projectionMatrix, 0, 0.0f, width, 0.0f, viewHeight, -1.0f, 1.0f);
        // Flip the y axis so that the origin is at the top-left corner
        Matrix.translateM(state.matrices, state.matrixOffset, 0.0f, viewHeight, 0.0f);
        // With height 800, view y = 0 becomes GL y = 800 and view y = 800 becomes 0.
        Matrix.scaleM(state.matrices, state.matrixOffset, 1.0f, -1.0f, 1.0f);
        TileLayoutState layoutState = view.renderData.layoutState;
        layoutState.viewWidth = width;
        layoutState.viewHeight = height;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new surface has a new GL context, so GL state built for the previous surface is
        // replaced.
        glState = new GlRenderState();
        WeakHashMap textures = CachedTexture.allTextures;
        // The texture map is shared with other threads, so it is locked while it is walked; its
        // weak keys vanish once nothing else holds a texture.
        synchronized (textures) {
            for (CachedTexture t : (Set<CachedTexture>) textures.keySet()) {
                // Every texture is reset, since objects created in the old context cannot be used
                // in the new one.
                t.state = 0;
                t.canvas = null;
            }
        }
        ImageRenderData data = view.renderData;
        data.layoutState.setModel(data.source, data.rotation);
    }
}
