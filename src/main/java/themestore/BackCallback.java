package themestore;

/** Called back when the theme-apply work is done: event.Callback2's contract, under the name its users import. */
public interface BackCallback extends event.Callback2 {
}
