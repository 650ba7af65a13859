package app.http;

/** Observes, changes or short-circuits a request and its response (see OkHttpClientCompat). */
public interface Interceptor {
    Response intercept(Chain chain);
}
