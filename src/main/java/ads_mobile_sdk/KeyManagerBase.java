package ads_mobile_sdk;

/** A key manager of the ad SDK: the key type (URL) it handles, the class of its keys and their material. */
public class KeyManagerBase {
    public final String typeUrl;
    public final Class keyClass;
    public final KeyMaterialType materialType;

    public KeyManagerBase(String typeUrl, Class keyClass, KeyMaterialType materialType) {
        this.typeUrl = typeUrl;
        this.keyClass = keyClass;
        this.materialType = materialType;
    }
}
