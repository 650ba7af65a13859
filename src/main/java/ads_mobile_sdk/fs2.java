package ads_mobile_sdk;

/** An ad's reward, as its response gives it ("rewards"). */
public class fs2 {
}
