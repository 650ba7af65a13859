/*
 * Builds an emitter layout chosen by the kind fixed at construction. Kind 0 and any unlisted kind
 * give a TrailEmitter that differs only in its last argument. Kind 1 gives a TimedEmitter whose
 * timing fields are set afterwards.
 */
package app.animation2;

import app.util3.LauncherUtils;

public final class EmitterFactory extends LauncherUtils {
    public final int kind;

    public EmitterFactory(int kind) {
        super();
        this.kind = kind;
    }
    @Override
    public final ParticleBase createLayout(int[] resA, int[] resB, int[] resC, int animationType, int[] nums) {
        return switch (kind) {
            case 0-> new TrailEmitter(resA, resB, resC, animationType, nums,true,0);
            case 1-> {
                TimedEmitter emitter = new TimedEmitter(resA, resB, resC, animationType, nums, false);
                // These fields are assigned after construction, so they replace whatever the
                // constructor left in them.
                emitter.startTime = 0L;
                // one hour
                emitter.durationMillis = 3600000L;
                yield emitter;
            }
            default -> new TrailEmitter(resA, resB, resC, animationType, nums,true,1);
        };
    }

}
