package com.model.s.launcher.folder

/**
 * The super-folder background download's callback under the name the feed's click listener builds it:
 * once the file is there, the chosen background is shown (FolderSuperConfigActivity's own callback).
 */
typealias FolderBgDownloadCallback = FolderSuperConfigActivity.CfgAdapter.ImageDownloadCallback
