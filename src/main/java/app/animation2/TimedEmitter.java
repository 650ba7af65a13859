package app.animation2;

/**
 * A particle of an effect that runs for a set time: it is finished once durationMillis have passed
 * since startTime (EmitterFactory starts it at 0 for an hour).
 */
public final class TimedEmitter extends ParticleBase {
    public final int animationType;
    public final int[] nums;
    public final boolean repeat;
    public long startTime;
    public long durationMillis;

    public TimedEmitter(int[] labels, int[] icons, int[] colors, int animationType, int[] nums, boolean repeat) {
        super(labels, icons, colors);
        this.animationType = animationType;
        this.nums = nums;
        this.repeat = repeat;
    }

    @Override
    public boolean isFinished() {
        return elapsed - startTime >= durationMillis;
    }
}
