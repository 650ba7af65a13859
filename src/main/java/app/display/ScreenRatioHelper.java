package app.display;

import app.search.DisplayInfo;

/**
 * The screen's shape (height over width in portrait), for sizing the picker's wallpaper cards;
 * the same measure as DisplayInfo.
 */
public class ScreenRatioHelper extends DisplayInfo {
    private static ScreenRatioHelper instance;

    public static synchronized ScreenRatioHelper getInstance() {
        if (instance == null) {
            instance = new ScreenRatioHelper();
        }
        return instance;
    }
}
