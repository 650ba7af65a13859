package com.model.s.launcher.widget

import androidx.annotation.Keep

/**
 * One layer of a free-style clock widget style (ClockFreeStyleBean.layer), filled from the style
 * JSON. No code reads a layer's fields yet, so it declares none.
 */
@Keep
class ClockFreeStyleLayerBean
