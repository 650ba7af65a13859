package com.model.s.launcher.widget

/**
 * The picked photo of a compose widget's slot, under the name app.folder.ClickHandler (its
 * non-folder kind) builds it by: the same listener as ConfigGalleryCallback.
 */
typealias ConfigGalleryAction = ConfigGalleryCallback
