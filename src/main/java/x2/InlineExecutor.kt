package x2

/**
 * How a load callback is run, under the name the ready-result step imports. The load jobs register
 * their callbacks with scheduling.Priority (DEFAULT: on the thread that finishes the load), so this
 * is that type.
 */
typealias InlineExecutor = scheduling.Priority
