package com.model.s.launcher.widget;

/** Told by RulerView which index character is touched, and when the touch ends. */
public interface OnRulerChangeListener {
    /** The character under the finger, or "cancel_ruler" when the finger is lifted. */
    void onRulerChange(String letter);

    /** The finger is lifted: drop whatever the last character showed. */
    void removeRulerChange();
}
