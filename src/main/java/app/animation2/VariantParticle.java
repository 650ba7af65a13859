package app.animation2;

/**
 * A particle of an effect built by ParticleFactory that comes in variantCount variants (one per
 * alpha value) drawn at the given scale; it keeps the effect's animation type, its alpha values
 * and whether it repeats.
 */
public final class VariantParticle extends ParticleBase {
    public final int animationType;
    public final int[] alpha;
    public final boolean repeat;
    public float scale;
    public int variantCount;

    public VariantParticle(int[] labels, int[] icons, int[] colors, int animationType, int[] alpha, boolean repeat) {
        super(labels, icons, colors);
        this.animationType = animationType;
        this.alpha = alpha;
        this.repeat = repeat;
    }
}
