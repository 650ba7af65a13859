package androidx.work.impl.model

/** Deletes the row of the decoration list at the position given. */
typealias e = (Int) -> Unit
