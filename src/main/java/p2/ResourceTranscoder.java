package p2;

/**
 * Turns a decoded resource into a resource of another kind (for example a drawable into bytes):
 * transcode(resource, options).
 */
public interface ResourceTranscoder {
    resource.Resource<?> transcode(resource.Resource<?> resource, app.util2.EncodeOptions options);
}
