package handler

/** When the icon studio's preview was last refreshed (ms), so refreshes come at most every 100 ms. */
class ThrottleState {
    var lastApplyTime: Long = 0L
}
