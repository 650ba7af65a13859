package ads.parsing;

/** How the message runtime handles list fields. */
public interface ListSchema {
}
