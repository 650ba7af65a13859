package collator;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Turns app titles that don't start with a Latin letter into Latin letters (Chinese characters
 * become pinyin), so that the app list sorts them among the Latin titles.
 */
public final class TextUtils {
    private static TextUtils instance;

    private Transliterator transliterator;
    private boolean triedTransliterator;

    private TextUtils() {
    }

    public static synchronized TextUtils getInstance() {
        if (instance == null) instance = new TextUtils();
        return instance;
    }

    /** The text in Latin letters without accents, or the text as it is when it can't be converted. */
    public synchronized String convert(String text) {
        if (text == null || text.isEmpty()) return text;
        if (!triedTransliterator) {
            triedTransliterator = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                } catch (RuntimeException e) {
                    transliterator = null;
                }
            }
        }
        if (transliterator == null) return text;
        try {
            return transliterator.transliterate(text);
        } catch (RuntimeException e) {
            return text;
        }
    }
}
