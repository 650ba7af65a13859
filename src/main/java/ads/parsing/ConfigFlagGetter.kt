/*
 * Wraps a GadsConfig receiver as a no-argument function that reads one boolean config flag,
 * defaulting to false, with the constructor's kind choosing which key.
 */
package ads.parsing

import ads_mobile_sdk.ConfigKeys
import ads_mobile_sdk.GadsConfig
import functions.NoArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference that reads one of two boolean config flags, chosen by [kind]. */
class ConfigFlagGetter(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), NoArgFunction {

  override fun invoke(): Any? {
    // Only kind 0 reads the attribution reporting key, and every other value, including negatives,
    // reads the topics signal key.
    return when (kind) {
      0 ->
        (receiver as GadsConfig).readValue(
          "gads:attribution_reporting:enabled",
          false,
          (ConfigKeys.BOOLEAN),
        ) as Boolean
      else ->
        (receiver as GadsConfig).readValue(
          "gads:topics_signal:enabled",
          false,
          (ConfigKeys.BOOLEAN),
        ) as Boolean
    }
  }
}
