package k6

/** The app picker's entry under the name its Kotlin users import: the same class as collator.AppInfo2. */
typealias AppInfo2 = collator.AppInfo2
