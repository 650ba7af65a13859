package ads.parsing;

/** What an ad request runs in. */
public final class RequestEnvironment {
}
