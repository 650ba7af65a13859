package listener;

/** Told when a pending step (such as finishing the edit of a folder name) is complete. */
public interface OnCompleteListener {
    void onComplete();
}
