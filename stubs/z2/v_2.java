// Stands for the box type of the SVG library (AndroidSVG) that the program carried under the name
// z2.v_2: a rectangle given by its corner (a, b) and its size (c, d).
package z2;

public final class v_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public v_2(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
