/*
 * Builds a particle layout chosen by the kind fixed at construction. Kinds 0, 1 and 2 give a
 * ParticleEmitter that differs only in its last argument (0, 6 or 8). Any other kind gives a
 * VariantParticle sized from the alpha array.
 */
package app.animation2;

import app.util3.LauncherUtils;

public final class ParticleFactory extends LauncherUtils {

    public final int kind;

    public ParticleFactory(int kind) {
        super();
        this.kind = kind;
    }
    @Override
    public final ParticleBase createLayout(final int[] resA, final int[] resB, final int[] resC, final int animationType, final int[] alpha
    ) {
        return switch (kind) {
            case 0-> new ParticleEmitter(resA, resB, resC, animationType, alpha, true, 0);
            case 1-> new ParticleEmitter(resA, resB, resC, animationType, alpha, true, 6);
            case 2-> new ParticleEmitter(resA, resB, resC, animationType, alpha, true, 8);
            default -> {
                VariantParticle particle = new VariantParticle(resA, resB, resC, animationType, alpha, true);
                particle.scale = 1.0F;
                // The variant count follows the alpha array's length, so an empty array gives a
                // count of zero.
                particle.variantCount = alpha.length;
                yield particle;
            }
        };
    }
    @Override public ParticleBase createDefaultLayout(final int[] resA, final int[] resB, final int[] resC) {
        return switch (kind) {
            case 0 -> new ParticleEmitter(0, resA, resB, resC);
            // Only kind 0 replaces the default layout; other kinds keep the inherited one.
            default -> super.createDefaultLayout(resA, resB, resC);
        };
    }
}
