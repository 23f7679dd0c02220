@file:JvmName("GradientSegmentedSliderKt")

package com.evriren.lighting.views

import android.content.res.Resources

// Converts a dp value to pixels using the system display density.
val Float.px: Float
    get() = this * Resources.getSystem().displayMetrics.density
