package ads.parsing;

/** Readers of the parts of an ad response. */
public final class AdJsonParsers {
}
