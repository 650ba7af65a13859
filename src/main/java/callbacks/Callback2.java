package callbacks;

/** Marker of the objects that the palette code hands around as callbacks (ColorPalette). */
public interface Callback2 {
}
