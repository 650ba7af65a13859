/*
 * Watches one path for all file events. On a creation, deletion or modification it either launches
 * LoadConfigsAction in a ConfigViewModel's viewModelScope or invokes a FileChangeCallback,
 * depending on type. Events arrive only after startWatching() has been called.
 */
package app.files;

import android.os.FileObserver;

import androidx.lifecycle.ViewModelKt;
import androidx.room.coroutines.FileChangeCallback;

import coroutines.CoroutineBuilders;

public final class FileWatcher extends FileObserver {
    // Selects how the target is treated: 0 reloads a ConfigViewModel, anything else invokes a callback.
    public final int type;
    public final Object target;

    public FileWatcher(Object target, String path, int type) {
        super(path, FileObserver.ALL_EVENTS);
        this.type = type;
        this.target = target;
    }

    @Override
    public void onEvent(int event, String path) {
        switch (type) {
            case 0:
                // Bit tests here accept any event whose mask includes one of the three flags,
                // while the default branch needs an exact match. So CREATE combined with another
                // bit passes here but not there.
                if ((event & FileObserver.CREATE) > 0
                        || (event & FileObserver.DELETE) > 0
                        || (event & FileObserver.MODIFY) > 0) {
                    ConfigViewModel model = (ConfigViewModel) target;
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(model), null, null, new LoadConfigsAction(model, null), 3);
                }
                break;
            default:
                if (event == FileObserver.MODIFY ||
                        event == FileObserver.CREATE ||
                        event == FileObserver.DELETE) {
                    ((FileChangeCallback) target).invoke();
                }
                break;
        }
    }
}
