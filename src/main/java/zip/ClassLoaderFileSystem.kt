package zip

import fileio.FilePath

/** The read-only file system of a class loader's resources: its directories and jar files. */
class ClassLoaderFileSystem(@JvmField val classLoader: ClassLoader) {
    /** Where the directories and jar files on the class path are read from: the machine's files. */
    @JvmField
    val fileStore: FileStore = FileStore()

    companion object {
        /** The root that the entries of a jar file on the class path stand under. */
        @JvmField
        val ROOT: FilePath = FilePath("/")
    }
}
