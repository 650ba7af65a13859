package app.iconedit.ui

data class OptionItem(val name: String, val resId: Int = 0, val selected: Boolean = false) {
    /** An item of a list of named files (the texture sheet's), with no drawable and not chosen. */
    constructor(value: String) : this(value, 0)

    /** The name, under the name the texture sheet reads. */
    val value: String get() = name

    /**
     * The text says "OptionsItem", not the class name. Equality and hashing stay the generated
     * ones.
     */
    override fun toString(): String = "OptionsItem(name=$name, resId=$resId)"
}
