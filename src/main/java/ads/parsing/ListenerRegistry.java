package ads.parsing;

/** The listeners of the SDK. */
public final class ListenerRegistry {
}
