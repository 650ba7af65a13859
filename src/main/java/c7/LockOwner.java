package c7;

/**
 * One party of a reentrant ownership slot: a slot records its current owner, and an owner records
 * whether it has released.
 */
public class LockOwner {
    public LockOwner currentOwner;
    public boolean released;
}
