package firework;

/**
 * The state of a session that takes the wallpaper over: while active, only the background is
 * drawn and no bursts are scheduled; once ended, bursts that arrive late are dropped.
 */
public final class PlaybackState {
    public boolean active;
    public boolean ended;
}
