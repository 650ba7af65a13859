package imagetransition;

/** How a loaded image is brought onto its target (cross-fade or none), handed to onResourceReady. */
public interface Transition {
}
