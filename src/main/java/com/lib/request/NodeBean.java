package com.lib.request;

/** One entry of a node list: its name, the url of its preview archive, and its own data. */
public class NodeBean<T> {
    public String name;
    public String preview;
    public T resources;

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public T getResources() {
        return resources;
    }
}
