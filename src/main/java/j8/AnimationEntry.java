package j8;

/** One queued item animation of a chain. */
public final class AnimationEntry {
    public final ItemAnimation animation;

    public AnimationEntry(ItemAnimation animation) {
        this.animation = animation;
    }
}
