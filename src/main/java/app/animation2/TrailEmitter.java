package app.animation2;

/**
 * A particle of an effect built by EmitterFactory: besides the label, icon and colour resources it
 * keeps the effect's animation type, its numbers, whether it repeats, and its variant (0 or 1).
 */
public final class TrailEmitter extends ParticleBase {
    public final int animationType;
    public final int[] nums;
    public final boolean repeat;
    public final int variant;

    public TrailEmitter(int[] labels, int[] icons, int[] colors, int animationType, int[] nums, boolean repeat, int variant) {
        super(labels, icons, colors);
        this.animationType = animationType;
        this.nums = nums;
        this.repeat = repeat;
        this.variant = variant;
    }
}
