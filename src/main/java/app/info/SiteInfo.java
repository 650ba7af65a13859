package app.info;

/** A website that the search page offers on its home list; a click opens url. */
public class SiteInfo {
    public String url;

    public SiteInfo() {
    }

    public SiteInfo(String url) {
        this.url = url;
    }
}
