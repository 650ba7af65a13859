package md;

/** Outcome of an apply: callback.ResultCallback's contract, under the name its users import. */
public interface ResultCallback extends callback.ResultCallback {
}
