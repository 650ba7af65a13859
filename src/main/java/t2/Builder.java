package t2;

/** Starts the options of an image request; an empty builder means the defaults. */
public class Builder {
    public Builder() {
    }
}
