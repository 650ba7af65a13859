package app.clock;

/**
 * The outlines of the digits 0-9 that the morphing clock face (ClockFaceDrawable) draws and
 * DigitFlipState blends: each is one stroked path in a 300×550 cell (the face's design space puts
 * the cells 300 apart), written as a start point and four cubic segments, 26 floats in all.
 */
public final class ScheduleLayoutManager {

    /** One digit's outline: x, y of the start, then four times (control 1, control 2, end). */
    public static final class Glyph {
        public final float[] points;

        Glyph(float... points) {
            this.points = points;
        }
    }

    public static final Glyph[] digits = {
            // 0: an oval, from the top clockwise
            new Glyph(140, 30, 200.75f, 30, 250, 139.7f, 250, 275, 250, 410.3f, 200.75f, 520, 140, 520,
                    79.25f, 520, 30, 410.3f, 30, 275, 30, 139.7f, 79.25f, 30, 140, 30),
            // 1: the flag, the stem and the foot
            new Glyph(80, 110, 110, 90, 140, 50, 160, 30, 160, 193, 160, 357, 160, 520,
                    140, 520, 120, 520, 100, 520, 140, 520, 180, 520, 220, 520),
            // 2: the arc, the diagonal and the base
            new Glyph(40, 140, 40, 70, 90, 30, 140, 30, 200, 30, 240, 80, 240, 150,
                    240, 260, 40, 400, 40, 520, 110, 520, 180, 520, 250, 520),
            // 3: the upper bow to the middle, then the lower bow
            new Glyph(40, 90, 70, 20, 240, 20, 240, 140, 240, 230, 170, 270, 120, 270,
                    210, 270, 250, 320, 250, 400, 250, 540, 60, 530, 40, 460),
            // 4: the stem, the slant and the bar
            new Glyph(200, 520, 200, 357, 200, 193, 200, 30, 140, 140, 80, 250, 30, 360,
                    107, 360, 183, 360, 260, 360, 250, 360, 240, 360, 230, 360),
            // 5: the top bar, the side and the belly
            new Glyph(240, 30, 180, 30, 120, 30, 60, 30, 53, 103, 47, 177, 40, 250,
                    130, 190, 250, 230, 250, 380, 250, 540, 80, 540, 40, 470),
            // 6: the sweep down and the loop
            new Glyph(220, 60, 130, 0, 40, 120, 40, 320, 40, 470, 80, 520, 140, 520,
                    200, 520, 240, 470, 240, 390, 240, 240, 70, 230, 45, 330),
            // 7: the top bar and the long stroke
            new Glyph(30, 30, 103, 30, 177, 30, 250, 30, 200, 150, 120, 350, 100, 520,
                    100, 520, 100, 520, 100, 520, 100, 520, 100, 520, 100, 520),
            // 8: the upper loop, then the lower one
            new Glyph(140, 270, 30, 260, 30, 30, 140, 30, 250, 30, 250, 260, 140, 270,
                    20, 280, 20, 520, 140, 520, 260, 520, 260, 280, 140, 270),
            // 9: the 6 turned half round
            new Glyph(60, 490, 150, 550, 240, 430, 240, 230, 240, 80, 200, 30, 140, 30,
                    80, 30, 40, 80, 40, 160, 40, 310, 210, 320, 235, 220),
    };

    private ScheduleLayoutManager() {
    }
}
