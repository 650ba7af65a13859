package kb;

/** The ad SDK's "no value" result: a step that returns it has finished. */
public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
