/*
 * Lists a question's answers as tappable rows where any number of them can be checked. Each bind
 * sorts the question's own answer list by numeric position, so row indexes and getItemCount follow
 * that order. A tap flips the answer's selected flag, shows or hides the check mark and reports
 * the change to the MultiAnswerCallback. Once the question is answered, rows stop responding and
 * show the stored selection, with correct answers in black and the rest in the disabled color.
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

public class AnswerAdapterMulti extends RecyclerView.Adapter<AnswerViewHolderMulti> {
    private static final String TAG = "AnswerAdapterSingle";

    /**
     * Owns the answer list that the rows read and whose selected flags taps change in place.
     */
    private Question question;
    private Context context;
    private MultiAnswerCallback mAnswerCallBack;

    public AnswerAdapterMulti(Question question, Context context, MultiAnswerCallback mAnswerCallBack) {
        this.question = question;
        this.context = context;
        this.mAnswerCallBack = mAnswerCallBack;
    }

    @Override
    public AnswerViewHolderMulti onCreateViewHolder(ViewGroup parent, int viewType) {
        AnswerSingleItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.answer_single_item, parent, false);
        return new AnswerViewHolderMulti(itemBinding);
    }

    @Override
    public void onBindViewHolder(AnswerViewHolderMulti holder, int position) {
        ArrayList<Answer> answerArrayList = question.getAnswerArrayList();
        // Sorts in place on every bind, and getPosition must hold an integer string or parseInt
        // throws. Positions "3" and "1" give 3 - 1 = 2, so "1" comes first.
        Collections.sort(answerArrayList, new Comparator<Answer>() {
            @Override
            public int compare(Answer o1, Answer o2) {
                return Integer.parseInt(o1.getPosition())-Integer.parseInt(o2.getPosition());
            }
        });
        // Renders the HTML answer text and keeps only its trimmed plain string.
        holder.itemBinding.answerTv.setText(Html.fromHtml(answerArrayList.get(position).getText(),Html.FROM_HTML_MODE_COMPACT).toString().trim());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerArrayList.get(position).isAnswerSelected()) {
                    answerArrayList.get(position).setAnswerSelected(false);
                    holder.itemBinding.checkImageview.setVisibility(View.GONE);
                    // The action is "remove" when unchecking and "Add" when checking, in those
                    // exact cases.
                    mAnswerCallBack.onMultiAnswerSelect("remove", position, answerArrayList.get(position));
                } else {
                    answerArrayList.get(position).setAnswerSelected(true);
                    holder.itemBinding.checkImageview.setVisibility(View.VISIBLE);
                    mAnswerCallBack.onMultiAnswerSelect("Add", position, answerArrayList.get(position));
                }

            }
        });
        // Turns off the taps that the listener above enabled, and shows the saved selection
        // instead.
        if(question.isAlreadyAnswered()) {
            holder.itemView.setClickable(false);
            if(question.getAnswerArrayList().get(position).isAnswerSelected()){
                holder.itemBinding.checkImageview.setVisibility(View.VISIBLE);
            }else {
                holder.itemBinding.checkImageview.setVisibility(View.GONE);
            }
            Log.i(TAG, "onBindViewHolderxxxyyy: arrylist oid:" + answerArrayList.get(position).getOid());
            Log.i(TAG, "onBindViewHolderxxxyyy: answer_oid:" + question.getAnswer_oid());
            // Only the exact string "true" counts as right; any other value, such as "TRUE", gets
            // the disabled color.
            if (answerArrayList.get(position).getRight().equals("true")) {
                holder.itemBinding.answerTv.setTextColor(ContextCompat.getColor(context,R.color.black));
            } else {
                holder.itemBinding.answerTv.setTextColor(ContextCompat.getColor(context,R.color.disable_color));
            }
        } else {
            // A rebound or recycled row shows this answer's own selection, not the last one's.
            holder.itemBinding.checkImageview.setVisibility(answerArrayList.get(position).isAnswerSelected() ? View.VISIBLE : View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        return question.getAnswerArrayList().size();
    }

    /**
     * Called on every tap with the row index and the answer whose flag was just changed.
     */
    public interface MultiAnswerCallback {
        void onMultiAnswerSelect(String action,int position,Answer answer);
    }
}
