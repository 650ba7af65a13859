package q0;

/** A wallpaper being loaded for the crop screen; state 2 means it loaded and can be applied. */
public class LoadTask {
    public int state;
}
