package support;

import imageloader.config.RealImageLoader;

/**
 * A part of the image loader's registry (mapper, keyer, fetcher factory or interceptor); kind
 * selects which. The interceptor form holds its loader and the part it starts from.
 */
public final class ComponentFactory {
    public final int kind;
    public final RealImageLoader loader;
    public final ComponentFactory start;

    public ComponentFactory(int kind) {
        this.kind = kind;
        this.loader = null;
        this.start = null;
    }

    public ComponentFactory(RealImageLoader loader, ComponentFactory start) {
        this.kind = start.kind;
        this.loader = loader;
        this.start = start;
    }
}
