package app.state;

/** Whether the colour manager's system colour feature is on. */
public class ColorState {
    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
