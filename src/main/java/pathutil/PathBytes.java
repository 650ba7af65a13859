package pathutil;

import java.util.ArrayList;

import pathio.ByteSeq;
import pathio.DataBuffer;
import pathio.FilePath;

/** Builds file paths from text: the separators, and the parsing into segments. */
public final class PathBytes {
    public static final ByteSeq SLASH = ByteSeq.encodeUtf8("/");
    public static final ByteSeq BACKSLASH = ByteSeq.encodeUtf8("\\");

    private PathBytes() {
    }

    /**
     * The path held in the buffer, which is emptied. The separator is '/' unless the text uses
     * only '\'. Empty segments and "." are dropped; with normalize, ".." also removes the segment
     * before it (a relative path keeps leading ".."). A leading separator or volume is kept.
     */
    public static FilePath toPath(DataBuffer buffer, boolean normalize) {
        String text = buffer.readByteSeq().utf8();
        char separator = text.indexOf('/') < 0 && text.indexOf('\\') >= 0 ? '\\' : '/';
        String prefix = "";
        String rest = text;
        if (rest.length() >= 2 && rest.charAt(1) == ':' && Character.isLetter(rest.charAt(0))) {
            separator = '\\';
            prefix = rest.substring(0, 2);
            rest = rest.substring(2);
        }
        if (!rest.isEmpty() && (rest.charAt(0) == '/' || rest.charAt(0) == '\\')) {
            prefix += separator;
            rest = rest.substring(1);
        }
        ArrayList<String> segments = new ArrayList<>();
        for (String segment : rest.split("[/\\\\]")) {
            if (segment.isEmpty() || segment.equals(".")) {
                continue;
            }
            if (normalize && segment.equals("..")) {
                if (!segments.isEmpty() && !segments.get(segments.size() - 1).equals("..")) {
                    segments.remove(segments.size() - 1);
                    continue;
                }
                if (!prefix.isEmpty()) {
                    continue;
                }
            }
            segments.add(segment);
        }
        StringBuilder path = new StringBuilder(prefix);
        for (int i = 0; i < segments.size(); i++) {
            if (i > 0) {
                path.append(separator);
            }
            path.append(segments.get(i));
        }
        if (path.length() == 0) {
            path.append('.');
        }
        return new FilePath(ByteSeq.encodeUtf8(path.toString()));
    }
}
