package app.animation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.progress.ImageOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

@RunWith(RobolectricTestRunner.class)
public class ParticleFactoryTest {
    private final int[] a = {1}, b = {2}, c = {3};

    @Test
    public void eachKindBuildsItsParticle() {
        assertEquals(6, ((ParticleEmitter) new ParticleFactory(1).createLayout(a, b, c, 2, new int[] {9})).variant);
        VariantParticle variant = (VariantParticle) new ParticleFactory(3).createLayout(a, b, c, 2, new int[] {4, 5, 6});
        assertEquals(3, variant.variantCount);
        assertEquals(1.0f, variant.scale, 0f);
        // Only kind 0 replaces the default layout.
        assertTrue(new ParticleFactory(0).createDefaultLayout(a, b, c) instanceof ParticleEmitter);
        assertTrue(new ParticleFactory(2).createDefaultLayout(a, b, c) instanceof SimpleParticle);

        TimedEmitter timed = (TimedEmitter) new EmitterFactory(1).createLayout(a, b, c, 0, null);
        assertEquals(3600000L, timed.durationMillis);
        assertEquals(1, ((TrailEmitter) new EmitterFactory(7).createLayout(a, b, c, 0, null)).variant);
    }

    @Test
    public void imageOptionsKeepTheirTypeAndStoreTheDownsampleAsAnOption() {
        ImageOptions options = new ImageOptions().downsample(DownsampleStrategy.CENTER_INSIDE);
        assertEquals(DownsampleStrategy.CENTER_INSIDE, options.clone().getOptions().get(DownsampleStrategy.OPTION));
        assertTrue(options.lock() == options);
    }
}
