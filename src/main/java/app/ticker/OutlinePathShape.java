/*
 * A path shape whose outline is its convex path; the path field must be assigned separately,
 * because the constructor hands the path only to PathShape.
 */
package app.ticker;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

public final class OutlinePathShape extends PathShape {
    public static final int DEFAULT_FLAG = 0;
    public Path path;

    public OutlinePathShape(Path path, float width, float height){
        super(path, width, height);
    }

    @Override
    public final void getOutline(Outline outline) {
        outline.setConvexPath(this.path);
    }
}
