/*
 * Recreates parcelled objects of many unrelated types from one creator class, choosing the type by
 * kind, which only the constructor sets. Most kinds hand the parcel to the type's own parcel
 * constructor or CREATOR. A few read fields here in a fixed order that has to mirror the writing
 * side exactly. Kinds 2 and 3 use the safe-parcel format, where each field has a header with its
 * id and size, so fields can arrive in any order and unknown ones are skipped. newArray uses the
 * same numbering.
 */
package app.decorator;

import ads_mobile_sdk.qh2;
import ads_mobile_sdk.sh2;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.model.AppResourceWallpaperInfo;
import com.android.wallpaper.model.DefaultWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.example.search.model.HotWordInfo;
import com.gallery.imageselector.entry.Image;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.jaredrummler.android.processes.models.AndroidProcess;
import com.jaredrummler.android.processes.models.ControlGroup;
import com.jaredrummler.android.processes.models.Stat;
import com.jaredrummler.android.processes.models.Status;
import com.midelor.clean.model.AndroidAppProcess;
import com.midelor.clean.model.Cgroup;
import com.midelor.clean.model.ProcFile;
import com.midelor.clean.model.Statm;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.newtoncradle.NewtonCradleItem;

// Parcelable creator shared by several types; kind selects the type.
public final class IconOptionParcelCreator implements Parcelable.Creator {
    /**
     * Values 0 to 22 each name one type; every other value, negatives included, selects
     * NetworkWallpaperInfo in both methods.
     */
    public final int kind;

    public IconOptionParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new IconDecOption(parcel);
            case 1:
                return new IconBackOption(parcel);
            case 2:
                {
                    // validateObjectHeader reads the object header and returns the absolute
                    // position where this object's data ends; the loop reads fields until the
                    // parcel reaches that position.
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    int i = 0;
                    String str = null;
                    String str2 = null;
                    // Any field missing from the parcel keeps its default: 0 for the ints and null
                    // for the strings.
                    int i3 = 0;
                    int i4 = 0;
                    while (parcel.dataPosition() < end) {
                        int header = SafeParcelReader.readHeader(parcel);
                        // The field id, not the field's position, decides which local is filled:
                        // ids 1, 2 and 5 are ints, and ids 3 and 4 are strings.
                        switch (SafeParcelReader.getFieldId(header)) {
                            case 1:
                                i = SafeParcelReader.readInt(parcel, header);
                                break;
                            case 2:
                                i3 = SafeParcelReader.readInt(parcel, header);
                                break;
                            case 3:
                                str = SafeParcelReader.createString(parcel, header);
                                break;
                            case 4:
                                str2 = SafeParcelReader.createString(parcel, header);
                                break;
                            case 5:
                                i4 = SafeParcelReader.readInt(parcel, header);
                                break;
                            default:
                                // skipUnknownField moves past a field using the size in its
                                // header, so a parcel with extra ids still reads.
                                SafeParcelReader.skipUnknownField(parcel, header);
                                break;
                        }
                    }
                    // ensureAtEnd throws when the position does not equal the computed end, which
                    // means the headers and the data disagree.
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    // The constructor takes the values in a different order from the ids: id 1, id
                    // 2, id 5, then the strings from ids 3 and 4.
                    return new qh2(i, i3, i4, str, str2);
                }
            case 3:
                {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    int i5 = 0;
                    int i6 = 0;
                    byte[] bArr = null;
                    while (parcel.dataPosition() < end) {
                        int header = SafeParcelReader.readHeader(parcel);
                        int fieldId = SafeParcelReader.getFieldId(header);
                        // Same scheme as kind 2: id 1 is an int, id 2 a byte array and id 3 an
                        // int; id 3 is handled by the final else, once the unknown ids are
                        // skipped.
                        if (fieldId == 1) {
                            i5 = SafeParcelReader.readInt(parcel, header);
                        } else if (fieldId == 2) {
                            bArr = SafeParcelReader.createByteArray(parcel, header);
                        } else if (fieldId != 3) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            i6 = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    // Arguments are id 2's bytes first, then id 1, then id 3.
                    return new sh2(bArr, i5, i6);
                }
            case 4:
                return AndroidProcess.CREATOR.createFromParcel(parcel);
            case 5:
                return ControlGroup.CREATOR.createFromParcel(parcel);
            case 6:
                return Stat.CREATOR.createFromParcel(parcel);
            case 7:
                return Status.CREATOR.createFromParcel(parcel);
            case 8:
                return new IconMaskOption(parcel);
            case 9:
                return new LiveEffectItem(parcel);
            case 10:
                return new IconShapeOption(parcel);
            case 11:
                return new IconStrokeOption(parcel);
            case 12:
                {
                    // Reads path, time, name and id, two strings and two longs interleaved; the
                    // writer must use the same order, or fields are read silently into the wrong
                    // slots.
                    Image image = new Image();
                    image.path = parcel.readString();
                    image.time = parcel.readLong();
                    image.name = parcel.readString();
                    image.id = parcel.readLong();
                    return image;
                }
            case 13:
                return new AndroidAppProcess(parcel);
            case 14:
                return new Cgroup(parcel);
            case 15:
                return new ProcFile(parcel);
            case 16:
                return new Statm(parcel);
            case 17:
                return new ComponentKey(parcel);
            case 18:
                {
                    FreeStyleAppInfo appInfo = new FreeStyleAppInfo();
                    // The -1 is replaced at once by the value read from the parcel.
                    appInfo.index = -1;
                    appInfo.index = parcel.readInt();
                    // ComponentKey's own class loader is given so the parcel can rebuild that
                    // class; a key written as null comes back null.
                    appInfo.componentKey = (ComponentKey) parcel.readParcelable(ComponentKey.class.getClassLoader());
                    return appInfo;
                }
            case 19:
                {
                    // Nine strings are read in a fixed order; if two are swapped on either side,
                    // the values land in the wrong fields without any error.
                    HotWordInfo hotWordInfo = new HotWordInfo();
                    hotWordInfo.title = parcel.readString();
                    hotWordInfo.url = parcel.readString();
                    hotWordInfo.iconUrl = parcel.readString();
                    hotWordInfo.type = parcel.readString();
                    hotWordInfo.source = parcel.readString();
                    hotWordInfo.packageName = parcel.readString();
                    hotWordInfo.description = parcel.readString();
                    hotWordInfo.tag = parcel.readString();
                    hotWordInfo.extra = parcel.readString();
                    return hotWordInfo;
                }
            case 20:
                {
                    // The parcel constructor reads the base fields first, then the three item
                    // fields follow; any non-zero byte counts as enabled.
                    NewtonCradleItem cradleItem = new NewtonCradleItem(parcel);
                    cradleItem.enabled = parcel.readByte() != 0;
                    cradleItem.scale = parcel.readFloat();
                    cradleItem.color = parcel.readInt();
                    return cradleItem;
                }
            case 21:
                {
                    // The base fields come from the parcel constructor; the resource name, id and
                    // type id follow in that order.
                    AppResourceWallpaperInfo wallpaperInfo = new AppResourceWallpaperInfo(parcel);
                    wallpaperInfo.resourceName = parcel.readString();
                    wallpaperInfo.resourceId = parcel.readInt();
                    wallpaperInfo.resourceTypeId = parcel.readInt();
                    return wallpaperInfo;
                }
            case 22:
                return new DefaultWallpaperInfo(parcel);
            default:
                return new NetworkWallpaperInfo(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new IconDecOption[i];
            case 1:
                return new IconBackOption[i];
            case 2:
                return new qh2[i];
            case 3:
                return new sh2[i];
            case 4:
                return new AndroidProcess[i];
            case 5:
                return new ControlGroup[i];
            case 6:
                return new Stat[i];
            case 7:
                return new Status[i];
            case 8:
                return new IconMaskOption[i];
            case 9:
                return new LiveEffectItem[i];
            case 10:
                return new IconShapeOption[i];
            case 11:
                return new IconStrokeOption[i];
            case 12:
                return new Image[i];
            case 13:
                return new AndroidAppProcess[i];
            case 14:
                return new Cgroup[i];
            case 15:
                return new ProcFile[i];
            case 16:
                return new Statm[i];
            case 17:
                return new ComponentKey[i];
            case 18:
                return new FreeStyleAppInfo[i];
            case 19:
                return new HotWordInfo[i];
            case 20:
                return new NewtonCradleItem[i];
            case 21:
                return new AppResourceWallpaperInfo[i];
            case 22:
                return new DefaultWallpaperInfo[i];
            default:
                return new NetworkWallpaperInfo[i];
        }
    }
}
