/*
 * Feeds a RecyclerView from a list of Card objects and hands view creation and binding to the card
 * at each position. View types are MessageType ordinals, so cards of one type share holders. The
 * list changes by a single insert or remove, by full replacement, or by a Realm change set that
 * drives fine-grained notifications.
 */
package com.zaltevia.melon.card;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.MessageType;

import io.realm.OrderedCollectionChangeSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Card> mCards;

    public CardAdapter(List<Card> cards) {
        // The list passed in is kept, not copied, so insertCard and removeCard also change it
        // until clearCards or updateCards swaps in a new ArrayList.
        if (cards != null)
            mCards = cards;
        else throw new RuntimeException("null Cards list");
    }

    public void insertCard(Card card, int position)
    {
        mCards.add(position, card);

        notifyItemInserted(position);
    }

    public void removeCard(int position)
    {
        mCards.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mCards.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mCards.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        mCards.get(position).bindViewHolder(viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Card card : mCards) {
            // The first card whose type matches creates the holder; if no card matches, this
            // throws.
            if (card.getType() == MessageType.values()[viewType]) {
                return card.createViewHolder(parent);
            }
        }

        throw new RuntimeException("No matching card type found");
    }

    public void clearCards()
    {
        mCards = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setCards(Collection<Card> cards) {
        clearCards();
        mCards.addAll(cards);
        notifyDataSetChanged();
    }

    public void updateCards(Collection<Card> cards, OrderedCollectionChangeSet changeSet) {
        if (changeSet == null) {
            setCards(cards);
            return;
        }

        mCards = new ArrayList<>();
        mCards.addAll(cards);

        // Update the UI
        // Note: order is important
        OrderedCollectionChangeSet.Range[] deletions = changeSet.getDeletionRanges();
        // Deletion ranges are walked from last to first so that each start index still points at
        // the right old row. With removals at 0–1 and at 5, removing 5 first leaves rows 0 and 1
        // where they were. After that, insertions and changes use the new positions.
        for (int i = deletions.length - 1; i >= 0; i--) {
            OrderedCollectionChangeSet.Range range = deletions[i];
            notifyItemRangeRemoved(range.startIndex, range.length);
        }

        OrderedCollectionChangeSet.Range[] insertions = changeSet.getInsertionRanges();
        for (OrderedCollectionChangeSet.Range range : insertions) {
            notifyItemRangeInserted(range.startIndex, range.length);
        }

        OrderedCollectionChangeSet.Range[] modifications = changeSet.getChangeRanges();
        for (OrderedCollectionChangeSet.Range range : modifications) {
            notifyItemRangeChanged(range.startIndex, range.length);
        }
    }

    public Card getCard(int position)
    {
        return mCards.get(position);
    }
}
