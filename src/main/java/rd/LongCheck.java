package rd;

/** A test on a long value. */
public interface LongCheck {
    boolean check(long value);
}
