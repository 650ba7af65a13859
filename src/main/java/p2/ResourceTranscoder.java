package p2;

/**
 * Turns a decoded resource into a resource of another kind (for example a drawable into bytes):
 * transcode(resource, options).
 */
public interface ResourceTranscoder {
}
