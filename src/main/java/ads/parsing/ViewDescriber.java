package ads.parsing;

import android.view.View;

import org.json.JSONObject;

/**
 * Describes an Android View as a JSONObject, or fills a given JSONObject with a view's data using
 * a context and two flags.
 */
public interface ViewDescriber {
  JSONObject describeView(View view);
  void fillViewData(View view, JSONObject json,
                    ViewDataContext context, boolean someFlag, boolean anotherFlag);
}
