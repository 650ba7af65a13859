package com.model.s.launcher;

/** A context (the Launcher) that knows the DeviceProfile it lays out with. */
public interface ActivityContext {
    DeviceProfile getDeviceProfile();

    /** The home screen's pages, where the activity has them. */
    default Workspace getWorkspace() {
        return null;
    }
}
