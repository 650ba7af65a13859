package ads.parsing;

/** What an ad request's settings are made in. */
public final class RequestContext {
}
