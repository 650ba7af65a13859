package adconfig;

import java.io.Serializable;

/**
 * One of the program's own apps that an own-app ("zmob") slot recommends: AdManager.showAd hands
 * it to AppRecommendActivity as the extra "extra_data".
 */
public class AppItem implements Serializable {
    public String packageName;
    public String title;
    public String iconUrl;
    public String description;
    /** The app's store link (mirevel.TaskRunnable kind 7 opens it); empty opens the page of packageName. */
    public String link = "";

    public AppItem() {
    }

    public AppItem(String packageName, String title, String iconUrl, String description) {
        this.packageName = packageName;
        this.title = title;
        this.iconUrl = iconUrl;
        this.description = description;
    }
}
