package ads.parsing;

/** What a NameResolver found for a name. */
public class ResolvedName {
}
