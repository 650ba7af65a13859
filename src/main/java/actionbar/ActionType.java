package actionbar;

/** The actions of the wallpaper picker's bottom action bar, each with its own button. */
public enum ActionType {
    ROTATION,
    DELETE,
    INFORMATION,
    EDIT,
    CUSTOMIZE,
    DOWNLOAD,
    PROGRESS,
    APPLY
}
