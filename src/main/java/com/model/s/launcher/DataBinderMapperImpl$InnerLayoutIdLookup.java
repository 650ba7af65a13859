/*
 * Builds a fixed table, filled once when the class is first initialised, that turns a layout tag
 * string into the matching R.layout integer. DataBinderMapperImpl.getLayoutId reads this table and
 * returns 0 for any tag not stored in it. Each key has the form "layout/<name>_0" and must equal,
 * character for character, the tag string that getDataBinder compares for the same layout.
 * Renaming a layout therefore means changing three things together: the key here, the R.layout
 * reference beside it, and the matching case in getDataBinder. One layout,
 * theme_icon_shape_layout, also has a "layout-land/" key that maps to the same integer.
 */
package com.model.s.launcher;

import com.model.s10.launcher.R;

import java.util.HashMap;

/**
 * Holds only static state and, being abstract, cannot be instantiated directly; the map is reached
 * through the class name alone.
 */
abstract class DataBinderMapperImpl$InnerLayoutIdLookup
{
	/**
	 * Maps each tag string to a layout integer: 53 keys for 52 distinct layouts, because the
	 * landscape theme_icon_shape_layout key shares its value with the portrait one. The field is
	 * final but the map itself is not wrapped, so any code in the package that calls put or remove
	 * on it changes what getLayoutId returns for every caller.
	 */
	static final HashMap<String, Integer> sKeys;
	
	/**
	 * Runs once, at class initialisation, so the map is complete before getLayoutId's first
	 * lookup. Insertion order does not affect lookups; a repeated key would replace the earlier
	 * value, and no key here repeats.
	 */
	static
	{
		(sKeys = new HashMap<String, Integer>(53)).put("layout/activity_prime_sub_section_0", R.layout.activity_prime_sub_section);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_prime_sub_section_all_0", R.layout.activity_prime_sub_section_all);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_prime_sub_section_removead_0", R.layout.activity_prime_sub_section_removead);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_prime_sub_section_unlock_feature_0", R.layout.activity_prime_sub_section_unlock_feature);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_prime_sub_section_unlock_theme_0", R.layout.activity_prime_sub_section_unlock_theme);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/activity_setting_choose_0", R.layout.activity_setting_choose);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/clock_free_style_text_clock_layout_0", R.layout.clock_free_style_text_clock_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/clock_theme_list_view_0", R.layout.clock_theme_list_view);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/clock_widget_ios_0", R.layout.clock_widget_ios);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/clock_widget_ios_4x2_0", R.layout.clock_widget_ios_4x2);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/clock_widget_ios_4x4_0", R.layout.clock_widget_ios_4x4);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/color_icon_edit_bottom_layout_0", R.layout.color_icon_edit_bottom_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/color_icon_edit_tab_layout_0", R.layout.color_icon_edit_tab_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/custom_calendar_layout_0", R.layout.custom_calendar_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/custom_text_clock_layout_0", R.layout.custom_text_clock_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/custom_widget_image_view_child_0", R.layout.custom_widget_image_view_child);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/custom_widget_marquee_text_view_child_0", R.layout.custom_widget_marquee_text_view_child);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/custom_widget_shape_image_view_child_0", R.layout.custom_widget_shape_image_view_child);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/custom_widget_text_clock_child_0", R.layout.custom_widget_text_clock_child);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/custom_widget_text_view_child_0", R.layout.custom_widget_text_view_child);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/download_progress_content_dialog_0", R.layout.download_progress_content_dialog);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/flip_widget_add_0", R.layout.flip_widget_add);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/flip_widget_config_item_0", R.layout.flip_widget_config_item);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/flip_widget_config_layout_0", R.layout.flip_widget_config_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/flip_widget_item_edit_layout_0", R.layout.flip_widget_item_edit_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/folder_expand_layout_0", R.layout.folder_expand_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/folder_super_config_main_layout_0", R.layout.folder_super_config_main_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/folder_super_config_section_background_0", R.layout.folder_super_config_section_background);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/folder_super_config_section_grid_0", R.layout.folder_super_config_section_grid);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/folder_super_config_section_swipe_action_0", R.layout.folder_super_config_section_swipe_action);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/folder_super_config_section_title_0", R.layout.folder_super_config_section_title);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/folder_super_config_tab_layout_0", R.layout.folder_super_config_tab_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/folder_super_config_view_pager_0", R.layout.folder_super_config_view_pager);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/item_color_config_option_0", R.layout.item_color_config_option);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/item_color_option_0", R.layout.item_color_option);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/item_decoration_option_0", R.layout.item_decoration_option);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/item_shape_option_0", R.layout.item_shape_option);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/lib_clock_widget_layout_0", R.layout.lib_clock_widget_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/prime_guide_activity_0", R.layout.prime_guide_activity);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/prime_guide_dialog_layout_0", R.layout.prime_guide_dialog_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/search_bar_picture_layout_0", R.layout.search_bar_picture_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/super_folder_layout_0", R.layout.super_folder_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/tab_color_config_content_0", R.layout.tab_color_config_content);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/tab_color_content_0", R.layout.tab_color_content);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/tab_decoration_content_0", R.layout.tab_decoration_content);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/tab_shape_content_0", R.layout.tab_shape_content);
		// Boxed once into a local so that the portrait and landscape keys below store the same
		// Integer object, and getLayoutId gives the same layout integer for both.
		final Integer value = R.layout.theme_icon_shape_layout;
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/theme_icon_shape_layout_0", value);
		// Landscape variant: getLayoutId("layout-land/theme_icon_shape_layout_0") returns the same
		// integer as the portrait key. getDataBinder then tells the two apart by the view's tag
		// and builds ThemeIconShapeLayoutBindingLandImpl for this one.
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout-land/theme_icon_shape_layout_0", value);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/theme_select_item_layout_0", R.layout.theme_select_item_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/theme_select_layout_0", R.layout.theme_select_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/wallpaper_select_item_layout_0", R.layout.wallpaper_select_item_layout);
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/wallpaper_select_layout_0", R.layout.wallpaper_select_layout);
		// Last of the 53 entries. A new data-bound layout needs a key here, plus a constant, a
		// lookup entry and a switch case in DataBinderMapperImpl; without the key, getLayoutId
		// returns 0 for its tag.
		DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.put("layout/widget_themes_item_layout_0", R.layout.widget_themes_item_layout);
	}
}
