package com.dortefen.hrg.minicard.card.impl

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.hrg.minicard.beans.GridMINICardTemplate
import com.dortefen.hrg.minicard.utils.getDp
import com.dortefen.hrg.minicard.utils.toInt

/**
 * 网格列表组件，spanCount 列，列间距与行间距以 dp 计
 */
internal class GridRecyclerMINICard : BaseRecyclerListMINICard<GridMINICardTemplate>() {

    override var cardType: String = "grid"

    private var spacing: SpacingDecoration? = null

    override fun buildLayoutManager(data: GridMINICardTemplate): RecyclerView.LayoutManager? {
        val rootView = rootView ?: return null
        val spanCount = data.spanCount.toInt().coerceAtLeast(1)
        val decoration = spacing ?: SpacingDecoration().also {
            spacing = it
            rootView.addItemDecoration(it)
        }
        decoration.spanCount = spanCount
        decoration.colSpacing = data.colSpacing.getDp()
        decoration.rowSpacing = data.rowSpacing.getDp()
        return GridLayoutManager(rootView.context, spanCount)
    }

    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        var spanCount = 1
        var colSpacing = 0
        var rowSpacing = 0

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val column = position % spanCount
            // 每列共分担 (spanCount - 1) 份列间距，保证各列等宽
            outRect.left = column * colSpacing / spanCount
            outRect.right = colSpacing - (column + 1) * colSpacing / spanCount
            outRect.top = if (position >= spanCount) rowSpacing else 0
        }
    }
}
