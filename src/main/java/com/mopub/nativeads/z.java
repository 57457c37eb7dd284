package com.mopub.nativeads;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Observes the wrapped adapter's data and keeps the ad placer's item positions in sync,
 * notifying the {@link MoPubRecyclerAdapter} of the adjusted changes.
 *
 * <p>Used internally for {@link MoPubRecyclerAdapter}; not meant to be instantiated elsewhere.
 */
class z extends RecyclerView.AdapterDataObserver {
    /**
     * Every callback below reads state from this adapter and sends its adjusted notifications to
     * it.
     */
    final MoPubRecyclerAdapter a;

    z(final MoPubRecyclerAdapter adapter) {
        this.a = adapter;
    }

    /**
     * The underlying dataset has changed.
     */
    @Override
    public void onChanged() {
        // The count is updated before notifying, so positions computed during the rebind use the
        // new size.
        a.e.setItemCount(a.f.getItemCount());
        a.notifyDataSetChanged();
    }

    /**
     * Items in the indicated position range have changed.
     *
     * @param positionStart   The beginning of the range of changed items.
     * @param itemCount       The size of the range.
     */
    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount) {
        // Both ends are mapped separately so rows interleaved inside the range are refreshed too;
        // e.g. positions 2 to 4 mapping to 3 and 6 give a count of 4.
        final int lastItemPosition = positionStart + itemCount - 1;
        final int adjustedLastItemPosition = a.e.getAdjustedPosition(lastItemPosition);
        final int adjustedPositionStart = a.e.getAdjustedPosition(positionStart);
        final int adjustedItemCount = adjustedLastItemPosition - adjustedPositionStart + 1;

        a.notifyItemRangeChanged(adjustedPositionStart, adjustedItemCount);
    }

    /**
     * A dataset item has been inserted into the data.
     *
     * @param positionStart   The starting position in the dataset of the new items.
     * @param itemCount       The number of new values inserted.
     */
    @Override
    public void onItemRangeInserted(final int positionStart, final int itemCount) {
        // Get the adjusted positions respective to ads placement before new items were added.
        final int insertPositionStart = a.e.getAdjustedPosition(positionStart);

        // Update the item count, then determine the number of positions to place.
        final int totalItemCount = a.f.getItemCount();
        // Must run after insertPositionStart is read, because that start has to come from the
        // layout before the insert.
        a.e.setItemCount(totalItemCount);

        // totalItemCount already includes the new items, so an insert at the end meets equality;
        // e.g. 10 items after adding 2 at 8 gives 8 + 2 >= 10.
        final boolean doesImpactTail =
                (positionStart + itemCount >= totalItemCount);

        if (MoPubRecyclerAdapter.ContentChangeStrategy.KEEP_ADS_FIXED == a.i
                || (MoPubRecyclerAdapter.ContentChangeStrategy.INSERT_AT_END == a.i
                        && doesImpactTail)) {
            // If ads should not move, simply notify that the dataset has changed; do not update
            // the stable ad positions.
            // Alternatively, if inserts are to be placed at the end, do not update the positions
            // if the insertion reaches the end.
            a.notifyDataSetChanged();
        } else {
            // Otherwise, try to preserve the original position of the content & ads.
            for (int i = 0; i < itemCount; i++) {
                // Always the same position: each call pushes the previous one down, so itemCount
                // calls open one contiguous block starting at positionStart.
                a.e.insertItem(positionStart);
            }
            // The start comes from the old layout; the count is the number of inserted content
            // rows.
            a.notifyItemRangeInserted(insertPositionStart, itemCount);
        }
    }

    /**
     * A rearrangement event has occurred.
     *
     * @param fromPosition   The starting index of the moved item.
     * @param toPosition     The resulting new index of the item.
     * @param itemCount      The number of items which were re-arranged.
     */
    @Override
    public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
        // Unconditionally notify that the dataset has changed.
        a.notifyDataSetChanged();
    }

    /**
     * An item has been removed from the underlying dataset.
     *
     * @param positionStart  The starting position of the removed items.
     * @param itemCount      The number of items removed.
     */
    @Override
    public void onItemRangeRemoved(final int positionStart, final int itemCount) {
        // Get the adjusted start position before items were removed.
        final int insertPositionStart = a.e.getAdjustedPosition(positionStart);

        // Update the item count, then determine the number of positions to remove.
        final int totalItemCount = a.f.getItemCount();
        // As with inserts, the start above was read from the layout before this update.
        a.e.setItemCount(totalItemCount);

        // Unlike the insert case, totalItemCount here is the count after removal.
        final boolean doesImpactTail = positionStart + itemCount >= totalItemCount;

        if (MoPubRecyclerAdapter.ContentChangeStrategy.KEEP_ADS_FIXED == a.i
                || (MoPubRecyclerAdapter.ContentChangeStrategy.INSERT_AT_END == a.i
                        && doesImpactTail)) {
            // If ads should not move, simply notify that the dataset has changed; do not update
            // the stable ad positions.
            // Alternatively, if inserts are to be placed at the end, do not update the positions
            // if the removal reaches the end.
            a.notifyDataSetChanged();
        } else {
            // Otherwise, try to preserve the original position of the content & ads.
            final int originalInsertCount =
                    a.e.getAdjustedCount(totalItemCount + itemCount);

            // Removing at one position repeatedly takes out itemCount consecutive items, since
            // each removal shifts the rest up.
            for (int i = 0; i < itemCount; i++) {
                a.e.removeItem(positionStart);
            }

            final int currentInsertCount =
                    a.e.getAdjustedCount(totalItemCount);
            final int diffInsertCount =
                    originalInsertCount - currentInsertCount;
            final int diffCount = diffInsertCount - itemCount;
            // diffInsertCount is every row that vanished, content and ads; diffCount is the ads
            // among them. E.g. adjusted counts 12 before and 9 after removing 2 items give 3 rows,
            // 1 ad, and a start moved back by 1.
            a.notifyItemRangeRemoved(insertPositionStart - diffCount, diffInsertCount);
        }
    }
}
