package firework;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

/**
 * One firework burst on the wallpaper: its pooled particle effect and its step (0 drawing, 1 one
 * more frame after it completed, 2 done; see FireworkWallpaper.advanceEffect).
 */
public final class EffectSlot {
    public ParticleEffectPool.PooledEffect effect;
    public int state;
}
