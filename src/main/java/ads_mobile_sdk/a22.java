package ads_mobile_sdk;

/** Something that a queued runnable finishes by calling c(). */
public interface a22 {
    void c();
}
