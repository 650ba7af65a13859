package appinfo

/** The launcher's app entry under the name the icon editor imports: the same class as com.model.s.launcher.AppInfo. */
typealias AppInfo = com.model.s.launcher.AppInfo
