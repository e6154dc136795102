/*
 * Holds the inflated answer row binding so the multi-choice adapter can reach its text view and
 * check mark image.
 */
package com.selleria.ratutor.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.databinding.AnswerSingleItemBinding;

class AnswerViewHolderMulti extends RecyclerView.ViewHolder {
    AnswerSingleItemBinding itemBinding;
    public AnswerViewHolderMulti(AnswerSingleItemBinding itemView) {
        super(itemView.getRoot());
        this.itemBinding=itemView;
    }
}
