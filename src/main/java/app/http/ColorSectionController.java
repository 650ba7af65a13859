package app.http;

/** The header block of one part of a multipart body (app.http.CachePair.metadata). */
public final class ColorSectionController {
    public final okhttp3.Headers headers;

    public ColorSectionController(okhttp3.Headers headers) {
        this.headers = headers;
    }
}
