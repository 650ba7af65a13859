package config;

import com.bumptech.glide.request.RequestOptions;

/** Glide's request options, under the name its users import: the default options that a new request starts from. */
public class Config extends RequestOptions {
}
