package builder;

/** Builds one item of the program's settings. */
public interface ItemBuilder {
}
