package sync;

/** The configuration a colour palette can be made from; ColorPalette(Config) gives the default scoring. */
public final class Config {
    public Config() {
    }
}
