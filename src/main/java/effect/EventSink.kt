package effect

/** Takes the value of one effect slider ("radius", "opacity", "angle", ...). */
interface EventSink {
    fun setEffectValue(type: String, value: Float)
}
