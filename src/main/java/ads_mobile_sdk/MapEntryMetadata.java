package ads_mobile_sdk;

/** What a map field's entries hold (the key and value types of its entry message). */
public class MapEntryMetadata {
    public ads.parsing.WireType keyType;
    public ads.parsing.WireType valueType;
}
