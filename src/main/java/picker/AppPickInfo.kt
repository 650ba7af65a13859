package picker

/** A picked app under the name the settings' icon preview imports: the same class as apppicker.AppPickInfo. */
typealias AppPickInfo = apppicker.AppPickInfo
