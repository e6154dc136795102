/*
 * Wraps one inflated workshop row and keeps its data binding, so ItemsAdapter can reach the row's
 * views by field.
 */
package com.selleria.ratutor.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.databinding.ItemsItemViewBinding;

class Items_ViewHolder extends RecyclerView.ViewHolder {
    ItemsItemViewBinding itemBinding;
    public Items_ViewHolder(ItemsItemViewBinding itemView) {
        super(itemView.getRoot());
        itemBinding=itemView;

    }
}
