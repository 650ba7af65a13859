package assets;

/** The folder on the device that a live effect's files (particles, images) are read from. */
public final class AssetHolder {
    public final String directory;

    public AssetHolder(String directory) {
        this.directory = directory;
    }
}
