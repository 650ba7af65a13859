package com.midelor.freestyle.bean;

/**
 * One free-style widget template from the server's node list: its name (which carries the size, "4x2"
 * or "4x1"), the preview image URL and the template format version. It travels in intents (the chosen
 * style, extra item_name) as a Serializable.
 */
public class FreeStyleItemBean implements java.io.Serializable {

    private String name;
    private String preview_url;
    private int version;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
