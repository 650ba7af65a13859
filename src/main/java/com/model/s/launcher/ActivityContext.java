package com.model.s.launcher;

/** A context (the Launcher) that knows the DeviceProfile it lays out with. */
public interface ActivityContext {
    DeviceProfile getDeviceProfile();

    /** The home screen's pages, where the activity has them. */
    default Workspace getWorkspace() {
        return null;
    }

    /** The layer over the pages that holds what is dragged and the open folder, where the activity has one. */
    default DragLayer getDragLayer() {
        return null;
    }

    /** The side bar beside the pages, where the activity has one. */
    default com.model.s.slidingmenu.lib.SlidingMenu getSlidingMenu() {
        return null;
    }

    /** What drags the items on the pages, where the activity has one. */
    default DragController getDragController() {
        return null;
    }
}
