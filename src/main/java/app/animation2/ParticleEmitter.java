package app.animation2;

/**
 * A particle of an effect built by ParticleFactory: besides the label, icon and colour resources it
 * keeps its variant (0, 6 or 8; 0 for the default layout) and, when built for an effect, the
 * effect's animation type, its alpha values and whether it repeats.
 */
public final class ParticleEmitter extends ParticleBase {
    public final int variant;
    public final int animationType;
    public final int[] alpha;
    public final boolean repeat;

    public ParticleEmitter(int variant, int[] labels, int[] icons, int[] colors) {
        this(labels, icons, colors, 0, null, false, variant);
    }

    public ParticleEmitter(int[] labels, int[] icons, int[] colors, int animationType, int[] alpha, boolean repeat, int variant) {
        super(labels, icons, colors);
        this.animationType = animationType;
        this.alpha = alpha;
        this.repeat = repeat;
        this.variant = variant;
    }
}
