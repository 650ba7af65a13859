package app.imagerequest;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.RequestOptions;

/** Glide request options under the name the widget background loader uses, set one option at a time. */
public class ImageRequestOptions extends RequestOptions {

    public <T> ImageRequestOptions setOption(Option<T> option, T value) {
        return (ImageRequestOptions) set(option, value);
    }
}
