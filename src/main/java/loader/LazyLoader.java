package loader;

/**
 * Loads its data once, after an animation ends (SwitchAnimatorListener mode 5): loading is set
 * while the animation runs, loaded once the data is in.
 */
public abstract class LazyLoader {
    public boolean loading;
    public boolean loaded;

    public abstract void load();
}
