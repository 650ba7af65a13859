package app.binding

/** The name under which the wallpaper detail page holds its layout's binding. */
typealias ItemViewHolder = LayoutWpDetailFragmentBinding
