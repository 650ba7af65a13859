// Stands for the parser of the SVG library (AndroidSVG), which is not served here: f(input) reads
// the root <svg> element and its width and height (plain numbers or px), nothing more.
package z2;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class p2_2 {
    public SvgDocument f(InputStream input) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input);
            Element root = document.getDocumentElement();
            if (root == null || !"svg".equals(root.getLocalName() != null ? root.getLocalName() : root.getTagName())) {
                return new SvgDocument(null, 0f, 0f);
            }
            return new SvgDocument(root, length(root.getAttribute("width")), length(root.getAttribute("height")));
        } catch (Exception e) {
            throw new IllegalArgumentException("SVG parse error", e);
        }
    }

    private static float length(String value) {
        if (value == null) {
            return 0f;
        }
        String number = value.trim().replace("px", "");
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
