/*
 * Serializable holder for one theme's data: names, package, image and zip locations, size, like
 * counts, and lists of categories, previews, labels and extras. reset returns most fields to their
 * defaults so one instance can be filled again. toString lists the fields, and getDownloaded
 * checks whether the theme's folder exists on disk.
 */
package theme.data;

import java.io.Serializable;
import java.util.ArrayList;

public final class ThemeDataBean implements Serializable {

    public String categoryName;

    public String themePackageName;

    public boolean isApply = false;

    public String imgFilePath;

    public int position;

    public String themeName;

    public int themeId;

    public int newHotType = 0;

    public final String empty;

    public String imgUrl;
    /**
     * The list fields are final and are never replaced; reset empties them in place, so anyone
     * holding one of these lists sees the change.
     */
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public final ArrayList<String> themePreview = new ArrayList<>();
    public final ArrayList<String> themeLabels = new ArrayList<>();
    public final ArrayList<String> themeExtras = new ArrayList<>();
    public String imgZipUrl;
    public double zipSize;
    public boolean isSelected;
    public boolean isNewStyleTheme;
    public boolean isTestTheme = false;
    public long themeFileLastModified;
    public int themeLikeNum;
    public int thirdPartyThemeLikeNum;
    public boolean isLike;

    public ThemeDataBean() {
        empty = "";
    }

    /**
     * Sets the fields it names back: strings to null, numbers to 0 and flags to false. It also
     * empties categoryNames, themePreview and themeLabels in place.
     */
    public void reset() {
        this.themeName = null;
        this.themePackageName = null;
        this.isApply = false;
        this.imgFilePath = null;
        this.imgUrl = null;
        this.position = 0;
        this.themeId = 0;
        this.newHotType = 0;
        this.imgZipUrl = null;
        this.zipSize = 0;
        this.isNewStyleTheme = false;
        this.themeFileLastModified = 0;
        this.themeLikeNum = 0;
        this.thirdPartyThemeLikeNum = 0;
        this.isLike = false;
        this.categoryNames.clear();
        this.themePreview.clear();
        this.themeLabels.clear();
        this.categoryName = null;
    }

    @Override
    public String toString() {
        // The output uses m-prefixed labels such as mThemeName and mIsApply instead of the field
        // names.
        return "ThemeDataBeans{" +
                "mThemeName='" + themeName + '\'' +
                ", mThemePackageName='" + themePackageName + '\'' +
                ", mIsApply=" + isApply +
                ", mImgFilePath='" + imgFilePath + '\'' +
                ", mImgUrl='" + imgUrl + '\'' +
                ", mPosition=" + position +
                ", mThemeId=" + themeId +
                ", mNewHotType=" + newHotType +
                ", mImgZipUrl='" + imgZipUrl + '\'' +
                ", mZipSize" + zipSize +
                ", mIsNewStyleTheme=" + isNewStyleTheme +
                ", mThemeFileLastModified=" + themeFileLastModified +
                ", mIsTestTheme=false" +
                ", mThemeLike=" + themeLikeNum +
                ", mThirdPartyThemeLikeNum=" + thirdPartyThemeLikeNum +
                ", mIsLike=" + isLike +
                ", mCategoryNames=" + categoryNames +
                ", mThemePreview=" + themePreview +
                ", mCategoryName='" + categoryName + '\'' +
                '}';
    }

    /**
     * Whether the theme is on the device: its folder, named after it, is in the store's theme
     * folder (app.widget2.ErrorLogger.themePlayDir).
     */
    public boolean getDownloaded() {
        // A null themeName returns false without touching the file system.
        return themeName != null && new java.io.File(app.widget2.ErrorLogger.themePlayDir, themeName).isDirectory();
    }
}
