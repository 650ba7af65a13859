package ob;

/** The continuation that the ad SDK's suspending steps take. */
public interface c_2 {
}
