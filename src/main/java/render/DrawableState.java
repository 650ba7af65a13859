package render;

/** The drawable side of an image that a holder renders (held next to its ShaderState). */
public final class DrawableState {
}
