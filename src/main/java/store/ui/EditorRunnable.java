/*
 * Writes a preferences editor's staged changes when run, on whatever thread runs it, ignoring any
 * exception the write throws.
 */
package store.ui;

import android.content.SharedPreferences;

/** Writes what a preferences editor has staged. */
public final class EditorRunnable implements Runnable {
    public final SharedPreferences.Editor editor;
    public final int type;

    public EditorRunnable(SharedPreferences.Editor editor, int type) {
        this.editor = editor;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            // commit() writes synchronously and blocks until done; its success result is dropped.
            editor.commit();
        } catch (Exception ignored) {
        }
    }
}
