package app.config

import com.android.customization.picker.data.bean.WidgetApplyInfo
import com.google.gson.reflect.TypeToken

/** The Gson type of a theme's widget_cfgs list. */
class WidgetListType : TypeToken<List<WidgetApplyInfo>>()
