/*
 * Background download whose outcome goes to an AsyncRequestListener held weakly in contextRef.
 * doInBackground returns either the downloaded String or the Exception that stopped it.
 * onPostExecute, on the main thread, turns that result into one success or error callback, or none
 * if the referent is gone. Mode 102 also parses the text and logs an event before calling back.
 */
package app.forecast;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;

import app.ralrorel.Analytics;
import web.AdPayloadCodec;

@SuppressWarnings("deprecation")
public final class WeatherFetchTask extends AsyncTask {
    /**
     * The referent must implement AsyncRequestListener and may also be a Context; being weak, it
     * can be collected while the task runs.
     */
    public WeakReference contextRef;
    /**
     * Defaults to -1, which takes the non-102 path; the value is passed back unchanged to
     * asyncRequestSuccess.
     */
    public int mode = -1;

    // mode 102 loads weather data directly, any other mode fetches the given URL
    @Override
    public final Object doInBackground(Object[] params) {
        String url = (String) params[0];
        try {
            if (this.mode != 102) {
                // A malformed URL throws MalformedURLException, which is an IOException, so the
                // outer catch prints it and returns it.
                URL _url = new URL(url);
                try {
                    // The URL is only checked for form. The request gets its string form with an
                    // empty Bundle, and any failure comes back as the result object.
                    return AdPayloadCodec.request(_url.toString(), new Bundle());
                } catch (Exception e) {
                    return e;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return e;
        }
        try {
            return Analytics.download(url);
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (contextRef != null && !(contextRef.get() == null)) {
            if (this.mode == 102) {
                // In mode 102 any exception here is reported as an error when the referent is a
                // listener; otherwise no callback is made.
                try {
                    if (result instanceof String) {
                        WeatherData _result = Analytics.parseWeather((String) result);
                        // A parse counts as success only when it yields a record whose wind
                        // primaryValue is set; the listener then gets the raw text, not the parsed
                        // record.
                        if (_result != null && !(_result.getWindInfo().primaryValue == null)) {
                            if (contextRef.get() instanceof Context) {
                                Context context = (Context) contextRef.get();
                                Analytics.logEvent("suc");
                            }
                            AsyncRequestListener as = (AsyncRequestListener) contextRef.get();
                            as.asyncRequestSuccess((String) result, mode);
                        } else {
                            if (contextRef.get() instanceof Context) {
                                Context context = (Context) contextRef.get();
                                Analytics.logEvent("fail");
                            }
                            AsyncRequestListener as = (AsyncRequestListener) contextRef.get();
                            as.asyncRequestError(new Exception("Unable to retrieve web page. URL may be invalid."));
                        }
                    } else {
                        if (contextRef.get() instanceof Context) {
                            Context context = (Context) contextRef.get();
                            Analytics.logEvent("fail");
                        }
                        AsyncRequestListener as = (AsyncRequestListener) contextRef.get();
                        as.asyncRequestError(new Exception("Unable to retrieve web page. URL may be invalid."));
                    }
                } catch (Exception ex) {
                    if (contextRef.get() instanceof AsyncRequestListener) {
                        AsyncRequestListener as = (AsyncRequestListener) contextRef.get();
                        as.asyncRequestError(new Exception("Unable to retrieve web page. URL may be invalid."));
                    }
                }
            } else if (result instanceof String) {
                AsyncRequestListener as = (AsyncRequestListener) contextRef.get();
                as.asyncRequestSuccess((String) result, mode);
            } else if (result instanceof Exception) {
                // Every error callback carries the same fixed message, and the original exception
                // is not passed on. A result that is neither a String nor an Exception, such as
                // null, produces no callback.
                AsyncRequestListener as = (AsyncRequestListener) contextRef.get();
                as.asyncRequestError(new Exception("Unable to retrieve web page. URL may be invalid."));
            }
        }
    }
}
