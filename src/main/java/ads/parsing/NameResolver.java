package ads.parsing;

/** Resolves a name that the ad SDK looks up; null when it is unknown. */
public interface NameResolver {
    ResolvedName resolve(String name);
}
