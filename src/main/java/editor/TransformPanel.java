package editor;

import com.galnerel.edit.studio.bean.Logo;

/** The position controls of the icon editor: the sliders move, scale and turn the logo being edited. */
public final class TransformPanel {
    private final Logo transform;

    public TransformPanel(Logo transform) {
        this.transform = transform;
    }

    public Logo getTransform() {
        return transform;
    }
}
