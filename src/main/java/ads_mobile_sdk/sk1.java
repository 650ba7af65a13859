package ads_mobile_sdk;

/** An ad's deferred callbacks: b() and c() run the two steps queued for it. */
public class sk1 {
    public void b() {
    }

    public void c() {
    }
}
