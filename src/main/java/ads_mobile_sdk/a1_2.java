package ads_mobile_sdk;

/** A key of an ad response that the parser does not know, handed to the SDK's log. */
public final class a1_2 {
    public final String a;

    public a1_2(String key) {
        this.a = key;
    }

    @Override
    public String toString() {
        return a;
    }
}
