package decode;

/** The image loader's decoder that uses the platform's ImageDecoder (API 29 and later). */
public final class PlatformDecoder {
}
