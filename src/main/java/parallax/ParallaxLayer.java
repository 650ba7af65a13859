package parallax;

import render.BaseAnimView;

/** A layer that moves with the device tilt; the sensitivities scale the movement (0.5 = default). */
public class ParallaxLayer extends BaseAnimView {
    public float sensitivityX = 0.5f;
    public float sensitivityY = 0.5f;
}
