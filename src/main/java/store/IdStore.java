package store;

/** Holds the id of the pending download or purchase: read it, set it, or clear it (to -1). */
public interface IdStore {
    long id();

    void setId(long id);

    void clear();
}
