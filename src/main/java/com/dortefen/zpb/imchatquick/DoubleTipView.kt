/*
 * Stacks two TipListView rows vertically, spreads a list of tip strings across them and shares one
 * click listener between both rows. The rows are lateinit and are created in setup only when a
 * context is given, so update and setItemClick depend on setup having built them.
 */
package com.dortefen.zpb.imchatquick

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class DoubleTipView : LinearLayout {
    private lateinit var firstTip: TipListView
    private lateinit var secondTip: TipListView

    constructor(context: Context?) : super(context) {
        setup(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setup(context)
    }

    private fun setup(context: Context?) {
        orientation = VERTICAL
        context ?: return

        firstTip = TipListView(context)
        secondTip = TipListView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Puts an 8 dp gap between the two rows.
                setMargins(0, 8.dp, 0, 0)
            }
        }

        addView(firstTip)
        addView(secondTip)
    }

    fun update(data: List<String?>?) {
        data?.takeIf {
            it.isNotEmpty()
        }?.filterNotNull()?.run {
            // Null entries are dropped first, so a list of only nulls also leaves both rows
            // unchanged.
            if (isEmpty()) return

            if (this.size <= 1) {
                firstTip.update(this)
            } else {
                // The first row takes the smaller half: 5 tips give liftCnt 2, so the rows get 2
                // and 3 tips. A single tip updates only the first row, and the second row keeps
                // what it had.
                val liftCnt = this.size / 2
                firstTip.update(this.subList(0, liftCnt))
                secondTip.update(this.subList(liftCnt, this.size))
            }
        }
    }

    fun setItemClick(listener: ((View, String) -> Unit)?) {
        firstTip.setOnItemClickListener(listener)
        secondTip.setOnItemClickListener(listener)
    }
}
