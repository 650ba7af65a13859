package request;

/**
 * The default request options that the wallpaper Glide module builds (decode formats set through
 * set(option, value)); the options factory hands them to every load.
 */
public class Builder extends t2.Builder {
    public Builder() {
    }
}
