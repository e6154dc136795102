/*
 * Lists a question's answers as rows where one of them can be picked. Each bind sorts the
 * question's answer list by numeric position. A tap reports the answer to the
 * SingleAnswerCallback, records its index in lastIndex and rebinds every row, so only that row
 * shows the check mark. Once the question is answered, rows stop responding and the check marks
 * follow each answer's stored selected flag. Only the answer whose oid matches the question's
 * answer oid then stays black.
 */
package com.selleria.ratutor.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.R;
import com.selleria.ratutor.databinding.AnswerSingleItemBinding;
import com.selleria.ratutor.models.workshopModels.Answer;
import com.selleria.ratutor.models.workshopModels.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AnswerAdapterSingle extends RecyclerView.Adapter<AnswerViewHolderSingle> {

    private final Context context;
    private static final String TAG = "AnswerAdapterSingle";
    private final Question question;
    private final AnswerAdapterSingle.SingleAnswerCallback mAnswerCallBack;
    /**
     * Index of the row last tapped. The value -1 means none, so no check mark shows until a tap.
     */
    private int lastIndex = -1;

    public AnswerAdapterSingle(Question question, Context context, AnswerAdapterSingle.SingleAnswerCallback mAnswerCallBack) {
        Log.i(TAG, "AnswerAdapter: " + question.getAnswerArrayList().size());
        this.question = question;
        this.context = context;
        this.mAnswerCallBack = mAnswerCallBack;
    }

    @Override
    public AnswerViewHolderSingle onCreateViewHolder(ViewGroup parent, int viewType) {
        AnswerSingleItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.answer_single_item, parent, false);
        return new AnswerViewHolderSingle(itemBinding);
    }

    @Override
    public void onBindViewHolder(AnswerViewHolderSingle holder, int position) {
        Log.i(TAG, "showQuestionDialog one: question oid: adapter" + question.getOid());
        ArrayList<Answer> answerArrayList = question.getAnswerArrayList();
        // Sorts the shared list in place on each bind, and a non-integer position string makes
        // parseInt throw. Positions "2" and "5" give -3, so "2" sorts first.
        Collections.sort(answerArrayList, new Comparator<Answer>() {
            @Override
            public int compare(Answer o1, Answer o2) {
                return Integer.parseInt(o1.getPosition())-Integer.parseInt(o2.getPosition());
            }
        });
        holder.itemBinding.answerTv.setText(Html.fromHtml(answerArrayList.get(position).getText(),Html.FROM_HTML_MODE_COMPACT).toString().trim());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnswerCallBack.onSingleAnswerSelect(position, answerArrayList.get(position));
                lastIndex = position;
                // Rebinding all rows clears the check mark from the row tapped before.
                notifyDataSetChanged();
            }
        });
        // After setOnClickListener, which makes the row clickable again.
        if(question.isAlreadyAnswered()) {
            holder.itemView.setClickable(false);
        }else {
            holder.itemView.setClickable(true);
        }
        // Shows the check only on the tapped row; for an answered question the block below
        // overrides this.
        if (position == lastIndex) {
            holder.itemBinding.checkImageview.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.checkImageview.setVisibility(View.GONE);
        }
        if(question.isAlreadyAnswered()) {
                    if(question.getAnswerArrayList().get(position).isAnswerSelected()){
                        holder.itemBinding.checkImageview.setVisibility(View.VISIBLE);
                    }else{
                        holder.itemBinding.checkImageview.setVisibility(View.GONE);
                    }
                    // Compares oids with equals, so a null oid on the row's answer throws, while a
                    // null answer oid on the question just leaves the row disabled.
                    if (answerArrayList.get(position).getOid().equals(
                            question.getAnswer_oid())) {
                        holder.itemBinding.answerTv.setTextColor(ContextCompat.getColor(context,R.color.black));
                    } else {
                        holder.itemBinding.answerTv.setTextColor(ContextCompat.getColor(context,R.color.disable_color));
                    }
        }

    }
    @Override
    public int getItemCount() {
        return question.getAnswerArrayList().size();
    }

    /**
     * Receives the tapped row index and its answer; nothing here changes the answer's selected
     * flag.
     */
    public interface SingleAnswerCallback {
        void onSingleAnswerSelect(int position, Answer answer);
    }

}
