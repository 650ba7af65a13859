package com.welrovan.theme.store.fragment

/** The wallpaper tab's receiver, under the name that WallpaperTabFragment creates it by. */
typealias WallpaperReceiver = WallpaperFragmentReceiver
