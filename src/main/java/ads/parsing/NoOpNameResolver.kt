package ads.parsing

/**
 * Name resolver which always returns null.
 */

class NoOpNameResolver : NameResolver {

  /**
   * The name is never inspected, so every lookup gives the same null.
   */
  override fun resolve(name: String): ResolvedName? {
    return null
  }
}
