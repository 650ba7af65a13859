/*
 * Holds an ad's safe-browsing settings in final fields that the constructor sets once.
 */
package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.List;

/** An ad's safe-browsing settings ("safe_browsing"); the no-argument form is the default: all off and empty. */
public final class dx2 {
    public final String clickString;
    public final String reportUrl;
    public final boolean nonMaliciousReportingEnabled;
    public final boolean protectionEnabled;
    public final List<String> allowedHeaders;

    public dx2(String clickString, String reportUrl, boolean nonMaliciousReportingEnabled, boolean protectionEnabled, List<String> allowedHeaders) {
        this.clickString = clickString;
        this.reportUrl = reportUrl;
        this.nonMaliciousReportingEnabled = nonMaliciousReportingEnabled;
        this.protectionEnabled = protectionEnabled;
        // The list is kept as passed, not copied, so later changes made by whoever owns it show
        // through here.
        this.allowedHeaders = allowedHeaders;
    }

    public dx2() {
        // Each default instance gets its own empty, mutable list, so no two defaults share one.
        this("", "", false, false, new ArrayList<>());
    }
}
