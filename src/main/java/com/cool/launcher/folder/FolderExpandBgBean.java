package com.cool.launcher.folder;

/**
 * A downloadable background for an expanded folder: the border colour and the four corner images
 * (lt, lb, rt, rb: file names inside the downloaded resource at previewUrl), the two preview images
 * shown in the picker, and the node's name. Read from the server's node resources and stored as JSON
 * (Gson) per folder in "folder_expand_pref".
 */
public class FolderExpandBgBean {

    private String name;
    private String previewUrl;
    private String preview1;
    private String preview2;
    private int bg_color;
    private String lt;
    private String lb;
    private String rt;
    private String rb;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getPreview1() {
        return preview1;
    }

    public void setPreview1(String preview1) {
        this.preview1 = preview1;
    }

    public String getPreview2() {
        return preview2;
    }

    public void setPreview2(String preview2) {
        this.preview2 = preview2;
    }

    public int getBg_color() {
        return bg_color;
    }

    public void setBg_color(int bg_color) {
        this.bg_color = bg_color;
    }

    public String getLt() {
        return lt;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getRt() {
        return rt;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }

    public String getRb() {
        return rb;
    }

    public void setRb(String rb) {
        this.rb = rb;
    }
}
