package app.http;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSource;

/**
 * The body of a response as the request code and its interceptors see it: one-shot, read through
 * {@link #source()}. Bodies that come from OkHttp are wrapped with {@link #wrap}.
 */
public abstract class ResponseBody implements java.io.Closeable {

    public abstract MediaType contentType();

    /** The length in bytes, or -1 when unknown. */
    public abstract long contentLength();

    public abstract BufferedSource source();

    public final InputStream byteStream() {
        return source().inputStream();
    }

    public final byte[] bytes() throws IOException {
        try (BufferedSource source = source()) {
            return source.readByteArray();
        }
    }

    /** Decodes the whole body with the charset of its content type, UTF-8 when none is given. */
    public final String string() throws IOException {
        MediaType type = contentType();
        Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        try (BufferedSource source = source()) {
            return source.readString(charset);
        }
    }

    @Override
    public void close() {
        try {
            source().close();
        } catch (IOException ignored) {
        }
    }

    public static ResponseBody create(final MediaType type, byte[] content) {
        final Buffer buffer = new Buffer().write(content);
        final long length = content.length;
        return new ResponseBody() {
            @Override public MediaType contentType() { return type; }
            @Override public long contentLength() { return length; }
            @Override public BufferedSource source() { return buffer; }
        };
    }

    /** A body holding text encoded in UTF-8 (or the charset of type). */
    public static ResponseBody a(String content, MediaType type) {
        Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        return create(type, content.getBytes(charset));
    }

    /** Wraps an OkHttp body; {@link #toOkHttp} gives the same OkHttp body back. */
    public static ResponseBody wrap(final okhttp3.ResponseBody body) {
        if (body == null) {
            return null;
        }
        return new Wrapped(body);
    }

    public static okhttp3.ResponseBody toOkHttp(ResponseBody body) {
        if (body == null) {
            return null;
        }
        if (body instanceof Wrapped) {
            return ((Wrapped) body).body;
        }
        MediaType type = body.contentType();
        return okhttp3.ResponseBody.create(body.source(), type != null ? type.toOkHttp() : null, body.contentLength());
    }

    static final class Wrapped extends ResponseBody {
        final okhttp3.ResponseBody body;

        Wrapped(okhttp3.ResponseBody body) {
            this.body = body;
        }

        @Override public MediaType contentType() { return MediaType.of(body.contentType()); }
        @Override public long contentLength() { return body.contentLength(); }
        @Override public BufferedSource source() { return body.source(); }
        @Override public void close() { body.close(); }
    }
}
