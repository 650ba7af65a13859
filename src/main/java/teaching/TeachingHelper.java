package teaching;

import com.model.s.blurfilter.TeachingView;

/**
 * The desktop guide overlay for a task posted to show it (DispatchRunnable kind 26), which brings
 * up its guide and hand once the launcher allows the guide.
 */
public final class TeachingHelper {
    public final TeachingView teachingView;

    public TeachingHelper(TeachingView teachingView) {
        this.teachingView = teachingView;
    }
}
