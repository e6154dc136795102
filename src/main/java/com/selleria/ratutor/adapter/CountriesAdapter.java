/*
 * Shows country images as rows and forwards a tap on each image to the supplied
 * OnItemClickListener, along with the row position. Each model carries its own image resource and
 * selected flag.
 */
package com.selleria.ratutor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.R;
import com.selleria.ratutor.databinding.CountyLayoutSingleItemBinding;
import com.selleria.ratutor.models.countriesModel.CountriesModel;

import java.util.ArrayList;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesViewHolder> {
    private Context context;
    private ArrayList<CountriesModel> list;
    private OnItemClickListener mOnItemClickListener;

    public CountriesAdapter(Context context, ArrayList<CountriesModel> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public CountriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CountyLayoutSingleItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.county_layout_single_item, parent, false);
        return new CountriesViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(CountriesViewHolder holder, int position) {
        Log.i("TAG", "onBindViewHolder:county name: "+list.get(position).getCountyTitle());
        // Sets the image only for unselected entries; for a selected entry the image view is left
        // as it is.
        if(!list.get(position).isSelected()){
            holder.itemBinding.image1.setImageResource(list.get(position).getImage());
        }
        // Only the image takes the tap, not the whole row, and the listener gets the image view
        // itself with the bound position.
        holder.itemBinding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which the adapter keeps by
        // reference.
        return list.size();
    }

    // here we define our interface method
    public interface OnItemClickListener {
        // it is similar to the onItemClick in ListView
        void onItemClick(View v, int position);
    }
}
