package iconpack;

import com.galnerel.edit.studio.bean.IconConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson's type of a list of icon configs, as stored in an icon pack's sub_configs.json. */
public final class IconListTypeToken extends TypeToken<List<IconConfig>> {
}
