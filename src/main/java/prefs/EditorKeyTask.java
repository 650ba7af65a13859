package prefs;

import android.content.SharedPreferences;

/** Removes a key through a preferences editor and writes the file, off the caller's thread. */
public final class EditorKeyTask implements Runnable {
    public final int type;
    public final SharedPreferences.Editor editor;
    public final String key;

    public EditorKeyTask(int type, SharedPreferences.Editor editor, String key) {
        this.type = type;
        this.editor = editor;
        this.key = key;
    }

    @Override
    public void run() {
        editor.remove(key);
        try {
            editor.commit();
        } catch (Exception ignored) {
        }
    }
}
