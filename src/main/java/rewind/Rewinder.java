package rewind;

/** Hands out a data source rewound to its start, and releases it when decoding is done. */
public interface Rewinder {
    Object acquire();

    void releaseImpl();
}
