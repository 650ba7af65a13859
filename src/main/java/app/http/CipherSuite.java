package app.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A TLS cipher suite by its Java name. instances caches one object per name (ColorPalette.forJavaName
 * looks names up there and adds new ones).
 */
public final class CipherSuite {
    public static final Map<String, CipherSuite> instances = new LinkedHashMap<>();

    public final String javaName;

    public CipherSuite(String javaName) {
        if (javaName == null) {
            throw new NullPointerException("javaName == null");
        }
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
