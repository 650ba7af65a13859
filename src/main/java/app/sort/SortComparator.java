/*
 * Orders many unrelated element types with one class. The kind passed to the constructor selects a
 * branch of compare, and each branch casts both arguments to the type it expects. The kinds cover
 * theme like counts, wallpaper item order, file modification time, day-suffixed names, task
 * delays, app titles, keyed entries, map values, particle heights and icon types. Any kind above
 * 11 or below 0 takes the default branch.
 */
package app.sort;

import android.content.ComponentName;
import android.graphics.drawable.BitmapDrawable;

import com.liveeffectlib.wallpaper.WallpaperItem;

import scheduler.DelayedTask;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;
import java.util.Map;

import collator.AppInfo2;
import collator.TextUtils;

import imageloader.config.Checks;

import codec.AdPayloadCodec;

import sorting.SortEntry;

import theme.data.ThemeDataBean;

import app.animation2.ParticleBase;

public final class SortComparator implements Comparator {
    /**
     * Set once in the constructor and decides which branch compare runs, so one instance should
     * only sort elements of that branch's type.
     */
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Integer otherOrder;
        switch (this.kind) {
            case 0:
                // obj2 minus obj puts higher like counts first.
                return ((ThemeDataBean) obj2).themeLikeNum - ((ThemeDataBean) obj).themeLikeNum;
            case 1:
                WallpaperItem wallpaperItem = (WallpaperItem) obj;
                // A null item passes a null order to compareValues instead of being dereferenced.
                Integer order = wallpaperItem != null ? Integer.valueOf(wallpaperItem.order) : null;
                WallpaperItem wallpaperItem2 = (WallpaperItem) obj2;
                if (wallpaperItem2 != null) {
                    otherOrder = Integer.valueOf(wallpaperItem2.order);
                } else {
                    otherOrder = null;
                }
                return AdPayloadCodec.compareValues(order, otherOrder);
            case 2:
                File file = (File) obj;
                long lastModified = file.lastModified();
                File file2 = (File) obj2;
                // A larger lastModified on obj gives -1, so newer files come first; equal times
                // give 0.
                long gap = lastModified - file2.lastModified();
                if (gap <= 0) {
                    return gap == 0 ? 0 : 1;
                }
                return -1;
            case 3:
                String str = (String) obj;
                String str2 = (String) obj2;
                boolean startsWith = str.startsWith("calendar_");
                boolean sunriseMatch = true;
                // The day rule applies only when both names share one of the three prefixes.
                boolean calendarMatch = startsWith && str2.startsWith("calendar_");
                boolean startsWith2 = str.startsWith("sunrise_");
                if (!startsWith2 || !str2.startsWith("sunrise_")) {
                    sunriseMatch = false;
                }
                boolean startsWith3 = str.startsWith("today_");
                boolean todayMatch = startsWith3 && str2.startsWith("today_");
                if (calendarMatch || sunriseMatch || todayMatch) {
                    // Compare by the numeric day suffix (1..31) when both names carry one
                    int candidate = 1;
                    int day1 = 1;
                    int day2 = 0;
                    // Scans 1 to 31 for an ending of "_" plus the number; day1 becomes 0 when none
                    // matches, and day2 keeps its starting value of 0.
                    while (true) {
                        if (day1 > 31) {
                            day1 = 0;
                            break;
                        }
                        if (str.endsWith("_" + day1)) {
                            break;
                        }
                        day1++;
                    }
                    while (true) {
                        if (candidate > 31) {
                            break;
                        }
                        if (str2.endsWith("_" + candidate)) {
                            day2 = candidate;
                            break;
                        }
                        candidate++;
                    }
                    // Numeric order: calendar_3 against calendar_12 gives 3 - 12 = -9, whereas
                    // compareTo alone would put calendar_12 first.
                    if (day1 != 0 && day2 != 0) {
                        return day1 - day2;
                    }
                }
                // Reached when the prefixes differ or either name lacks a day suffix; falls back
                // to plain String order.
                return str.compareTo(str2);
            case 4:
                int left = ((DelayedTask) obj).delay;
                int right = ((DelayedTask) obj2).delay;
                // Ascending by delay, reduced to -1, 0 or 1.
                int diff = left - right;
                if (diff <= 0) {
                    return diff < 0 ? -1 : 0;
                }
                return 1;
            case 5:
                AppInfo2 appInfo = (AppInfo2) obj;
                AppInfo2 otherAppInfo = (AppInfo2) obj2;
                // Pinned apps come first; an unpinned obj against a pinned obj2 reaches return 1.
                if (appInfo.pinned == otherAppInfo.pinned) {
                    ComponentName componentName = appInfo.componentName;
                    ComponentName componentName2 = otherAppInfo.componentName;
                    // When pinned states are equal, a null component sorts first, two nulls tie,
                    // and a non-null component against a null one returns 1.
                    if (componentName == null) {
                        return componentName2 == null ? 0 : -1;
                    }
                    if (componentName2 != null) {
                        String title = appInfo.title;
                        String trim = title == null ? "" : title.trim();
                        if (trim.length() == 0) {
                            trim = "";
                        } else if (!trim.substring(0, 1).matches("[a-zA-Z]+")) {
                            trim = TextUtils.getInstance().convert(trim);
                        }
                        String otherTitle = otherAppInfo.title;
                        String otherTrim = otherTitle == null ? "" : otherTitle.trim();
                        if (otherTrim.length() == 0) {
                            otherTrim = "";
                        } else if (!otherTrim.substring(0, 1).matches("[a-zA-Z]+")) {
                            otherTrim = TextUtils.getInstance().convert(otherTrim);
                        }
                        // Uses a Collator for the default locale; equal titles fall back to
                        // component order so distinct apps still differ.
                        int compare = Collator.getInstance().compare(trim, otherTrim);
                        return compare != 0 ? compare : componentName.compareTo(componentName2);
                    }
                } else if (appInfo.pinned) {
                    return -1;
                }
                return 1;
            case 6:
                return AdPayloadCodec.compareValues(((SortEntry) obj).key, ((SortEntry) obj2).key);
            case 7:
                Checks.check(obj2);
                throw null;
            case 8:
                // Passes obj2's value first, the reverse of the argument order case 6 uses.
                return AdPayloadCodec.compareValues((Double) ((Map.Entry) obj2).getValue(), (Double) ((Map.Entry) obj).getValue());
            case 9:
                float y1 = ((ParticleBase) obj).y;
                float y2 = ((ParticleBase) obj2).y;
                // Ascending by y.
                if (y1 > y2) {
                    return 1;
                }
                return y1 < y2 ? -1 : 0;
            case 10:
                WallpaperItem wallpaperItem3 = (WallpaperItem) obj;
                WallpaperItem wallpaperItem4 = (WallpaperItem) obj2;
                int order1 = wallpaperItem3.order;
                int order2 = wallpaperItem4.order;
                // Higher order values come first.
                if (order1 > order2) {
                    return -1;
                }
                return order1 < order2 ? 1 : 0;
            case 11:
                return ((ThemeDataBean) obj2).themeLikeNum - ((ThemeDataBean) obj).themeLikeNum;
            default:
                // Arguments are reversed as in case 8; compares whether each icon is a
                // BitmapDrawable.
                return AdPayloadCodec.compareValues(Boolean.valueOf(((AppInfo2) obj2).icon instanceof BitmapDrawable), Boolean.valueOf(((AppInfo2) obj).icon instanceof BitmapDrawable));
        }
    }

    @Override // java.util.Comparator
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 2:
                return true;
            default:
                return super.equals(obj);
        }
    }
}
