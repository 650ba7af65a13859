package performance;

import android.app.Application;

/** Holds the application from which the device performance class is read. */
public final class DevicePerformanceProvider {
    public final Application application;

    public DevicePerformanceProvider(Application application) {
        this.application = application;
    }
}
