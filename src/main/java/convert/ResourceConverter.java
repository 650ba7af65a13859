package convert;

import load.LoadOptions;
import resource.ResourceHandle;

/** Turns one loaded resource into another (a bitmap into a drawable, say) for an image request. */
public interface ResourceConverter {
    /** The converted resource, or null when there is none to give. */
    ResourceHandle convert(ResourceHandle resource, LoadOptions options);
}
