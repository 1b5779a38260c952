/*
 * A row of five tappable star glyphs. A tap fills the stars up to the tapped one and reports that
 * count to one optional listener.
 */
package com.minicraft.pocket.edition.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

// Five stars in a row; tapping one picks that many stars.
class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: OnRateSelectedListener? = null

    init {
        // Ratings run from 1 to 5, and child index i holds rating i+1, which select relies on.
        for (rating in 1..5) {
            addView(TextView(context).apply {
                text = "\u2606"
                textSize = 32f
                setTextColor(0xFFFFB300.toInt())
                setOnClickListener { select(rating) }
            })
        }
    }

    fun setOnRateSelectedListener(listener: OnRateSelectedListener) {
        this.listener = listener
    }

    private fun select(rating: Int) {
        // For example, rating 3 fills children 0, 1 and 2 and empties 3 and 4.
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).text = if (i < rating) "\u2605" else "\u2606"
        }
        listener?.onRateSelected(rating)
    }

    interface OnRateSelectedListener {
        fun onRateSelected(rating: Int)
    }
}
