package com.welrovan.theme.store.fragment

/** The "mine" tab's receiver, under the name that ThemeTabFragment creates it by. */
typealias MineFragmentRegisterRev1 = MineFragmentReceiver
