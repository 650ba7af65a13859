package ads.parsing;

import ads_mobile_sdk.cn0;
import ads_mobile_sdk.f63;

import android.content.Context;

import com.model.s.launcher.util.MainThreadInitializedObject;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallableTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return ((cn0) this.target).b(this.argument);
            case 1:
                return ((f63) this.target).b((ads_mobile_sdk.x5_2) this.argument);
            default:
                MainThreadInitializedObject mainThreadInitializedObject = (MainThreadInitializedObject) this.target;
                return mainThreadInitializedObject.get((Context) this.argument);
        }
    }
}
