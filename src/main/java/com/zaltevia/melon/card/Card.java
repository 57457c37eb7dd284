/*
 * Base for every list item. It holds the data object, the listener for its actions and the
 * MessageType, whose ordinal the adapter uses as the view type. Subclasses create and fill their
 * own holder type.
 */
package com.zaltevia.melon.card;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseListener;
import app.mvp.MessageType;

public abstract class Card<Data, Manager extends BaseListener, Holder extends RecyclerView.ViewHolder> {

    private Data data;
    private final Manager manager;
    private MessageType type;

    public Card(Data storableModel, Manager manager, MessageType type) {
        this.data = storableModel;
        this.manager = manager;
        this.type = type;
    }

    public Data getData() {
        return data;
    }

    public MessageType getType() {
        return type;
    }

    public Manager getManager() {
        return manager;
    }


    public abstract Holder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(Holder holder);

}
