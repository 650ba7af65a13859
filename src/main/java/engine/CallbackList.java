package engine;

import java.util.ArrayList;
import java.util.List;

/** The callbacks registered with one load job. */
public final class CallbackList {
    public final List<BackupDialogListener> entries = new ArrayList<>(2);
}
