/*
 * Shows case entries as numbered rows with a title and thumbnail, and hands a tapped case to the
 * hosting context. Row numbers depend on whether the first entry is the introduction, which is
 * never numbered itself. A tap turns the case's workshop data into JSON with Gson. It passes that
 * JSON, the case parser, the displayed title and the case file's absolute path to
 * onCaseClickListener.
 */
package com.selleria.ratutor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.R;
import com.selleria.ratutor.databinding.ItemsItemViewBinding;
import com.selleria.ratutor.models.caseDetails.CaseDetailsModel;
import com.selleria.ratutor.parserEntites.CaseParser;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CaseAdapter extends RecyclerView.Adapter<CaseViewHolder> {
    private Context context;
    private ArrayList<CaseDetailsModel> list;
    private onCaseClickListener mClickListener;
    private static final String TAG = "CaseAdapter";


    public CaseAdapter(ArrayList<CaseDetailsModel> list, Context context) {
        this.list = list;
        this.context = context;
        // The context must implement onCaseClickListener, or this cast throws ClassCastException
        // at construction.
        this.mClickListener=(onCaseClickListener) context;
    }

    @Override
    public CaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemsItemViewBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.items_item_view, parent, false);
        return new CaseViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(CaseViewHolder holder, int position) {
            // Compares case names against the localized introduction string, so the numbering
            // follows the text of the current language.
            if(!list.get(position).getCaseParser().getCase_name().equals(context.getResources().getString(R.string.introduction))) {
                if (position == 0) {
                    holder.itemBinding.workshopTitleTv.setText( "1 - "+list.get(position).getCaseParser().getCase_name());
                } else if (!list.get(0).getCaseParser().getCase_name().equals(context.getResources().getString(R.string.introduction))) {
                    holder.itemBinding.workshopTitleTv.setText( position + 1 + " - " + list.get(position).getCaseParser().getCase_name());
                } else {
                    holder.itemBinding.workshopTitleTv.setText(position + " - " + list.get(position).getCaseParser().getCase_name());
                }
            }else {
                    holder.itemBinding.workshopTitleTv.setText("" + list.get(position).getCaseParser().getCase_name());
                
            }

        Log.i(TAG, "onBindViewHolder: checkPath:"+list.get(position).getCaseFile().getAbsolutePath());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String workshopJson = gson.toJson(list.get(position).getWorkshopParser());
                // Passes the title as shown, number prefix included, rather than the bare case
                // name.
                mClickListener.onCaseClick(list.get(position).getCaseParser(),workshopJson , String.valueOf(holder.itemBinding.workshopTitleTv.getText()),list.get(position).getCaseFile().getAbsolutePath());
            }
        });
        Log.i("TAG", "onBindViewHolder: getCaseThumbnail "+list.get(position).getCaseThumbnail());
        // Any thumbnail other than this one fixed resource URI is center-cropped; for that URI the
        // scale type is left as the view already has it.
        if(!list.get(position).getCaseThumbnail().equals("android.resource://com.ra.tutor/2131165303")) {
            holder.itemBinding.workshopThumbnailImageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Glide loads the thumbnail string as given into the row image, away from the main thread.
        Glide.with(context).load(list.get(position).getCaseThumbnail()).into(holder.itemBinding.workshopThumbnailImageview);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onCaseClickListener{
        void onCaseClick(CaseParser parser,String  workshopJson,String workshopName,String path);
    }

}
