package display;

/** Marks that the displays were looked up; kind tells which lookup made it. */
public class DisplayUtils {
    public final int kind;

    public DisplayUtils(int kind) {
        this.kind = kind;
    }
}
