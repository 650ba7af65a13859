package ads_mobile_sdk;

/** An ad's in-page dialog (the web view's alert, confirm and prompt). */
public class yo1 {
}
