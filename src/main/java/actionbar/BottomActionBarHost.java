package actionbar;

/**
 * An activity that holds the picker's bottom action bar, which its fragments take over when their
 * views are created.
 */
public interface BottomActionBarHost {
}
