package shared;

/** The factory that the ad SDK's components share. */
public class SharedFactory {
}
