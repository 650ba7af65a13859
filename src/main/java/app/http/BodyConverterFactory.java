/*
 * Turns OkHttp response bodies into app.http.ResponseBody for Retrofit methods that declare that
 * type. @Streaming methods get the live body wrapped; all others get a fully buffered in-memory
 * copy.
 */
package app.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

/**
 * Lets Retrofit services return {@link ResponseBody}: the body is read into memory first, unless
 * the method is marked @Streaming.
 */
public final class BodyConverterFactory extends Converter.Factory {
    @Override
    public Converter<okhttp3.ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null declines, so Retrofit asks the next registered converter factory.
        if (type != ResponseBody.class) {
            return null;
        }
        for (Annotation annotation : annotations) {
            if (annotation instanceof Streaming) {
                return ResponseBody::wrap;
            }
        }
        return body -> {
            try {
                Buffer buffer = new Buffer();
                body.source().readAll(buffer);
                // The copy keeps the original content type and length.
                return ResponseBody.wrap(okhttp3.ResponseBody.create(buffer, body.contentType(), body.contentLength()));
            } finally {
                // Closing in finally releases the network body even when reading throws.
                body.close();
            }
        };
    }
}
