package duration

/** The time units of the ad SDK's timeouts: kotlin.time's DurationUnit under the name its users import. */
typealias TimeUnitType = kotlin.time.DurationUnit
