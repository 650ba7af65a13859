package decode;

/** The image loader's decoder that uses BitmapFactory; it is always registered. */
public final class StandardDecoder {
}
