package app.ticker;

/** Decodes parts of a large image, under the name that the image-loading callbacks implement it. */
public interface RegionDecoder extends region.RegionDecoder {
}
