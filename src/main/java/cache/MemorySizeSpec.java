package cache;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

/**
 * The image loader's memory cache, bitmap pool and array pool sizes, worked out once from the
 * device's screen and memory class with the builder's screen counts.
 */
public class MemorySizeSpec {
    public final MemorySizeCalculator calculator;

    public MemorySizeSpec(MemorySizeBuilder builder) {
        calculator = new MemorySizeCalculator.Builder(builder.context)
                .setBitmapPoolScreens(builder.poolScreens)
                .setMemoryCacheScreens(builder.cacheScreens)
                .build();
    }

    public int getMemoryCacheSize() {
        return calculator.getMemoryCacheSize();
    }

    public int getBitmapPoolSize() {
        return calculator.getBitmapPoolSize();
    }

    public int getArrayPoolSizeInBytes() {
        return calculator.getArrayPoolSizeInBytes();
    }
}
