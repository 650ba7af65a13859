package load;

/** The options of one image load, handed to each resource converter along with the resource. */
public final class LoadOptions {
}
