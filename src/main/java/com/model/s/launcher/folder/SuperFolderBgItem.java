package com.model.s.launcher.folder;

/**
 * A downloadable background of the super folder, from the server's "super_folder_bg" nodes: the node's
 * name and preview image, the resource's format version and download URL, and the local file once it is
 * downloaded. Stored per folder as JSON (Gson).
 */
public class SuperFolderBgItem {
    public String name;
    public String previewUrl;
    public int version;
    public String download_url;
    public String filePath;
}
