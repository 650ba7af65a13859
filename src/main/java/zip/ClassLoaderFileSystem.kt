package zip

/** The read-only file system of a class loader's resources: its directories and jar files. */
class ClassLoaderFileSystem(@JvmField val classLoader: ClassLoader)
