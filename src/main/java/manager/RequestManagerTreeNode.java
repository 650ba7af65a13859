package manager;

/** Gives the request managers below a screen in the tree of fragments: Glide's tree node. */
public interface RequestManagerTreeNode extends com.bumptech.glide.manager.RequestManagerTreeNode {
}
