package beans

/** A theme entry under the name the theme detail and preview screens import: the same class as theme.data.ThemeDataBean. */
typealias ThemeDataBean = theme.data.ThemeDataBean
