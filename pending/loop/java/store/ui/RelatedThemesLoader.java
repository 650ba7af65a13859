package store.ui;

import android.net.Uri;

import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.widget2.ErrorLogger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import theme.data.ThemeDataBean;

/**
 * Coroutine body, run on the IO dispatcher, that fills the detail screen's themeList with the
 * related themes: the other themes of the stored theme list that share a category with the shown
 * theme, in list order. With no stored list, or one that can't be read, the list stays as it is.
 * It completes in one step and gives the list.
 */
public final class RelatedThemesLoader extends SuspendLambda implements Function2 {
    public final ThemeDetailActivity activity;

    public RelatedThemesLoader(ThemeDetailActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RelatedThemesLoader(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RelatedThemesLoader) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ErrorLogger.throwOnFailure(result);
        ThemeDataBean shown = activity.getDataBean();
        ArrayList<Object> related = activity.getThemeList();
        String json = ThemeConfigService.getConfigJson();
        if (json == null) {
            return related;
        }
        try {
            JSONArray themes = new JSONObject(json).optJSONArray("themes");
            for (int i = 0; themes != null && i < themes.length(); i++) {
                JSONObject object = themes.optJSONObject(i);
                if (object == null || object.optString("theme_name").equals(shown.themeName)) {
                    continue;
                }
                ThemeDataBean theme = parse(object);
                for (String category : theme.categoryNames) {
                    if (shown.categoryNames.contains(category) || category.equals(shown.categoryName)) {
                        related.add(theme);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return related;
    }

    /** One theme of the stored list, read as the store's other lists read it. */
    private static ThemeDataBean parse(JSONObject object) throws JSONException {
        ThemeDataBean theme = new ThemeDataBean();
        theme.themeName = object.optString("theme_name");
        theme.imgFilePath = ErrorLogger.themeDir;
        theme.themeId = object.optInt("theme_id");
        theme.themeLikeNum = object.optInt("theme_like");
        theme.zipSize = object.optDouble("zip_size");
        JSONArray previews = object.optJSONArray("theme_preview");
        for (int j = 0; previews != null && j < previews.length(); j++) {
            theme.themePreview.add(Uri.encode(previews.getString(j), "-![.:/,%?&=]"));
        }
        JSONArray labels = object.optJSONArray("theme_preview_9-19");
        for (int j = 0; labels != null && j < labels.length(); j++) {
            theme.themeLabels.add(Uri.encode(labels.getString(j), "-![.:/,%?&=]"));
        }
        if (!theme.themeLabels.isEmpty()) {
            theme.imgUrl = theme.themeLabels.get(0);
        } else if (!theme.themePreview.isEmpty()) {
            theme.imgUrl = theme.themePreview.get(0);
        }
        JSONArray categories = object.optJSONArray("category_name");
        for (int j = 0; categories != null && j < categories.length(); j++) {
            theme.categoryNames.add(categories.getString(j));
        }
        if (!theme.categoryNames.isEmpty()) {
            theme.categoryName = theme.categoryNames.get(0);
        }
        theme.imgZipUrl = Uri.encode(object.optString("zip_url"), "-![.:/,%?&=]");
        theme.themePackageName = "com.welrovan.theme." + theme.themeName;
        return theme;
    }
}
