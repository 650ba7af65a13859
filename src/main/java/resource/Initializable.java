package resource;

/** A resource that can do its first-use work (such as preparing a bitmap) before it is drawn. */
public interface Initializable {
    void initialize();
}
