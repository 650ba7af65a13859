package ads.parsing;

/** An ad SDK component behind a binder interface. */
public interface AdComponent {
}
