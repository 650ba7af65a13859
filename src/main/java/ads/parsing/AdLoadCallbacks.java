package ads.parsing;

/** The callbacks of ad loads. */
public final class AdLoadCallbacks {
}
