package t2;

import com.bumptech.glide.request.RequestOptions;

/**
 * The image loader's request options under the name its default-options factory
 * (app.ads.MultiCallback kind 9) hands out; an empty builder means the defaults.
 */
public class Builder extends RequestOptions {
    public Builder() {
    }
}
