package ads_mobile_sdk;

import com.google.gson.JsonObject;

/** The signals of a native ad's views: a its assets, b its view, c its position, d its layout, e the device. */
public final class NativeAdSignal {
    public final JsonObject a;
    public final JsonObject b;
    public final JsonObject c;
    public final JsonObject d;
    public final JsonObject e;

    public NativeAdSignal(JsonObject assets, JsonObject view, JsonObject position, JsonObject layout, JsonObject device) {
        this.a = assets;
        this.b = view;
        this.c = position;
        this.d = layout;
        this.e = device;
    }
}
