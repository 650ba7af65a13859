package com.model.s.widget.flip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.model.s.launcher.AppInfo
import com.model.s.launcher.LauncherModel
import com.model.s10.launcher.R

/**
 * The settings of a flip widget (argument "widget_id"): the apps its faces show, in order. The
 * apps to choose from come from the launcher's model; the choice is stored per widget
 * (preferences [PREF_NAME], key "flip_widget_<id>": the apps' components joined by ",") and the
 * widget is told with the broadcast [ACTION_FLIP_WIDGET_UPDATE].
 */
class FlipWidgetConfigBottomSheet : BottomSheetDialogFragment() {
    @JvmField
    var widgetId = -1

    /** The apps that can be chosen. */
    @JvmField
    val apps = ArrayList<AppInfo>()

    /** The chosen apps' components, in face order. */
    @JvmField
    val selected = ArrayList<String>()

    /** Runs once the sheet is ready (set before the model arrives). */
    @JvmField
    var pendingAction: Runnable? = null

    var list: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetId = arguments?.getInt("widget_id", -1) ?: -1
        context?.let { selected.addAll(loadConfig(it, widgetId)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = object : RecyclerView.Adapter<ShareChannel>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ShareChannel.create(parent.context)

            override fun onBindViewHolder(holder: ShareChannel, position: Int) {
                val app = apps[position]
                holder.bind(app, app.componentName?.flattenToString() in selected)
                holder.itemView.setOnClickListener { selectItem(this@FlipWidgetConfigBottomSheet, holder.layoutPosition) }
            }

            override fun getItemCount() = apps.size
        }
        list = rv
        root.addView(rv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val save = TextView(context)
        save.setText(R.string.confirm)
        val holder = FlipConfigHolder(save, this)
        save.setOnClickListener {
            saveConfig(holder.optionConfigBottomSheetFragment, getConfig(holder.optionConfigBottomSheetFragment))
            onConfigSaved(holder.optionConfigBottomSheetFragment)
        }
        root.addView(save)
        return root
    }

    companion object {
        const val PREF_NAME = "flip_widget_config"
        const val ACTION_FLIP_WIDGET_UPDATE = "action_flip_widget_update"

        /** The stored choice of a widget. */
        @JvmStatic
        fun loadConfig(context: Context, widgetId: Int): List<String> {
            val value = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString("flip_widget_$widgetId", null)
            return if (value.isNullOrEmpty()) emptyList() else value.split(",")
        }

        /** The sheet's current choice. */
        @JvmStatic
        fun getConfig(sheet: FlipWidgetConfigBottomSheet): ArrayList<String> = ArrayList(sheet.selected)

        @JvmStatic
        fun saveConfig(sheet: FlipWidgetConfigBottomSheet, config: List<String>) {
            val context = sheet.context ?: return
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("flip_widget_${sheet.widgetId}", config.joinToString(",")).apply()
        }

        /** Tells the widget to show the saved choice and closes the sheet. */
        @JvmStatic
        fun onConfigSaved(sheet: FlipWidgetConfigBottomSheet) {
            sheet.context?.let {
                it.sendBroadcast(Intent(ACTION_FLIP_WIDGET_UPDATE).setPackage(it.packageName)
                    .putExtra("widget_id", sheet.widgetId))
            }
            sheet.dismissAllowingStateLoss()
        }

        /** Adds the app at position to the faces, or takes it off when it is on one. */
        @JvmStatic
        fun selectItem(sheet: FlipWidgetConfigBottomSheet, position: Int) {
            val app = sheet.apps.getOrNull(position) ?: return
            val component = app.componentName?.flattenToString() ?: return
            if (!sheet.selected.remove(component)) {
                sheet.selected.add(component)
            }
            sheet.list?.adapter?.notifyItemChanged(position)
        }

        /** Fills the choices with the model's apps, by name. */
        @JvmStatic
        fun applyLauncherModel(sheet: FlipWidgetConfigBottomSheet, model: LauncherModel?) {
            model ?: return
            sheet.apps.clear()
            sheet.apps.addAll(model.mBgAllAppsList.data)
            sheet.apps.sortWith(LauncherModel.getAppNameComparator())
            sheet.list?.adapter?.notifyDataSetChanged()
        }

        @JvmStatic
        fun runPendingAction(sheet: FlipWidgetConfigBottomSheet) {
            val action = sheet.pendingAction
            sheet.pendingAction = null
            action?.run()
        }
    }
}
