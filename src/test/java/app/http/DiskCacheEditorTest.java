/*
 * Checks that aborting a DiskCacheEditor part way through a write does not publish the entry. An
 * entry with two final and two temporary files is tied to a PlayerSession, a few bytes go through
 * the editor's sink, and then the write is aborted.
 */
package app.http;

import static org.junit.Assert.assertFalse;

import app.player.PlayerSession;
import java.io.File;
import java.util.Arrays;
import okio.BufferedSink;
import okio.Okio;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheEditorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anAbortedWriteLeavesNoEntry() throws Exception {
        File dir = tmp.newFolder();
        yc.e entry = new yc.e(Arrays.asList(new File(dir, "k.0"), new File(dir, "k.1")),
                Arrays.asList(new File(dir, "k.0.tmp"), new File(dir, "k.1.tmp")));
        PlayerSession session = new PlayerSession(new yc.i(true), entry);
        // The entry and the session are set to refer to each other by hand before the editor is
        // made.
        entry.g = session;
        DiskCacheEditor editor = new DiskCacheEditor(new CalendarEvent(), session);
        BufferedSink body = Okio.buffer(editor.sink);
        // flush pushes the buffered bytes into the editor's sink, so the abort below meets data
        // that has already been written.
        body.writeUtf8("half a bo").flush();

        editor.abort();
        assertFalse(entry.e);
        // The final file for the second index must not appear after the abort.
        assertFalse(new File(dir, "k.1").exists());
    }
}
