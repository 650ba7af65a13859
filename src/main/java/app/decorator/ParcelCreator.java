/*
 * Rebuilds objects from a Parcel for twenty-four types, choosing the type by the $kind given to
 * the constructor. Values 0 through 22 each map to one type, and any other value yields an
 * RGBLightItem. createFromParcel and newArray switch on the same value, so a type added to one
 * switch must take the same case number in the other. Cases 2 to 5 read the SafeParcelReader
 * field-tagged layout. Several cases hand the Parcel to a constructor or another CREATOR, and the
 * rest read fields by position, so their read order has to mirror the order the matching writer
 * used.
 */
package app.decorator;

import ads_mobile_sdk.dt0;
import ads_mobile_sdk.ft0;
import ads_mobile_sdk.we0;
import ads_mobile_sdk.wl0;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.daasuu.mp4compose.FillModeCustomItem;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.gallery.imageselector.CropBitmapItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Cgroup;
import com.jaredrummler.android.processes.models.ProcFile;
import com.jaredrummler.android.processes.models.Statm;
import com.midelor.clean.model.AndroidProcess;
import com.midelor.clean.model.ControlGroup;
import com.midelor.clean.model.Stat;
import com.midelor.clean.model.Status;
import com.liveeffectlib.particle.PictureParticleItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.RGBLightItem;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Type selector fixed at construction and read on every call, so one instance always builds
     * the same type.
     */
    public final int $kind;

    public ParcelCreator(int kind) {
        this.$kind = kind;
    }

    /**
     * Reads one object of the selected type and advances the Parcel past what it read, so the next
     * value can be read from the same Parcel.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch ($kind) {
            case 0:
                // Cases that pass the Parcel straight to a constructor leave the whole read order
                // to that class.
                return new IconMarkBean(parcel);
            case 1:
                return new WallpaperColorWrap(parcel);
            case 2: {
                // validateObjectHeader reads this object's header and returns the data position
                // where the object ends; the loop stops there, so fields belonging to whatever
                // follows are never consumed.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String str = null;
                String str2 = null;
                int number = 0;
                // Fields may come in any order and any may be absent: id 1 is the int, id 2 the
                // first string, id 3 the second, and any other id is skipped by its recorded size.
                // A parcel holding only field 2 with "a" yields dt0(0, "a", null).
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        number = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        str = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        str2 = SafeParcelReader.createString(parcel, header);
                    }
                }
                // ensureAtEnd throws if reading did not finish exactly at the end position.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new dt0(number, str, str2);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                byte[] bytes = null;
                // Same tagged loop: id 1 is the int and id 2 a byte array; an absent id 2 leaves
                // bytes null.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        number = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ft0(number, bytes);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                // Only id 1 is known and every other field is skipped, so a parcel without id 1
                // gives a we0 built with null.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new we0(value);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int number = 0;
                // Here id 1 is the string and id 2 the int, the reverse of the numbering in case
                // 2; absent fields keep null and 0.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        number = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new wl0(text, number);
            }
            case 6:
                // These four delegate to each class's own CREATOR, so their layout is defined by
                // those classes.
                return AndroidAppProcess.CREATOR.createFromParcel(parcel);
            case 7:
                return Cgroup.CREATOR.createFromParcel(parcel);
            case 8:
                return ProcFile.CREATOR.createFromParcel(parcel);
            case 9:
                return Statm.CREATOR.createFromParcel(parcel);
            case 10:
                return new IconShadowOption(parcel);
            case 11:
                return new WrappedParcelable(parcel);
            case 12:
                CropBitmapItem cropBitmapItem = new CropBitmapItem();
                // Positional reads: two strings, then a byte where any nonzero value means
                // cropped, then a Uri. Reordering any of these lines misreads every later field.
                cropBitmapItem.path = parcel.readString();
                cropBitmapItem.cropPath = parcel.readString();
                cropBitmapItem.cropped = parcel.readByte() != 0;
                // The cast holds only if the writer put a Uri or null at this position; a written
                // null stays null.
                cropBitmapItem.uri = (Uri) parcel.readParcelable(null);
                return cropBitmapItem;
            case 13:
                WallpaperItem wallpaperItem = new WallpaperItem();
                // A fixed sequence of strings, string arrays, longs, ints and byte-encoded
                // booleans, nonzero meaning true. Each line depends on the previous one having
                // consumed exactly its own value.
                wallpaperItem.name = parcel.readString();
                wallpaperItem.label = parcel.readString();
                wallpaperItem.previewPath = parcel.readString();
                wallpaperItem.local = parcel.readByte() != 0;
                wallpaperItem.layerNames = parcel.createStringArray();
                wallpaperItem.layerPaths = parcel.createStringArray();
                wallpaperItem.resourcePath = parcel.readString();
                wallpaperItem.fileSize = parcel.readLong();
                wallpaperItem.width = parcel.readInt();
                wallpaperItem.height = parcel.readInt();
                wallpaperItem.type = parcel.readInt();
                wallpaperItem.version = parcel.readInt();
                wallpaperItem.downloadUrl = parcel.readString();
                wallpaperItem.previewUrl = parcel.readString();
                wallpaperItem.category = parcel.readString();
                wallpaperItem.createTime = parcel.readLong();
                wallpaperItem.isNew = parcel.readByte() != 0;
                wallpaperItem.updateTime = parcel.readLong();
                wallpaperItem.isPrime = parcel.readByte() != 0;
                return wallpaperItem;
            case 14:
                return new FillModeCustomItem(parcel);
            case 15:
                return new AndroidProcess(parcel);
            case 16:
                return new ControlGroup(parcel);
            case 17:
                return new Stat(parcel);
            case 18:
                return new Status(parcel);
            case 19:
                // The constructor consumes the leading part of the parcel first, and the reads
                // below continue from where it stopped, so writer and reader must agree on that
                // split. The same holds for cases 20, 22 and the default.
                PictureParticleItem pictureParticleItem = new PictureParticleItem(parcel);
                pictureParticleItem.rotate = false;
                pictureParticleItem.particleCount = parcel.readInt();
                pictureParticleItem.randomSize = parcel.readByte() != 0;
                pictureParticleItem.speed = parcel.readFloat();
                pictureParticleItem.rotate = parcel.readByte() != 0;
                pictureParticleItem.minSize = parcel.readInt();
                pictureParticleItem.maxSize = parcel.readInt();
                pictureParticleItem.picturePath = parcel.readString();
                return pictureParticleItem;
            case 20:
                CurrentWallpaperInfoVN currentWallpaperInfoVN = new CurrentWallpaperInfoVN(parcel);
                // readStringList fills an existing list, so a list is created before reading into
                // it.
                currentWallpaperInfoVN.stringList = new ArrayList();
                parcel.readStringList(currentWallpaperInfoVN.stringList);
                currentWallpaperInfoVN.flags = parcel.readInt();
                currentWallpaperInfoVN.title = parcel.readString();
                currentWallpaperInfoVN.subtitle = parcel.readString();
                currentWallpaperInfoVN.widthValue = parcel.readInt();
                currentWallpaperInfoVN.heightValue = parcel.readInt();
                return currentWallpaperInfoVN;
            case 21:
                return new ImageWallpaperInfo(parcel);
            case 22:
                BreathLightItem breathLightItem = new BreathLightItem(parcel);
                breathLightItem.duration = 4000;
                breathLightItem.lightWidth = 32;
                breathLightItem.alpha = 0.8f;
                breathLightItem.colors = parcel.createIntArray();
                breathLightItem.lightWidth = parcel.readInt();
                breathLightItem.alpha = parcel.readFloat();
                breathLightItem.duration = parcel.readInt();
                breathLightItem.enabled = parcel.readByte() != 0;
                return breathLightItem;
            default:
                // Reached for any $kind other than 0 to 22, so an unexpected selector value also
                // parses as an RGBLightItem.
                RGBLightItem rGBLightItem = new RGBLightItem(parcel);
                rGBLightItem.topRadius = 30;
                rGBLightItem.bottomRadius = 30;
                rGBLightItem.borderWidth = 20;
                rGBLightItem.notchEnabled = false;
                rGBLightItem.notchTopWidth = 300;
                rGBLightItem.notchBottomWidth = 300;
                rGBLightItem.notchHeight = 100;
                rGBLightItem.notchTopRadius = 50;
                rGBLightItem.notchBottomRadius = 50;
                rGBLightItem.mode = parcel.readInt();
                rGBLightItem.colors = parcel.createIntArray();
                rGBLightItem.speed = parcel.readInt();
                rGBLightItem.topRadius = parcel.readInt();
                rGBLightItem.bottomRadius = parcel.readInt();
                rGBLightItem.borderWidth = parcel.readInt();
                rGBLightItem.notchEnabled = parcel.readByte() != 0;
                rGBLightItem.notchTopWidth = parcel.readInt();
                rGBLightItem.notchBottomWidth = parcel.readInt();
                rGBLightItem.notchHeight = parcel.readInt();
                rGBLightItem.notchTopRadius = parcel.readInt();
                rGBLightItem.notchBottomRadius = parcel.readInt();
                rGBLightItem.enabled = parcel.readByte() != 0;
                return rGBLightItem;
        }
    }

    /**
     * Returns a typed array of the requested length with every slot null, using the same case
     * numbers as createFromParcel; a negative size throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch ($kind) {
            case 0:
                return new IconMarkBean[size];
            case 1:
                return new WallpaperColorWrap[size];
            case 2:
                return new dt0[size];
            case 3:
                return new ft0[size];
            case 4:
                return new we0[size];
            case 5:
                return new wl0[size];
            case 6:
                return new AndroidAppProcess[size];
            case 7:
                return new Cgroup[size];
            case 8:
                return new ProcFile[size];
            case 9:
                return new Statm[size];
            case 10:
                return new IconShadowOption[size];
            case 11:
                return new WrappedParcelable[size];
            case 12:
                return new CropBitmapItem[size];
            case 13:
                return new WallpaperItem[size];
            case 14:
                return new FillModeCustomItem[size];
            case 15:
                return new AndroidProcess[size];
            case 16:
                return new ControlGroup[size];
            case 17:
                return new Stat[size];
            case 18:
                return new Status[size];
            case 19:
                return new PictureParticleItem[size];
            case 20:
                return new CurrentWallpaperInfoVN[size];
            case 21:
                return new ImageWallpaperInfo[size];
            case 22:
                return new BreathLightItem[size];
            // Mirrors the default above: every unmatched selector gets an RGBLightItem array.
            default:
                return new RGBLightItem[size];
        }
    }
}
