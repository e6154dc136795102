/*
 * Holds the inflated country row binding so CountriesAdapter can set its image view and listen for
 * taps on it.
 */
package com.selleria.ratutor.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.databinding.CountyLayoutSingleItemBinding;

class CountriesViewHolder extends RecyclerView.ViewHolder {
    CountyLayoutSingleItemBinding itemBinding;
    public CountriesViewHolder(CountyLayoutSingleItemBinding itemView) {
        super(itemView.getRoot());
        this.itemBinding=itemView;
    }
}
