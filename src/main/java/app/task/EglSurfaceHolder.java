/*
 * Sets up EGL in a fixed order inside the constructor: get the display, initialise it, choose a
 * config, create the context, then create the window surface. Each step throws a RuntimeException
 * when it fails, so a constructed holder always has all three handles. The context and the surface
 * are both made from the same chosen config.
 */
package app.task;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL display, an OpenGL ES 2 context and a window surface drawing into the given surface, for
 * the video player's renderer. The caller makes them current on its own thread.
 */
public final class EglSurfaceHolder {
    public final EGLDisplay display;
    public final EGLContext context;
    public final EGLSurface surface;
    public final Surface outputSurface;

    public EglSurfaceHolder(Surface outputSurface) {
        this.outputSurface = outputSurface;
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        // The major and minor version are written into version[0] and version[1] and not read
        // afterwards.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new RuntimeException("unable to initialize EGL14");
        }
        // Asks for 8 bits per colour channel and ES 2 rendering; alpha and depth are left
        // unspecified.
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Only the first match is requested; numConfigs of 0 means the call succeeded but nothing
        // matched.
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            throw new RuntimeException("unable to find an ES2 EGL config");
        }
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // Passing EGL_NO_CONTEXT as the share context means no GL objects are shared with another
        // context.
        context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        if (context == null || context == EGL14.EGL_NO_CONTEXT) {
            throw new RuntimeException("eglCreateContext failed");
        }
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        surface = EGL14.eglCreateWindowSurface(display, configs[0], outputSurface, surfaceAttribs, 0);
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("surface was null");
        }
    }
}
