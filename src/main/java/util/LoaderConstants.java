package util;

/** The image loader's shared default constants object. */
public final class LoaderConstants {
    public static final LoaderConstants DEFAULT = new LoaderConstants();

    private LoaderConstants() {
    }
}
