/*
 * Exercises PlayerSession as an editor over a yc.e entry whose two clean files each have a
 * matching .tmp file in a fresh temporary folder. write streams text through newSink(0) with Okio,
 * and clean reads the first clean file back. Each test sets the entry's g field before writing,
 * and the second test shows that an editor g does not refer to writes nothing. The first test
 * checks commit and abort.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import okio.BufferedSink;
import okio.Okio;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The disk-cache editor form of PlayerSession: what commit, abort and a stale editor leave on disk. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSessionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;

    private yc.e entry() throws Exception {
        dir = tmp.newFolder();
        return new yc.e(Arrays.asList(new File(dir, "k.0"), new File(dir, "k.1")),
                Arrays.asList(new File(dir, "k.0.tmp"), new File(dir, "k.1.tmp")));
    }

    private static void write(PlayerSession editor, String text) throws Exception {
        // try-with-resources closes the sink, which flushes the buffered text before commit or
        // abort runs.
        try (BufferedSink sink = Okio.buffer(editor.newSink(0))) {
            sink.writeUtf8(text);
        }
    }

    private String clean() throws Exception {
        return new String(Files.readAllBytes(new File(dir, "k.0").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void commitKeepsTheWrittenFileAndAbortDropsIt() throws Exception {
        yc.i cache = new yc.i(true);
        yc.e entry = entry();
        PlayerSession editor = new PlayerSession(cache, entry);
        entry.g = editor;
        write(editor, "hello");
        editor.commit();
        assertEquals("hello", clean());
        // After a commit the entry's e flag is set and g no longer refers to the editor, and
        // committing that editor again throws.
        assertTrue(entry.e);
        assertNull(entry.g);
        assertThrows(IllegalStateException.class, editor::commit);

        PlayerSession second = new PlayerSession(cache, entry);
        entry.g = second;
        write(second, "bye");
        second.abort();
        // Abort keeps the earlier committed text and deletes the second editor's .tmp file.
        assertEquals("hello", clean());
        assertFalse(new File(dir, "k.0.tmp").exists());
    }

    @Test
    public void aStaleEditorWritesNothing() throws Exception {
        yc.i cache = new yc.i(true);
        yc.e entry = entry();
        PlayerSession stale = new PlayerSession(cache, entry);
        // Any other object in g makes this editor stale, so its write never creates the .tmp file.
        entry.g = new Object();
        write(stale, "lost");
        assertFalse(new File(dir, "k.0.tmp").exists());
        stale.detach();
        assertFalse(entry.f);
    }
}
