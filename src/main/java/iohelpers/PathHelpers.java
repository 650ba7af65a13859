package iohelpers;

import java.util.ArrayDeque;
import java.util.Deque;

import fileio.FilePath;

/** Paths of the class-loader file system: making them from text, and which entries it keeps. */
public final class PathHelpers {
    private PathHelpers() {
    }

    /**
     * The path of the given text. With normalize, "." segments are dropped and ".." takes off the
     * segment before it ("/a/./b/../c" gives "/a/c"); a ".." with nothing before it stays.
     */
    public static FilePath toPath(String text, boolean normalize) {
        FilePath path = new FilePath(text);
        if (!normalize) {
            return path;
        }
        String value = path.path;
        boolean absolute = value.startsWith("/");
        Deque<String> segments = new ArrayDeque<>();
        for (String segment : value.split("/")) {
            if (segment.isEmpty() || segment.equals(".")) {
                continue;
            }
            if (segment.equals("..") && !segments.isEmpty() && !segments.peekLast().equals("..")) {
                segments.removeLast();
            } else {
                segments.addLast(segment);
            }
        }
        String joined = String.join("/", segments);
        return new FilePath(absolute ? "/" + joined : (joined.isEmpty() ? "." : joined));
    }

    /** Class files are left out of the resources that the file system lists. */
    public static boolean shouldInclude(FilePath path) {
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
