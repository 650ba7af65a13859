package app.forecast;

/** Told the outcome of a WeatherFetchTask: the response text and the task's request code, or the error. */
public interface AsyncRequestListener {
    void asyncRequestError(Exception e);

    void asyncRequestSuccess(String response, int requestCode);
}
