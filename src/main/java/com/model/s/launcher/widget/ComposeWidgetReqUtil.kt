package com.model.s.launcher.widget

import com.lib.request.NodeBean

/**
 * Turns remote nodes into beans and holds the bundled entries per flavour.
 */
object ComposeWidgetReqUtil {
    const val FIRST_INDEX = 0

    @JvmStatic
    fun parseNode(list: ArrayList<NodeBean<ClockFreeStyleBean>>): ArrayList<ClockFreeStyleBean> {
        val result = ArrayList<ClockFreeStyleBean>()
        list.forEach {
            val item = it.resources
            item.name = it.name
            item.preivewUrl = it.preview
            result.add(item)
        }
        return result
    }

    @JvmStatic
    val composeInternalBeans = arrayListOf(
        ClockFreeStyleBean().apply {
            name = "love_heart_1"
            preview_name = "pathBackground_preview.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_2"
            preview_name = "pathBackground_preview.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_3"
            preview_name = "pathBackground_preview.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_4"
            preview_name = "pathBackground_preview.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_5"
            preview_name = "pathBackground_preview.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_6"
            preview_name = "pathBackground.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_gallery_1"
            preview_name = "pathBackground.png"
        },
        ClockFreeStyleBean().apply {
            name = "love_heart_gallery_2"
            preview_name = "pathBackground.png"
        },
    )

    @JvmStatic
    val xmodelComposeInternalBeans = arrayListOf(
        ClockFreeStyleBean().apply {
            name = "xmodel_heart_widget"
            preview_name = "xmodel_heart_widget_preview"
        },
        ClockFreeStyleBean().apply {
            name = "xmodel_circle_widget"
            preview_name = "xmodel_circle_widget_preview"
        },
    )

    @JvmStatic
    val xDroidMDInternal4x2Beans: ArrayList<ClockFreeStyleBean> = arrayListOf(
        ClockFreeStyleBean().apply {
            name = "internal_md_widget_1_1"
            preview_name = "internal_md_1_widget_4x2_preview"
        },
        ClockFreeStyleBean().apply {
            name = "internal_md_widget_2_1"
            preview_name = "internal_md_2_widget_4x2_preview"
        },
        ClockFreeStyleBean().apply {
            name = "internal_md_widget_3_1"
            preview_name = "internal_md_3_widget_4x2_preview"
        },
        ClockFreeStyleBean().apply {
            name = "internal_md_widget_4_1"
            preview_name = "internal_md_4_widget_4x2_preview"
        },
    )

    @JvmStatic
    val xDroidMDInternal2x2Beans: ArrayList<ClockFreeStyleBean> = arrayListOf(
        ClockFreeStyleBean().apply {
            name = "internal_md_widget_1_2"
            preview_name = "internal_md_1_widget_2x2_preview"
        },
        ClockFreeStyleBean().apply {
            name = "internal_md_widget_2_2"
            preview_name = "internal_md_2_widget_2x2_preview"
        },
        ClockFreeStyleBean().apply {
            name = "internal_md_widget_3_2"
            preview_name = "internal_md_3_widget_2x2_preview"
        },
        ClockFreeStyleBean().apply {
            name = "internal_md_widget_4_2"
            preview_name = "internal_md_4_widget_2x2_preview"
        },
    )
}
