package ads.parsing;

/** Builds the fields of an ad SDK component. */
public interface FieldBuilder {
}
