package ads_mobile_sdk;

import java.io.IOException;

/** Works on one value for a background task (the task runs it on its own thread). */
public interface cn0 {
    Object b(Object value) throws IOException;
}
