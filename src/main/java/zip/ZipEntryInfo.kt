package zip

import fileio.FilePath

/**
 * One entry of a zip archive's central directory: where its local header lies in the archive, and
 * its path under the archive's root (directories end in '/' in the archive, not in the path).
 */
class ZipEntryInfo(
    @JvmField val offset: Long,
    @JvmField val path: FilePath = ClassLoaderFileSystem.ROOT,
    @JvmField val isDirectory: Boolean = false,
)
