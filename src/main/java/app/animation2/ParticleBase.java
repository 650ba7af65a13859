package app.animation2;

import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

import app.interpolator.MultiPointInterpolator;

/**
 * One particle of an animated effect, in an area of areaWidth by areaHeight pixels. Positions are
 * kept around the area's centre, with x from -rangeX to rangeX, y from -rangeY (bottom) to rangeY
 * (top) and depth from 0 to rangeZ; y is the particle's row on screen, from the top.
 *
 * start() lays the particle out (duration, interpolators, direction, speed, rotation, positions,
 * scale, depth and radius, through the init and update methods that each kind overrides), and
 * update() moves it on: progress runs from 0 to 1 over duration milliseconds, and alpha, scale
 * (interpolated) and position follow it until isFinished().
 */
public class ParticleBase {
    public final int[] labels;
    public final int[] icons;
    public final int[] colors;
    public final Random random = new Random();

    public int areaWidth;
    public int areaHeight;
    public float rangeX;
    public float rangeY;
    public float rangeZ = 1f;

    public int durationMin;
    public int durationMax;
    public long duration;
    public long elapsed;
    public float progress;

    public Interpolator directionInterpolator;
    public Interpolator positionInterpolator;
    public Interpolator depthInterpolator;
    public Interpolator sizeInterpolator;
    public Interpolator alphaInterpolator;
    public Interpolator scaleInterpolator;
    /** Key values of the scale curve, separated by commas; empty for a straight line. */
    public String scaleInterpolatorSpec;

    public float directionX;
    public float directionY;
    public float directionZ;
    public float speedX;
    public float speedY;
    public float speedZ;
    public float currentSpeedX;
    public float currentSpeedY;

    public float rotationStart;
    public float rotationSpeed;

    /** When set, the start and end positions and the scale are drawn from the ranges below. */
    public boolean useCustomRanges;
    /** A stationary particle ends where it starts. */
    public boolean stationary;
    public boolean uniformScale;
    public float startXMin;
    public float startXMax;
    public float startYMin;
    public float startYMax;
    public float startZMin;
    public float startZMax;
    public float endXMin;
    public float endXMax;
    public float endYMin;
    public float endYMax;
    public float endZMin;
    public float endZMax;
    public float scaleXMin;
    public float scaleXMax;
    public float scaleYMin;
    public float scaleYMax;

    public float startX;
    public float startY;
    public float startZ;
    public float endX;
    public float endY;
    public float endZ;
    public float positionX;
    public float positionY;
    public float positionZ;
    /** The row of the particle on screen, from the top of the area. */
    public float y;

    public float scaleX = 1f;
    public float scaleY = 1f;
    public float depth = 1f;
    public float interpolated = 1f;
    public float alpha = 1f;

    /** Sizes as fractions of the area's smaller side; sizeIndex picks the one used. */
    public float[] sizes;
    public int sizeIndex;
    public int radius;

    /** The transform that stacked particles are mapped through. */
    public final Matrix matrixStacker = new Matrix();

    public ParticleBase(int[] labels, int[] icons, int[] colors) {
        this.labels = labels;
        this.icons = icons;
        this.colors = colors;
    }

    /** Lays the particle out in an area of the given size and starts it from the beginning. */
    public void start(int width, int height) {
        areaWidth = width;
        areaHeight = height;
        rangeX = width / 2f;
        rangeY = height / 2f;
        initDurations();
        int spread = Math.max(0, durationMax - durationMin);
        duration = durationMin + (spread > 0 ? random.nextInt(spread + 1) : 0);
        elapsed = 0;
        progress = 0f;
        initInterpolators();
        initDirection();
        initSpeed();
        initRotation();
        initPositions();
        initScale();
        initDepth();
        updateRadius();
        update(0);
    }

    /** Moves the particle on by the given number of milliseconds. */
    public void update(long deltaMillis) {
        elapsed += deltaMillis;
        progress = duration > 0 ? Math.min(1f, (float) elapsed / duration) : 1f;
        updateInterpolation();
        updateAlpha();
        updatePosition();
        y = rangeY - positionY;
    }

    public void initDurations() {
        if (durationMin == 0 || durationMax == 0) {
            durationMin = 3000;
            durationMax = 6000;
        }
    }

    public void initInterpolators() {
        LinearInterpolator linear = new LinearInterpolator();
        directionInterpolator = linear;
        positionInterpolator = linear;
        depthInterpolator = linear;
        sizeInterpolator = linear;
        alphaInterpolator = linear;
        scaleInterpolator = linear;
        if (!TextUtils.isEmpty(scaleInterpolatorSpec)) {
            String[] parts = scaleInterpolatorSpec.split(",");
            float[] values = new float[parts.length];
            try {
                for (int i = 0; i < parts.length; i++) {
                    values[i] = Float.parseFloat(parts[i].trim());
                }
                scaleInterpolator = new MultiPointInterpolator(values);
            } catch (NumberFormatException ignored) {
                // An unreadable curve leaves the straight line.
            }
        }
    }

    /** Moves right and down by default. */
    public void initDirection() {
        directionX = 1f;
        directionY = -1f;
        directionZ = 0f;
    }

    /** Crosses the area once over the particle's duration. */
    public void initSpeed() {
        speedX = currentSpeedX = scaledSpeed(baseSpeedX()) * directionX;
        speedY = currentSpeedY = baseSpeedY() / areaHeight * directionY;
        speedZ = directionZ;
    }

    public void updateRadius() {
        radius = (int) (Math.min(areaWidth, areaHeight) / 10f);
    }

    public void initRotation() {
        rotationStart = random.nextFloat() * 360f;
        rotationSpeed = (random.nextFloat() * 2f - 1f) * 90f;
    }

    public void initPositions() {
        initSpread();
        initVerticalOffset();
        startZ = endZ = randomRange(0f, rangeZ);
    }

    /** Horizontal start anywhere across the area, drifting up to half the range in directionX. */
    public void initSpread() {
        startX = randomRange(-rangeX, rangeX);
        endX = startX + directionX * randomRange(0f, rangeX / 2f);
    }

    /** Vertical start just outside the edge it comes from, end just outside the opposite one. */
    public void initVerticalOffset() {
        float edge = rangeY * 1.1f;
        startY = directionY < 0 ? edge : -edge;
        endY = -startY;
    }

    public void initScale() {
        scaleX = 1f;
        scaleY = 1f;
    }

    public void initDepth() {
        depth = 1f;
    }

    public void updateInterpolation() {
        interpolated = scaleInterpolator.getInterpolation(progress);
    }

    /** Fades out as the particle runs. */
    public void updateAlpha() {
        alpha = 1f - alphaInterpolator.getInterpolation(progress);
    }

    public void updatePosition() {
        positionX = lerp(startX, endX, directionInterpolator.getInterpolation(progress));
        positionY = lerp(startY, endY, positionInterpolator.getInterpolation(progress));
        positionZ = lerp(startZ, endZ, depthInterpolator.getInterpolation(progress));
    }

    /** Maps the position through the transform. */
    public void applyTransform(Matrix matrix, float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        positionX = point[0];
        positionY = point[1];
    }

    public float getStretch() {
        return 1f;
    }

    public float getTilt() {
        return 0f;
    }

    public boolean isFlipped() {
        return false;
    }

    public boolean isReversed() {
        return false;
    }

    public boolean isSpinning() {
        return false;
    }

    public boolean isStacked() {
        return false;
    }

    public boolean isFinished() {
        return elapsed >= duration;
    }

    /** The row below which a falling particle is gone. */
    public float heightLimit() {
        return -rangeY * 1.2f;
    }

    /** Pixels per second that cross the area's width over the particle's duration. */
    public float baseSpeedX() {
        return duration > 0 ? areaWidth * 1000f / duration : 0f;
    }

    /** Pixels per second that cross the area's height over the particle's duration. */
    public float baseSpeedY() {
        return duration > 0 ? areaHeight * 1000f / duration : 0f;
    }

    /** A horizontal speed in pixels as a share of the area's width. */
    public float scaledSpeed(float pixels) {
        return areaWidth > 0 ? pixels / areaWidth : 0f;
    }

    public float randomRange(float from, float to) {
        return from + random.nextFloat() * (to - from);
    }

    public static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }
}
