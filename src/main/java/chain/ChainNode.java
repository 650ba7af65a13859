package chain;

/** A node of a singly linked chain; next is the node after it, null at the end. */
public class ChainNode {
    public ChainNode next;
}
