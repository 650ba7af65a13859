package source

/** One source of the media that a clip or wallpaper is made from, as a factory hands it out. */
interface Source
