package editor;

import com.galnerel.edit.studio.bean.Shadow;

/** The shadow controls of the icon editor: the sliders write into the shadow being edited. */
public final class ShadowPanel {
    private final Shadow shadow;

    public ShadowPanel(Shadow shadow) {
        this.shadow = shadow;
    }

    public Shadow getShadow() {
        return shadow;
    }
}
