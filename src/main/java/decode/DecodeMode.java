package decode;

/**
 * Which decoders the image loader may use: DEFAULT lets it pick (the platform decoder where the
 * device has it), PLATFORM asks for the platform decoder.
 */
public enum DecodeMode {
    DEFAULT,
    PLATFORM
}
