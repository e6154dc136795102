/*
 * Holds one row view for a list that mixes three row layouts, with one constructor for each
 * generated binding. Each constructor stores only the binding it receives, so the other two fields
 * stay null. Code that binds data must read the field that matches the constructor used for that
 * row's view type.
 */
package com.selleria.ratutor.viewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.databinding.SerieTimegapLayoutBinding;
import com.selleria.ratutor.databinding.SerieWithoutIntroMultilayoutBinding;
import com.selleria.ratutor.databinding.SerieWithoutIntroSinglelayoutBinding;

public class SerieImageViewHolder extends RecyclerView.ViewHolder {

    public SerieWithoutIntroSinglelayoutBinding itemBindingSingle;
    public SerieWithoutIntroMultilayoutBinding itemBindingMulti;
    public SerieTimegapLayoutBinding itemBindingTimeGap;


    public SerieImageViewHolder(SerieWithoutIntroSinglelayoutBinding itemView) {
        super(itemView.getRoot());
        itemBindingSingle = itemView;
    }
    public SerieImageViewHolder(SerieWithoutIntroMultilayoutBinding itemView) {
        super(itemView.getRoot());
        itemBindingMulti = itemView;
    }
    public SerieImageViewHolder(SerieTimegapLayoutBinding itemView) {
        super(itemView.getRoot());
        itemBindingTimeGap = itemView;
    }
}
