package imageloader.config

/** Loads images for the program's image requests (RealImageLoader is the one in use). */
interface ImageLoader
