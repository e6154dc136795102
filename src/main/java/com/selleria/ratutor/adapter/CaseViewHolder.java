/*
 * Holds the inflated case row binding so CaseAdapter can set the title and thumbnail and attach
 * the click handler.
 */
package com.selleria.ratutor.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.databinding.ItemsItemViewBinding;

class CaseViewHolder extends RecyclerView.ViewHolder {
    ItemsItemViewBinding itemBinding;
    public CaseViewHolder(ItemsItemViewBinding itemView) {
        super(itemView.getRoot());
        this.itemBinding=itemView;
    }
}
