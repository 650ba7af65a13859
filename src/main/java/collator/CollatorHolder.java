package collator;

import java.text.Collator;
import java.util.Locale;

/**
 * The collator used to sort names, made once: a Chinese collator when the runtime has one,
 * else the default locale's. {@link #chars} are the index letters of the sorted list.
 */
public final class CollatorHolder {
    public static final char[] chars = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    public static CollatorHolder instance;

    public final boolean chinese;
    public final Collator collator;

    public CollatorHolder(boolean chinese) {
        this.chinese = chinese;
        this.collator = Collator.getInstance(chinese ? Locale.CHINA : Locale.getDefault());
    }
}
