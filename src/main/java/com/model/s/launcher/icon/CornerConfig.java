package com.model.s.launcher.icon;

/** An icon corner: its rounding strength and its corner type. */
public final class CornerConfig {
    public float strength;
    public int cornerType;
}
