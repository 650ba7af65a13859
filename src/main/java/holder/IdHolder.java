package holder;

/**
 * A stored id and the handler that reads and writes it (-1 once cleared).
 */
public final class IdHolder {
    private long id;
    public final Object owner;

    public IdHolder(long id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    public long get() {
        return id;
    }

    public void set(long id) {
        this.id = id;
    }
}
