package ads.parsing;

/** Hears an ad session (AdSession); every event is optional. */
public interface SessionListener {
}
