package sidebar;

/** Called back when the sidebar's background work is done: event.Callback2's contract, under the name its users import. */
public interface BackListener extends event.Callback2 {
}
