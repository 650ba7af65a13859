package core;

/** The result of a step that gives no value. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
