package fileio;

import java.io.File;

/**
 * A file-system path as a normalized string ('/' separated, no trailing separator but for the
 * root). Two paths are equal when their strings are.
 */
public final class FilePath implements Comparable<FilePath> {
    public final String path;

    public FilePath(String path) {
        String normalized = path.replace(File.separatorChar, '/');
        while (normalized.length() > 1 && normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        this.path = normalized;
    }

    /** The last segment of the path. */
    public String name() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** The path with {@code child} appended as one more segment. */
    public FilePath resolve(String child) {
        return new FilePath(path.endsWith("/") ? path + child : path + "/" + child);
    }

    @Override
    public int compareTo(FilePath other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilePath && ((FilePath) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
