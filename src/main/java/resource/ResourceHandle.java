package resource;

/** A loaded resource held for an image request: its value, its size in bytes, and its release. */
public interface ResourceHandle {
    Object get();

    int getSize();

    void recycle();
}
