/*
 * Stores an ad's Open Measurement settings in five final fields that the constructor fills once
 * and nothing else changes.
 */
package ads_mobile_sdk;

/** An ad's Open Measurement settings, as its response gives them under "omid_settings". */
public final class e72 {
    public final d72 mediaType;
    public final r82 impressionOwner;
    public final boolean javascriptSessionServiceEnabled;
    public final String partnerName;
    public final String html;

    /**
     * Takes each value as given, with no null check, no copy and no parsing of html or
     * partnerName.
     */
    public e72(d72 mediaType, r82 impressionOwner, boolean javascriptSessionServiceEnabled, String partnerName, String html) {
        this.mediaType = mediaType;
        this.impressionOwner = impressionOwner;
        this.javascriptSessionServiceEnabled = javascriptSessionServiceEnabled;
        this.partnerName = partnerName;
        this.html = html;
    }
}
