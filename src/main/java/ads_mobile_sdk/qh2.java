package ads_mobile_sdk;

/** A parcelled request value of the SDK: three numbers and two strings, as its creator reads them. */
public class qh2 {
    public final int a;
    public final int b;
    public final int c;
    public final String d;
    public final String e;

    public qh2(int a, int b, int c, String d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
