package render;

/** The shader side of an image that a holder renders (held next to its DrawableState). */
public final class ShaderState {
}
