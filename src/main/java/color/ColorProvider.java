package color;

/** Hands out the colour source for a slot; index and flag are the caller's own selectors. */
public interface ColorProvider {
    ColorSource obtain(int index, boolean flag);
}
