/*
 * Defines a fixed particle recipe with no variant switch. It fills a missing duration bound with
 * 8000 to 16000, uses linear curves with a clamped scale curve, and spins at a random signed
 * speed. It spawns on the -X or +Y edge and ends beyond the +X or -Y edge. Its radius is a
 * per-index fraction of the shorter side when sizes is set, and it finishes once elapsed reaches
 * duration.
 */
package app.animation2;

import android.view.animation.LinearInterpolator;

import app.interpolator.ClampedInterpolator;
import app.util2.FormulaUtilsKt;

public final class SimpleParticle extends ParticleBase {
    @Override public final void initDurations(){
        if (durationMax == 0 || durationMin == 0) {
            durationMin = 8000;
            durationMax = 16000;
        }
    }
    @Override public final void initInterpolators(){
        directionInterpolator = new LinearInterpolator();
        positionInterpolator = new LinearInterpolator();
        depthInterpolator = directionInterpolator;
        sizeInterpolator = new LinearInterpolator();
        alphaInterpolator = new LinearInterpolator();
        scaleInterpolator = new ClampedInterpolator(0.16666667F, 1.0F);
    }
    @Override public final void updateRadius(){
        if (sizes != null) {
            // sizes holds fractions of the shorter side: a 1000 by 2000 area with sizes[sizeIndex]
            // of 0.1 gives radius 100. Without sizes the radius is a quarter of that side, 250.
            radius = (int) (Math.min(areaWidth, areaHeight) * sizes[sizeIndex]);
        } else {
            radius = (int) (Math.min(areaWidth, areaHeight) / 4f);
        }
    }
    @Override public final void initRotation(){
        rotationStart = 0f;
        // The spin lies in [-720, 720), so its direction is random.
        rotationSpeed = (random.nextFloat() * 2f - 1f) * 360f * 2f;
    }
    @Override public final void initPositions(){ // Start near one corner and travel towards the opposite one
                final boolean fromLeft = random.nextBoolean();
                // spawn
                float spawnX;
                // A start from the left pins X at -rangeX and randomises Y. Otherwise Y is pinned
                // at rangeY and X is randomised, so one start coordinate is always on an edge.
                if (fromLeft) {
                    spawnX = -rangeX;
                } else {
                    float nextFloat = random.nextFloat();
                    spawnX = FormulaUtilsKt.divideSubtract(rangeX, 3.0F, 4.0F, nextFloat * -rangeX / 4.0F);
                }
                startX = spawnX;
                float spawnY;
                if (!fromLeft) {
                    spawnY = rangeY;
                } else {
                    float nextFloat = random.nextFloat();
                    spawnY = FormulaUtilsKt.divideAdd(rangeY, 3.0F, 4.0F, nextFloat * rangeY / 4.0F);
                }
                startY = spawnY;
                // end
                final boolean toRight = random.nextBoolean();
                float targetX;
                if (toRight) {
                    targetX = rangeX * 1.2F;
                } else {
                    float nextFloat = random.nextFloat();
                    targetX = FormulaUtilsKt.divideAdd(rangeX, 3.0F, 4.0F, nextFloat * rangeX / 4.0F);
                }
                endX = targetX;
                float targetY;
                if (!toRight) {
                    targetY = -rangeY * 1.2F;
                } else {
                    float negativeFloat = -random.nextFloat();
                    targetY = FormulaUtilsKt.divideSubtract(rangeY, 3.0F, 4.0F, negativeFloat * rangeY / 4.0F);
                }
                endY = targetY;
                // Both depth ends are zero, so the particle keeps a constant depth.
                endZ = 0.0F;
                startZ = 0.0F;
    }

    /**
     * Scale is left as it was; the base is not called.
     */
    @Override public final void initScale(){ }
    @Override public final void updateInterpolation(){ interpolated = (scaleInterpolator).getInterpolation(progress); }
    @Override public final void initDepth(){depth = 1f;}
    /**
     * Unlike several ParticleType variants, finishing is inclusive: elapsed equal to duration
     * already ends the particle.
     */
    @Override public final boolean isFinished(){ return elapsed >= duration; }
    public SimpleParticle(int[] labels, int[] icons, int[] colors) {
        super(labels,icons,colors);
    }
}
