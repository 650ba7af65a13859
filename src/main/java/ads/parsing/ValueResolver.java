package ads.parsing;

/**
 * Resolves a value in coroutine style, taking a continuation and returning Object.
 */
public interface ValueResolver {
    Object resolve(ob.c_2 continuation);
}
