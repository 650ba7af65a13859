package t6

/** Hears the image the user picked: the same interface as picker.ImagePickListener (onImagePicked). */
typealias ImageCallback = picker.ImagePickListener
