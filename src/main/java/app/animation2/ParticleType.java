/*
 * Defines one particle class in which every overridden hook switches on a variant number fixed at
 * construction, so each variant is its own motion recipe built on state inherited from
 * ParticleBase. The init hooks pick interpolators, durations, start and end points, scale,
 * rotation and depth. The update hooks read progress through the interpolators that
 * initInterpolators assigned, so they depend on it having run first. Many hooks send unlisted
 * variants to the base class, but initSpeed and updateRadius simply return for them, and
 * initInterpolators, initDurations and isFinished have defaults of their own.
 */
package app.animation2;

import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.interpolator.ClampedInterpolator;
import app.interpolator.MultiPointInterpolator;
import app.interpolator.StepInterpolator;
import imageloader.config.Checks;
import app.util2.FormulaUtilsKt;

/**
 * A particle whose setup and motion are chosen by a fixed variant index.
 */
public final class ParticleType extends ParticleBase {

    /**
     * Picks the branch taken in every overridden method; a value with no case of its own gets that
     * method's default branch, whatever it is.
     */
    public final int variant;

    public ParticleType(int variant, int[] labels, int[] icons, int[] colors) {
        super(labels, icons, colors);
        this.variant = variant;
    }

    /**
     * Initializes direction for particle movement.
     */
    @Override
    public void initDirection() {
        // Variant 6 picks X and Y independently as +1 or -1, giving one of four diagonals with no
        // Z component, while variant 7 points purely along Z.
        switch (variant) {
            case 6:
                directionX = random.nextBoolean() ? 1.0F : -1.0F;
                directionY = random.nextBoolean() ? 1.0F : -1.0F;
                directionZ = 0.0F;
                return;
            case 7:
                directionX = 0.0F;
                directionY = 0.0F;
                directionZ = 1.0F;
                return;
            default:
                super.initDirection();
                return;
        }
    }

    /**
     * Initializes speed for particle movement.
     */
    @Override
    public void initSpeed() {
        // Only variant 5 sets speeds here; every other variant returns without calling the base,
        // so its speed fields are not touched by this method.
        switch (variant) {
            case 5:
                // X speed is negated, so variant 5 runs toward negative X. Y speed is divided by
                // the area height: a base Y speed of 200 over a height of 800 gives 0.25.
                speedX = currentSpeedX = -scaledSpeed(baseSpeedX());
                speedY = currentSpeedY = baseSpeedY() * 1.0F / areaHeight;
                speedZ = 1.0F;
                return;
            default:
                return;
        }
    }

    /**
     * Updates the particle radius from the area size.
     */
    @Override
    public void updateRadius() {
        // Only variant 1 sizes itself here, to a twelfth of the shorter side, so a 1080 by 1920
        // area gives radius 90. Other variants leave radius as it is.
        switch (variant) {
            case 1:
                radius = (int) (Math.min(areaWidth, areaHeight) / 12.0F);
                return;
            default:
                return;
        }
    }

    /**
     * Initializes the start rotation and the rotation speed.
     */
    @Override
    public void initRotation() {
        // Variants 2 and 9 leave rotation untouched, and variant 5 sets only the start angle. The
        // break in cases 2 and 4 reaches the end of the method, just as return would.
        switch (variant) {
            case 1:
                rotationStart = 0.0F;
                // nextFloat is in [0, 1), so the spin lies in [0, 1800) and is never negative,
                // unlike variant 6 below.
                rotationSpeed = random.nextFloat() * 360.0F * 5.0F;
                return;
            case 2:
                break;
            case 4:
                rotationStart = 0.0F;
                rotationSpeed = random.nextFloat() * 360.0F * 5.0F;
                break;
            case 5:
                rotationStart = -5.0F;
                return;
            case 6:
                rotationStart = 0.0F;
                // Maps nextFloat from [0, 1) onto [-1, 1) before scaling, so the spin direction is
                // random; a draw of 0.25 gives -180.
                rotationSpeed = (random.nextFloat() * 2.0F - 1.0F) * 360.0F;
                return;
            case 7:
                // Both the start angle and the spin are drawn between -60 and 60, independently of
                // each other.
                rotationStart = randomRange(-60.0F, 60.0F);
                rotationSpeed = randomRange(-60.0F, 60.0F);
                return;
            case 9:
                return;
            default:
                super.initRotation();
                return;
        }
    }

    /**
     * Initializes initial particle positions.
     */
    @Override
    public void initPositions() {
        switch (variant) {
            case 0:
                // Custom ranges draw each start and end coordinate from its configured min/max
                // pair and scale it by the matching range. A stationary particle copies its start
                // to its end in X and Y, but Z start and end are still drawn separately.
                if (useCustomRanges) {
                    startX = randomRange(startXMin, startXMax) * rangeX;
                    float start = startY = randomRange(startYMin, startYMax) * rangeY;
                    if (stationary) {
                        endX = startX;
                        endY = start;
                    } else {
                        endX = randomRange(endXMin, endXMax) * rangeX;
                        endY = randomRange(endYMin, endYMax) * rangeY;
                    }
                    startZ = randomRange(startZMin, startZMax) * rangeZ;
                    endZ = randomRange(endZMin, endZMax) * rangeZ;
                } else {
                    // Without custom ranges the path runs in Y from -rangeY to 10 percent past
                    // +rangeY, so rangeY 500 gives -500 to 550. End X is derived by divideAdd from
                    // a fresh sample, rangeX, the divisor 2 and the start X. Depth is one value
                    // shared by start and end.
                    float start = startX = Checks.sampleGaussian(random, 2.0F, 1.0F) * rangeX;
                    startY = -rangeY;
                    endX = FormulaUtilsKt.divideAdd(Checks.sampleGaussian(random, 2.0F, 1.0F), rangeX, 2.0F, start);
                    endY = rangeY * 1.1F;
                    startZ = endZ = randomRange(0.0F, rangeZ);
                }
                return;
            case 1:
                // Variant 1 starts between -1.2 and -1.1 times rangeX (for rangeX 500, between
                // -600 and -550) and within a quarter range of zero in Y.
                startX = randomRange(-rangeX * 1.2F, -rangeX * 1.1F);
                startY = randomRange(-rangeY / 4.0F, rangeY / 4.0F);
                // A coin flip decides the exit. Either X is pinned 10 percent past +rangeX, or Y
                // is. The other end coordinate comes from divideAdd with a random value, the
                // range, the divisor 4 and an offset of three quarters of the range. Z is not set
                // by this case.
                if (random.nextBoolean()) {
                    endX = rangeX * 1.1F;
                    float offset = rangeY * 3.0F / 4.0F;
                    endY = FormulaUtilsKt.divideAdd(random.nextFloat(), rangeY, 4.0F, offset);
                } else {
                    float offset = rangeX * 3.0F / 4.0F;
                    endX = FormulaUtilsKt.divideAdd(random.nextFloat(), rangeX, 4.0F, offset);
                    endY = rangeY * 1.1F;
                }
                return;
            case 2: {
                // Variant 2 samples start X and start Y the same way. Each end coordinate is
                // derived from a fresh sample plus its own start, and depth is fixed for the whole
                // path.
                float startHorizontal = startX = Checks.sampleGaussian(random, 2.0F, 1.0F) * rangeX;
                endX = FormulaUtilsKt.divideAdd(Checks.sampleGaussian(random, 2.0F, 1.0F), rangeX, 2.0F, startHorizontal);
                float startVertical = startY = Checks.sampleGaussian(random, 2.0F, 1.0F) * rangeY;
                endY = FormulaUtilsKt.divideAdd(Checks.sampleGaussian(random, 2.0F, 1.0F), rangeY, 2.0F, startVertical);
                startZ = endZ = randomRange(0.0F, rangeZ);
                return;
            }
            case 3:
                // Variant 3 draws all four X and Y endpoints independently between -range and
                // +range, so the path may run in any direction across the area.
                startX = randomRange(-1.0F, 1.0F) * rangeX;
                endX = randomRange(-1.0F, 1.0F) * rangeX;
                startY = randomRange(-1.0F, 1.0F) * rangeY;
                endY = randomRange(-1.0F, 1.0F) * rangeY;
                startZ = endZ = randomRange(0.0F, rangeZ);
                return;
            case 4:
                // Variant 4 starts 10 percent past +rangeX, with Y between 0.7 and 1.0 of rangeY.
                // It ends at X between 0 and half of rangeX and Y between 0 and a fifth of rangeY.
                // Z start and end are not assigned in this case.
                startX = 1.1F * rangeX;
                endX = randomRange(0.0F, rangeX / 2.0F);
                startY = randomRange(0.7F * rangeY, rangeY);
                endY = randomRange(0.0F, rangeY * 0.2F);
                return;
            case 7: {
                // Variant 7 starts within a quarter range of the centre on each axis and ends
                // within a fifth of the range of that start. With rangeX 400, startX lies in ±100
                // and endX within ±80 of it. Depth falls from rangeZ to 0.
                float startHorizontal = startX = randomRange(-rangeX / 4.0F, rangeX / 4.0F);
                endX = randomRange(-rangeX * 0.2F, rangeX * 0.2F) + startHorizontal;
                float startVertical = startY = randomRange(-rangeY / 4.0F, rangeY / 4.0F);
                endY = randomRange(-rangeY * 0.2F, rangeY * 0.2F) + startVertical;
                startZ = rangeZ;
                endZ = 0.0F;
                return;
            }
            case 8: {
                // Variant 8 starts between rangeY and 1.2 times rangeY and ends past -rangeY by an
                // extra amount scaled by the base Y speed over the area height. A base speed of
                // 200, height 800 and rangeY 500 give endY -625.
                float startHorizontal = startX = randomRange(-rangeX, rangeX);
                endX = FormulaUtilsKt.divideAdd(Checks.sampleGaussian(random, 2.0F, 1.0F), rangeX, 6.0F, startHorizontal);
                startY = randomRange(rangeY, 1.2F * rangeY);
                endY = -rangeY - baseSpeedY() * 1.0F / areaHeight * rangeY;
                startZ = endZ = randomRange(0.0F, rangeZ);
                return;
            }
            case 9: {
                // Variant 9 starts anywhere in the range box and ends within half a range of its
                // start. With rangeX 400 and startX 100, endX falls between -100 and 300.
                float startHorizontal = startX = randomRange(-1.0F, 1.0F) * rangeX;
                endX = randomRange(-0.5F, 0.5F) * rangeX + startHorizontal;
                float startVertical = startY = randomRange(-1.0F, 1.0F) * rangeY;
                endY = randomRange(-0.5F, 0.5F) * rangeY + startVertical;
                startZ = endZ = randomRange(0.0F, rangeZ);
                return;
            }
            default:
                super.initPositions();
                return;
        }
    }

    /**
     * Initializes initial particle scale.
     */
    @Override
    public void initScale() {
        switch (variant) {
            case 0:
                // Custom ranges draw the X scale first; Y either copies it when uniformScale is
                // set or gets its own draw. Otherwise both axes share one value in [0.5, 1.1).
                if (useCustomRanges) {
                    float start = scaleX = randomRange(scaleXMin, scaleXMax);
                    if (uniformScale) {
                        scaleY = start;
                    } else {
                        scaleY = randomRange(scaleYMin, scaleYMax);
                    }
                } else {
                    scaleY = scaleX = random.nextFloat() * 0.6F + 0.5F;
                }
                return;
            case 1:
            // Variants 1 and 2 keep whatever scale they already hold, as variant 9 does below.
            case 2:
                break;
            case 3:
                // Variant 3 uses one uniform scale in [0.3, 1.0).
                scaleX = scaleY = random.nextFloat() * 0.7F + 0.3F;
                break;
            case 6:
            case 7:
            case 8:
                // Variants 6, 7 and 8 draw at unit scale on both axes.
                scaleY = 1.0F;
                scaleX = 1.0F;
                return;
            case 9:
                return;
            default:
                super.initScale();
                return;
        }
    }

    /**
     * Initializes the horizontal start and end positions.
     */
    @Override
    public void initSpread() {
        switch (variant) {
            case 6: {
                // Variant 6 narrows the sampled start X to seven eighths of the range before
                // deriving end X with the divisor 6. A sample of 0.4 with rangeX 800 gives startX
                // 280.
                float start = startX = Checks.sampleGaussian(random, 2.0F, 1.0F) * rangeX * 7.0F / 8.0F;
                endX = FormulaUtilsKt.divideAdd(Checks.sampleGaussian(random, 2.0F, 1.0F), rangeX, 6.0F, start);
                return;
            }
            default:
                super.initSpread();
                return;
        }
    }

    /**
     * Initializes the vertical start and end positions.
     */
    @Override
    public void initVerticalOffset() {
        switch (variant) {
            case 6:
                // startY is assigned rangeY first, and that same value is then used, so endY is
                // -1.2 times it; rangeY 500 gives a path from 500 to -600.
                endY = -(startY = rangeY) * 1.2F;
                return;
            default:
                super.initVerticalOffset();
                return;
        }
    }

    /**
     * Updates interpolation value based on progress and interpolator.
     */
    @Override
    public void updateInterpolation() {
        // Variant 1 holds interpolated at 1 for the whole run. The listed variants map progress
        // through scaleInterpolator, which initInterpolators sets for each of them. Variants 5 and
        // 8, and any unlisted value, use the base computation.
        switch (variant) {
            case 1:
                interpolated = 1.0F;
                return;
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 9:
                interpolated = scaleInterpolator.getInterpolation(progress);
                return;
            default:
                super.updateInterpolation();
                return;
        }
    }

    /**
     * Updates alpha (transparency) value based on progress and interpolator.
     */
    @Override
    public void updateAlpha() {
        // Variants 0, 2 and 9 set alpha to 0 on every update, whatever the progress.
        switch (variant) {
            case 0:
            case 2:
            case 9:
                alpha = 0.0F;
                return;
            case 5:
                alpha = alphaInterpolator.getInterpolation(progress) * rotationStart;
                return;
            case 7: {
                // Variant 7 updates only while progress is at most 0.875; after that, directionX,
                // directionY and alpha keep their last values. Before the base alpha update it
                // writes half the direction curve's value into both direction fields, so a curve
                // value of 0.6 gives 0.3.
                float t = progress;
                if (t <= 0.875F) {
                    directionX = directionInterpolator.getInterpolation(t) * 0.5F;
                    directionY = directionInterpolator.getInterpolation(progress) * 0.5F;
                    super.updateAlpha();
                }
                return;
            }
            default:
                super.updateAlpha();
                return;
        }
    }

    /**
     * Updates particle position based on current progress and movement parameters.
     */
    @Override
    public void updatePosition() {
        switch (variant) {
            case 5: {
                // Variant 5 sets X from the scaled base X speed minus rangeX, with no dependence
                // on progress. Y follows positionInterpolator through multiplyAdd, with 0.01 and
                // an offset of 0.7 times rangeY.
                positionX = scaledSpeed(baseSpeedX()) * 0.9F + -rangeX;
                float offset = rangeY * 0.7F;
                positionY = FormulaUtilsKt.multiplyAdd(positionInterpolator.getInterpolation(progress), rangeY, 0.01F, offset);
                return;
            }
            case 6:
                // The base position is computed first because applyTransform receives the fresh
                // positionX and positionY; reversing the two calls would pass the previous frame's
                // values.
                super.updatePosition();
                applyTransform(matrixStacker, positionX, positionY);
                return;
            case 7: {
                float t = progress;
                // Movement stops after seven eighths of the animation
                if (t <= 0.875F) {
                    // Each axis uses its own curve: X uses directionInterpolator, Y uses
                    // positionInterpolator and Z uses depthInterpolator, as assigned in
                    // initInterpolators case 7.
                    float dxT = directionInterpolator.getInterpolation(t);
                    positionX = lerp(startX, endX, dxT);
                    float dyT = positionInterpolator.getInterpolation(progress);
                    positionY = lerp(startY, endY, dyT);
                    float dzT = depthInterpolator.getInterpolation(progress);
                    positionZ = lerp(startZ, endZ, dzT);
                }
                return;
            }
            default:
                super.updatePosition();
                return;
        }
    }

    /**
     * Sets the depth value.
     */
    @Override
    public void initDepth() {
        // Only variant 2 gets depth 1.5. Variant 6 leaves depth unchanged. Variant 9 sets 1 and
        // breaks, which ends the method just as the returns do.
        switch (variant) {
            case 1:
                depth = 1.0F;
                return;
            case 2:
                depth = 1.5F;
                return;
            case 4:
                depth = 1.0F;
                return;
            case 5:
                depth = 1.0F;
                return;
            case 6:
                break;
            case 9:
                depth = 1.0F;
                break;
            default:
                super.initDepth();
                return;
        }
    }

    /**
     * Returns the stretch value.
     */
    @Override
    public float getStretch() {
        // Only variant 7 overrides the stretch, with a fixed 2; every other variant gets the base
        // value.
        switch (variant) {
            case 7:
                return 2.0F;
            default:
                return super.getStretch();
        }
    }

    /**
     * Returns the tilt value.
     */
    @Override
    public float getTilt() {
        // The tilt follows the same pattern: a fixed 2 for variant 7, and the base value for
        // everything else.
        switch (variant) {
            case 7:
                return 2.0F;
            default:
                return super.getTilt();
        }
    }

    /**
     * Initializes interpolator objects for motion and visual effects.
     */
    @Override
    public final void initInterpolators() {
        switch (variant) {
            case 0:
                // Variant 0 keeps the base interpolators and replaces only the scale curve. It
                // does so only when scaleInterpolatorSpec is null or empty, so a non-empty spec
                // leaves the base scale choice in place.
                super.initInterpolators();
                if (TextUtils.isEmpty(scaleInterpolatorSpec)) {
                    scaleInterpolator = new ClampedInterpolator(0.125F, 1.0F);
                }
                return;
            case 1: {
                // Variant 1 shares one linear instance across four slots and does not assign the
                // depth or scale interpolators here.
                LinearInterpolator interp = new LinearInterpolator();
                directionInterpolator = interp;
                positionInterpolator = interp;
                sizeInterpolator = interp;
                alphaInterpolator = interp;
                return;
            }
            case 2: {
                // Variant 2 shares one linear instance across five slots and gets a clamped scale
                // curve of its own.
                LinearInterpolator interp = new LinearInterpolator();
                directionInterpolator = interp;
                positionInterpolator = interp;
                depthInterpolator = interp;
                sizeInterpolator = interp;
                alphaInterpolator = interp;
                scaleInterpolator = new ClampedInterpolator(0.125F);
                return;
            }
            case 3:
                // Variant 3 keeps the base curves but replaces the scale curve unconditionally,
                // unlike variant 0, which checks the spec first.
                super.initInterpolators();
                scaleInterpolator = new ClampedInterpolator(0.125F);
                return;
            case 4: {
                // Variant 4 uses one accelerating instance with factor 2 for direction, position,
                // depth and size, while alpha stays linear.
                AccelerateInterpolator interp = new AccelerateInterpolator(2.0F);
                directionInterpolator = interp;
                positionInterpolator = interp;
                depthInterpolator = interp;
                sizeInterpolator = interp;
                scaleInterpolator = new ClampedInterpolator(0.0F, 0.9F);
                alphaInterpolator = new LinearInterpolator();
                return;
            }
            case 5:
                directionInterpolator = new LinearInterpolator();
                // Variant 5 gives position and alpha multi-point curves of different lengths. The
                // chained assignment makes size and depth share the direction instance.
                positionInterpolator = new MultiPointInterpolator(0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F);
                sizeInterpolator = depthInterpolator = directionInterpolator;
                alphaInterpolator = new MultiPointInterpolator(0.0F, 1.0F, 0.0F, 1.0F, 0.0F);
                return;
            case 6:
                directionInterpolator = new LinearInterpolator();
                positionInterpolator = new LinearInterpolator();
                sizeInterpolator = new AccelerateDecelerateInterpolator();
                alphaInterpolator = new LinearInterpolator();
                scaleInterpolator = new ClampedInterpolator(0.125F, 1.0F);
                return;
            case 7:
                // Variant 7 uses stepped curves for direction, position and alpha. The scale
                // clamp's second argument, 0.875, matches the progress cut-off in updateAlpha and
                // updatePosition.
                directionInterpolator = new StepInterpolator(2);
                positionInterpolator = new StepInterpolator(2);
                depthInterpolator = new AccelerateInterpolator();
                sizeInterpolator = new LinearInterpolator();
                alphaInterpolator = new StepInterpolator(3);
                scaleInterpolator = new ClampedInterpolator(0.1F, 0.875F);
                return;
            case 8:
                directionInterpolator = new LinearInterpolator();
                positionInterpolator = new LinearInterpolator();
                // Variant 8 shares the direction instance for depth and assigns no scale
                // interpolator here; its updateInterpolation takes the base path.
                depthInterpolator = directionInterpolator;
                sizeInterpolator = new AccelerateDecelerateInterpolator();
                alphaInterpolator = new LinearInterpolator();
                return;
            default: {
                // Any unlisted variant, 9 included, gets one shared linear instance for five slots
                // and a nine-point scale curve.
                LinearInterpolator interp = new LinearInterpolator();
                directionInterpolator = interp;
                positionInterpolator = interp;
                depthInterpolator = interp;
                sizeInterpolator = interp;
                alphaInterpolator = interp;
                scaleInterpolator = new MultiPointInterpolator(0.0F, 1.5F, 0.5F, 1.5F, 0.5F, 1.5F, 0.5F, 1.5F, 0.0F);
                return;
            }
        }
    }

    /**
     * Initializes animation duration range.
     * Overrides default duration for specific variants.
     */
    @Override
    public final void initDurations() {
        // Variants 0, 2, 3, 7, 8 and the default fill in a range only when a bound is 0, so a
        // fully configured pair is kept. Variants 1, 4, 5 and 6 overwrite both bounds
        // unconditionally.
        switch (variant) {
            case 0:
                // A single zero bound triggers the fallback for both bounds: min 3000 with max 0
                // becomes 8000 to 16000, and the configured 3000 is discarded.
                if (durationMin == 0 || durationMax == 0) {
                    durationMin = 8000;
                    durationMax = 16000;
                }
                return;
            case 1:
                durationMin = 10000;
                durationMax = 18000;
                return;
            case 2:
                if (durationMax == 0 || durationMin == 0) {
                    durationMin = 4000;
                    durationMax = 8000;
                }
                return;
            case 3:
                if (durationMax == 0 || durationMin == 0) {
                    durationMin = 5000;
                    durationMax = 10000;
                }
                return;
            case 4:
                durationMax = 12000;
                durationMin = 6000;
                return;
            case 5:
                durationMax = 10000;
                durationMin = 8000;
                return;
            case 6:
                durationMin = 10000;
                durationMax = 20000;
                return;
            case 7:
                if (durationMax == 0 || durationMin == 0) {
                    durationMin = 10000;
                    durationMax = 20000;
                }
                return;
            case 8:
                if (durationMax == 0 || durationMin == 0) {
                    durationMin = 5000;
                    durationMax = 11000;
                }
                return;
            default:
                if (durationMax == 0 || durationMin == 0) {
                    durationMin = 4000;
                    durationMax = 8000;
                }
                return;
        }
    }

    /**
     * Determines if particles are flipped.
     */
    @Override
    public boolean isFlipped() {
        // Each of the four flags is forced true for one variant (5 flipped, 1 reversed, 7
        // spinning, 3 stacked), and every other variant defers to the base.
        switch (variant) {
            case 5:
                return true;
            default:
                return super.isFlipped();
        }
    }

    /**
     * Determines if particles are reversed.
     */
    @Override
    public boolean isReversed() {
        switch (variant) {
            case 1:
                return true;
            default:
                return super.isReversed();
        }
    }

    /**
     * Determines if particles are spinning.
     */
    @Override
    public boolean isSpinning() {
        switch (variant) {
            case 7:
                return true;
            default:
                return super.isSpinning();
        }
    }

    /**
     * Determines if particles are stacked.
     */
    @Override
    public boolean isStacked() {
        switch (variant) {
            case 3:
                return true;
            default:
                return super.isStacked();
        }
    }

    /**
     * Checks if particle animation has finished.
     */
    @Override
    public final boolean isFinished() {
        // Variants 1, 3, 6, 7 and 8 finish as soon as elapsed reaches duration; the others finish
        // only once elapsed exceeds it. With elapsed equal to duration, a variant 0 particle is
        // still running.
        switch (variant) {
            case 0:
                return elapsed > duration;
            case 1:
                return elapsed >= duration;
            case 2:
                return elapsed > duration;
            case 3:
                return elapsed >= duration;
            case 4:
                return elapsed > duration;
            case 5:
                return elapsed > duration;
            case 6:
                return elapsed >= duration;
            case 7:
                return elapsed >= duration;
            case 8:
                // Variant 8 can also end early once positionY drops below heightLimit(), since its
                // path from initPositions runs from above rangeY to below -rangeY.
                return elapsed >= duration || positionY < heightLimit();
            default:
                return elapsed > duration;
        }
    }
}
