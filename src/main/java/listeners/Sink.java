package listeners;

/** Marks a class that receives values handed on by its source. */
public interface Sink {
}
