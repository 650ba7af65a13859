package app.iconedit.ui

data class OptionItem(val name: String, val resId: Int) {
    /**
     * The text says "OptionsItem", not the class name. Equality and hashing stay the generated
     * ones.
     */
    override fun toString(): String = "OptionsItem(name=$name, resId=$resId)"
}
