package adconfig;

/**
 * Build-time switches of the ad code. adsEnabled lets AdMob slots load and show (false drops them
 * from the config); realmeWorkaround posts the app-open ad to the decor view on realme devices and
 * pauses app-open ads when the screen turns off.
 */
public final class BuildFlags {
    public static final boolean adsEnabled = true;
    public static final boolean realmeWorkaround = false;

    private BuildFlags() {
    }
}
