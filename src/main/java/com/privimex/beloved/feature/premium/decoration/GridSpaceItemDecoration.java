/*
 * Spaces out the items of a grid or staggered-grid RecyclerView and can paint the gaps.
 * getItemOffsets skips header and footer positions, works out each item's column, and splits the
 * spacing so the columns lose equal width, adding outer edges when includeEdge is set. It stores
 * spanCount and orientation on the decoration. The draw methods read that stored spanCount when
 * onDraw paints divider strips, which happens only while drawEnabled is true.
 */
package com.privimex.beloved.feature.premium.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint dividerPaint;
    public final int spacing;
    public final boolean includeEdge;

    public int headerCount;
    /**
     * Defaults to one, so without setOffsets the last item gets no spacing.
     */
    public int footerCount = 1;

    /**
     * Position of the first full-span staggered item found among the first spanCount positions; it
     * is set once and kept across calls.
     */
    public int firstFullSpanIndex = -1;

    /**
     * Effective column count left by the latest getItemOffsets call; the draw methods rely on it.
     */
    public int spanCount;
    public int orientation = RecyclerView.VERTICAL;
    public boolean drawEnabled;
    /**
     * Insets for the painted strips only: left and right trim the outer columns' horizontal
     * strips, and top and bottom shorten the vertical ones.
     */
    public int leftOffset, rightOffset, topOffset, bottomOffset;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#0F000000"));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    // The first header items and the last footer items get no spacing.
    public GridSpaceItemDecoration setOffsets(int header, int footer) {
        headerCount = header;
        footerCount = footer;
        return this;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        // Rows are counted from the attached children. For example, 7 children in 3 columns give 3
        // rows, and only the first 6 children, those above the last row, get a strip.
        int rowCount = (int) Math.ceil(childCount / (double) spanCount);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Each strip lies under the child, is one spacing tall, and extends spacing past the
            // child's right edge to cover the column gap.
            final int right = child.getRight() + params.rightMargin + spacing;
            final int rectTop = child.getBottom() + params.bottomMargin;
            final int rectBottom = rectTop + spacing;

            if (i < spanCount * (rowCount - 1)) {
                int index = i + 1;
                // A remainder of 1 marks the first column and 0 marks the last. With a single
                // column the remainder is always 0, so every strip is trimmed on the right.
                if (index % spanCount == 1)
                    c.drawRect(left + leftOffset, rectTop, right, rectBottom, dividerPaint);
                else if (index % spanCount == 0)
                    c.drawRect(left, rectTop, right - rightOffset, rectBottom, dividerPaint);
                else
                    c.drawRect(left, rectTop, right, rectBottom, dividerPaint);
            }
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() - params.rightMargin;
            final int right = left + spacing;
            final int top = child.getTop() + params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            // Every child except the last in each run of spanCount gets a vertical strip spacing
            // wide, starting at its right edge.
            if ((i + 1) % spanCount != 0) {
                c.drawRect(left, top + topOffset, right, bottom - bottomOffset, dividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int lastItemIndex = state.getItemCount() - 1;
        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager;
        int spanGroupIndex = -1;
        int spanIndex = 0;

        boolean isFullSpan = false;

        // Headers and footers keep a zero rect because RecyclerView clears outRect before this
        // call. A view with no adapter position (-1) also returns here whenever headerCount is not
        // negative.
        if (headerCount > itemPosition || itemPosition > (lastItemIndex - footerCount))
            return;

        layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int spanCount = gridLayoutManager.getSpanCount();
            int spanSize = spanSizeLookup.getSpanSize(itemPosition);
            orientation = gridLayoutManager.getOrientation();
            // Columns are counted in units of this item's span size. For example, 4 spans with
            // span size 2 give 2 columns, and span index 2 becomes column 1.
            this.spanCount = spanCount / spanSize;
            spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount) / spanSize;
            // Row index less headerCount, so 0 means the first row counted for spacing; outside a
            // GridLayoutManager it stays -1, which selects the staggered rules below.
            spanGroupIndex = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount) - headerCount;
        }
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            orientation = staggeredGridLayoutManager.getOrientation();
            spanIndex = layoutParams.getSpanIndex();
            isFullSpan = layoutParams.isFullSpan();
            spanCount = staggeredGridLayoutManager.getSpanCount();
            spanGroupIndex = -1;
        }

        int adapterPosition = itemPosition - headerCount;
        if (includeEdge) {

            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            }

            else if (orientation == RecyclerView.VERTICAL) {
                // With spacing 30 and 3 columns this gives left/right of 30/10, 20/20 and 10/30.
                // Each column loses 40 in total, and neighbouring insets add up to a 30 gap.
                outRect.left = spacing - spanIndex * spacing / spanCount;
                outRect.right = (spanIndex + 1) * spacing / spanCount;

            } else {
                outRect.top = spacing - spanIndex * spacing / spanCount;
                outRect.bottom = (spanIndex + 1) * spacing / spanCount;

            }

            if (spanGroupIndex > -1) {
                // Only items in the first row, among the first spanCount positions, get the outer
                // top edge, or the left edge when horizontal.
                if (spanGroupIndex < 1 && adapterPosition < spanCount) {
                    if (orientation == RecyclerView.VERTICAL)
                        outRect.top = spacing;
                    else
                        outRect.left = spacing;
                }
            }
            else {

                if (firstFullSpanIndex == -1 && adapterPosition < spanCount && isFullSpan) {
                    firstFullSpanIndex = adapterPosition;
                }

                // In a staggered grid, first-row items that come before any full-span item get the
                // outer top edge.
                if ((firstFullSpanIndex == -1 || adapterPosition < firstFullSpanIndex) && adapterPosition < spanCount) {
                    if (orientation == RecyclerView.VERTICAL)
                        outRect.top = spacing;
                    else
                        outRect.left = spacing;
                }
            }

            if (orientation == RecyclerView.VERTICAL)
                outRect.bottom = spacing;
            else
                outRect.right = spacing;

        }

        else {

            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            }

            else if (orientation == RecyclerView.VERTICAL) {
                // With spacing 30 and 3 columns this gives 0/20, 10/10 and 20/0. The outer columns
                // touch the parent, and every inner gap is 30.
                outRect.left = spanIndex * spacing / spanCount;
                outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;

            } else {
                outRect.top = spanIndex * spacing / spanCount;
                outRect.bottom = spacing - (spanIndex + 1) * spacing / spanCount;

            }

            if (spanGroupIndex > -1) {
                // Without edges, every row after the first gets spacing above it, so gaps appear
                // only between rows.
                if (spanGroupIndex >= 1) {
                    if (orientation == RecyclerView.VERTICAL)
                        outRect.top = spacing;
                    else
                        outRect.left = spacing;
                }
            }
            else {

                if (firstFullSpanIndex == -1 && adapterPosition < spanCount && isFullSpan) {
                    firstFullSpanIndex = adapterPosition;
                }

                // Staggered items past the first spanCount positions get spacing above them, as do
                // items other than position 0 once a full-span item has been seen.
                if (adapterPosition >= spanCount || (isFullSpan && adapterPosition != 0) || (firstFullSpanIndex != -1 && adapterPosition != 0)) {
                    if (orientation == RecyclerView.VERTICAL)
                        outRect.top = spacing;
                    else
                        outRect.left = spacing;
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // drawEnabled starts false. The strips go under the item views because
        // ItemDecoration.onDraw runs before the children are drawn.
        if (drawEnabled) {
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }
    }

}
