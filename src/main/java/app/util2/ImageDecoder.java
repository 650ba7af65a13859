package app.util2;

import com.bumptech.glide.load.ImageHeaderParser;

/** Glide's image header parser (type and EXIF orientation), under the name used here. */
public interface ImageDecoder extends ImageHeaderParser {
}
