// Stand-in for droid-dex's PerformanceLevel (com.blinkit.droiddex, not served on Maven Central).
// Only the members that the program calls.
package com.blinkit.droiddex.constants

enum class PerformanceLevel {
    UNKNOWN
}
