package app.callbacks;

/** One choice of an option group; the group's listeners are told when it is picked. */
public interface Option {
}
