package mirevel;

import androidx.lifecycle.LifecycleObserver;

/**
 * An ad slot that follows the whole process's start and stop (app-open ads): app.tasks.TaskRunnable
 * task 7 adds it to ProcessLifecycleOwner's lifecycle. AppAdSlot is one.
 */
public interface ActionHolder extends LifecycleObserver {
}
