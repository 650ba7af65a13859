package androidx.room.support

/** Moves a row of the decoration list from the first position to the second. */
typealias d_2 = (Int, Int) -> Unit
