// Stands for the parsed document of the SVG library (AndroidSVG): a = the root element (null for an
// empty document), a() = its size in pixels (0 for a side the document leaves open).
package z2;

public final class SvgDocument {
    public final Object a;
    private final v_2 size;

    SvgDocument(Object root, float width, float height) {
        this.a = root;
        this.size = new v_2(0f, 0f, width, height);
    }

    public v_2 a() {
        if (a == null) {
            throw new IllegalArgumentException("SVG document is empty");
        }
        return size;
    }
}
