package imageerror;

import java.util.ArrayList;
import java.util.List;

/** Why an image load failed: a message and the failures that led to it. */
public class ImageLoadError extends Exception {
    public final List<Throwable> causes;

    public ImageLoadError(String message) {
        this(message, new ArrayList<>());
    }

    public ImageLoadError(String message, List<Throwable> causes) {
        super(message);
        this.causes = causes;
    }
}
