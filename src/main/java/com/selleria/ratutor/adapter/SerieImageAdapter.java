/*
 * Shows a series as a RecyclerView list whose rows use one of three layouts: multi, single or time
 * gap. Each row model carries the state that binding reads, such as thumbnail, type, clickable,
 * question and the upper and lower split flags. Binding locks the rows that follow an unanswered
 * required question. When the properties string holds the feedback marker, binding also gates the
 * next row and the summary row on collected questions. Clicks, long-press drags and drops go to
 * the hosting Context through SerieClickInterface. rowIndex, LAST_SELECTED_POSITION and showSplit
 * are shared by every method, and each change ends in notifyDataSetChanged so that all rows redraw
 * from that state.
 */
package com.selleria.ratutor.adapter;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.R;
import com.selleria.ratutor.databinding.SerieTimegapLayoutBinding;
import com.selleria.ratutor.databinding.SerieWithoutIntroMultilayoutBinding;
import com.selleria.ratutor.databinding.SerieWithoutIntroSinglelayoutBinding;
import com.selleria.ratutor.models.serieModels.TimeGap;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.models.workshopModels.TextComponent;
import com.selleria.ratutor.parserEntites.CaseParser;
import com.selleria.ratutor.parserEntites.SerieParser;
import com.selleria.ratutor.viewHolder.SerieImageViewHolder;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * The adapter keeps no copy of the list. It changes the caller's model objects in place while
 * binding and handling events, so the caller sees every change to type, thumbnail, clickable and
 * the split flags.
 */
public class SerieImageAdapter extends RecyclerView.Adapter<SerieImageViewHolder> {
    private static final String TAG = "SerieImageAdapter";
    /**
     * Position of the highlighted row, compared with the bound position to choose the overlay. A
     * click, a long-press drag, a time gap click (which moves it to the row after the gap),
     * updateBackgroundView and selectSerieOnDismiss_OK all set it. It starts at 0, so the first
     * row is drawn as selected before any input.
     */
    private int rowIndex = 0;
    private Context context;
    private ArrayList<SerieWithoutIntroModel> list;
    /**
     * Question rows collected while binding in feedback-at-end mode. Every bind of a question row
     * appends it again, and nothing here removes entries. The summary logic reads the size of this
     * list and the answer flag of each entry.
     */
    private ArrayList<SerieWithoutIntroModel> questionList = new ArrayList<>();
    /**
     * Searched with contains() for the feedback marker on every bind, so it must not be null.
     */
    private String properties;
    private SerieClickInterface mSerieClick;
    private String showAnswerFeedbackAtEnd_string = "ShowAnswersFeedbackAtEnd";
    /**
     * Last non-question row the user opened. It is handed to onSerieQuestionClick so the host
     * knows which row was active before a question was tapped.
     */
    private int LAST_SELECTED_POSITION = 0;
    /**
     * Split mode flag, set only through updateBackgroundView. While it is true, a click on a multi
     * or single row does nothing and a long press starts a drag. Binding then draws the upper or
     * lower half overlay from each row's split flags.
     */
    private boolean showSplit = false;

    /**
     * Callbacks the hosting Context must implement. Every user action in this adapter ends in one
     * or more of these calls.
     */
    public interface SerieClickInterface {
        void onSerieDragListner(int selectedPosition, String type);

        /**
         * Gets the row position, its SerieParser and file, plus the split mode and that row's
         * upper and lower flags. The click paths always pass false for all three flags, and only
         * dropListener passes real values.
         */
        void onSerieImagesClick(int selectedPosition, SerieParser serieParser, File mFileManager, boolean showSplit,
                                boolean upperSplit, boolean lowerSplit);

        /**
         * The TextComponent is the first one in the row's parser list, or a new empty instance
         * when that list is empty.
         */
        void onSerieTimeGapClick(int rowIndex, View view, TextComponent textComponent, TimeGap gap);

        void onSerieCaseDetail(CaseParser caseParser, File caseParserfile, boolean showSplit,
                               boolean upperSplit, boolean lowerSplit);

        /**
         * Gets the previously opened non-question row and the tapped question's own position.
         */
        void onSerieQuestionClick(int lastSelectedPosition, int position, Question question, boolean showSplit, boolean upperSplit, boolean lowersplit);

        void onSerieWithoutIntroFourClick(File file, SerieParser serieParser, String thumbnail, boolean showSplit, boolean upperSplit, boolean lowersplit);

    }


    // Constructor of our adapter
    public SerieImageAdapter(Context context, ArrayList<SerieWithoutIntroModel> list, String properties) {

        this.context = context;
        this.list = list;
        this.properties = properties;
        // The Context must implement SerieClickInterface. Otherwise this cast throws
        // ClassCastException while the adapter is being built.
        this.mSerieClick = (SerieClickInterface) context;
        Log.i(TAG, "onBindViewHolder: workshopParser:" + properties);
    }



    /**
     * Handles a drop on the upper or bottom half. The half's flag moves to the target row, so at
     * most one row keeps it. selectedSeriePosition must be a valid index even when the list is
     * empty, because it is read after the loops.
     */
    public void dropListener(int selectedSeriePosition, String listener, String dragged_type) {
        Log.i(TAG, "dropListener:xxx dropListener: " + listener + " --> Selected Position" + selectedSeriePosition);
        // Time gap drags are not applied. The user only sees a toast, yet the list is still
        // rebound below.
        if(!dragged_type.equals("timegap")){
            if (listener.equals("upper")) {

                boolean fleg = false;
                // Worked example: in three rows where only row 0 has the upper flag, a drop on row
                // 2 clears row 0 and sets fleg. At position 2, the last index, fleg makes row 2
                // take the flag. If no row had the flag, the else-if at the last index sets it
                // instead. If the last row is the target and already holds the flag, it is cleared
                // and then set again, so it keeps the flag.
                for (int position = 0; position < list.size(); position++) {
                    list.get(position).setLower_split(list.get(position).isLower_split());
                    Log.i(TAG, "dropListener: position:  upperSplit:" + position + "-->" + list.get(position).isUpper_split());
                    if (list.get(position).isUpper_split()) {
                        Log.i(TAG, "dropListener: position for loop:" + position + "-->" + selectedSeriePosition);
                        list.get(position).setUpper_split(false);
                        fleg = true;
                    } else if (position == list.size() - 1) {
                        list.get(selectedSeriePosition).setUpper_split(true);
                    }
                    if (position == list.size() - 1 && fleg) {
                        list.get(selectedSeriePosition).setUpper_split(true);
                    }
                }

            } else if (listener.equals("bottom")) {
                // The same flag move as the upper branch, applied to the lower split flag.
                boolean fleg = false;
                for (int position = 0; position < list.size(); position++) {
                    list.get(position).setUpper_split(list.get(position).isUpper_split());
                    Log.i(TAG, "dropListener: position:  lowerSplit:" + position + "-->" + list.get(position).isLower_split());
                    if (list.get(position).isLower_split()) {
                        Log.i(TAG, "dropListener: position for loop:" + position + "-->" + selectedSeriePosition);
                        list.get(position).setLower_split(false);
                        fleg = true;
                    } else if (position == list.size() - 1) {
                        list.get(selectedSeriePosition).setLower_split(true);
                    }
                    if (position == list.size() - 1 && fleg) {
                        list.get(selectedSeriePosition).setLower_split(true);
                    }
                }

            }
            // After the flag has moved, the target row opens with the current split mode and its
            // new flags. A case parser takes priority over the serie parser.
            if (list.get(selectedSeriePosition).getCaseParser() != null) {
                Log.i("TAG", "onClickNotQuestion: single case detail");
                mSerieClick.onSerieCaseDetail(list.get(selectedSeriePosition).getCaseParser(), list.get(selectedSeriePosition).getSerieFile(), showSplit, list.get(selectedSeriePosition).isUpper_split(), list.get(selectedSeriePosition).isLower_split());
            } else {
                Log.i("TAG", "onClickNotQuestion: single serie detail");
                mSerieClick.onSerieImagesClick(selectedSeriePosition, list.get(selectedSeriePosition).getSerieParser(), list.get(selectedSeriePosition).getSerieFile(), showSplit, list.get(selectedSeriePosition).isUpper_split(), list.get(selectedSeriePosition).isLower_split());
            }
        }else{
            Toast.makeText(context, "TimeGap Dragged pending", Toast.LENGTH_SHORT).show();
        }
        // Rebinds every row so each overlay reflects the moved flags.
        notifyDataSetChanged();
    }



    // This method returns the view holder for the given view type
    @Override
    public SerieImageViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // viewType comes from getItemViewType. Any value other than the three layout constants,
        // including the -1 it returns for unknown types, reaches the final return null.
        switch (viewType) {
            case SerieWithoutIntroModel.TYPE_LAYOUT_MULTI:
                SerieWithoutIntroMultilayoutBinding multilayoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.serie_without_intro_multilayout, parent, false);
                return new SerieImageViewHolder(multilayoutBinding);
            case SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE:
                SerieWithoutIntroSinglelayoutBinding singlelayoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.serie_without_intro_singlelayout, parent, false);
                return new SerieImageViewHolder(singlelayoutBinding);
            case SerieWithoutIntroModel.TYPE_LAYOUT_TIMEGAP:
                SerieTimegapLayoutBinding serieTimegapLayoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.serie_timegap_layout, parent, false);
                return new SerieImageViewHolder(serieTimegapLayoutBinding);
        }
        return null;
    }

    // This method Used to bind the data
    // to our layout.
    @Override
    public void onBindViewHolder(final SerieImageViewHolder holder, final int position) {

        Log.i(TAG, "onBindViewHolder: holder: properties:" + list.get(position).getThumbnail());


        // Lock the items following an unanswered required question
        if (list.get(position).isQuestion()) {
            if (!list.get(position).getQuestion().isAlreadyAnswered()) {
                // The required flag is a string compared to the exact lowercase literal "true", so
                // "True" or "1" does not lock anything.
                if (list.get(position).getQuestion().getIsrequired().equals("true")) {
                    Log.i(TAG, "onBindViewHolder:mr list size:" + list.size());
                    Log.i(TAG, "onBindViewHolder:mr position:" + position);

                    // A question in the last row has no rows after it, so nothing is locked.
                    if ((position + 1) < list.size()) {

                        int nextPostion = position + 1;
                        // When the next row is not a question, every later row up to the end of
                        // the list is locked, not only those before the next question. Example
                        // with [Q required unanswered, S1, Q2, S2] bound at 0: S1 and S2 become
                        // single-layout placeholders and Q2 becomes unclickable. When the next row
                        // is itself a question, only that question is disabled.
                        if (!list.get(nextPostion).isQuestion()) {
                            for (int i = nextPostion; i < list.size() ; i++) {
                                if(!list.get(i).isQuestion()){

                                    // Fixed app resource URI, stored as a string and loaded by
                                    // Glide in place of the row's own thumbnail.
                                    Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165446");

                                    list.get(i).setThumbnail(String.valueOf(uri));
                                    // This only changes the model. getItemViewType reads the new
                                    // type the next time the row is bound, so a multi row is shown
                                    // with the single layout from then on.
                                    list.get(i).setType(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE);
                                    list.get(i).setClickable(false);
                                    Log.i(TAG, "onBindViewHolder:www: " + list.get(position).isClickable() + "-->oid:" + list.get(position).getSerieParser().getSerie_oid());
                                }else{
                                    list.get(i).setClickable(false);
                                }
                            }
                        } else {
                            list.get(nextPostion).setClickable(false);
                        }

                    }


                }

            } else {

                // Unlocking restores the saved permanent type and thumbnail. This undoes the swap
                // above, so permanent_type and permanent_thumbnail must hold the row's real
                // values. It stops at a later unanswered required question that locks the rows
                // after it.
                int nextPostion = position + 1;
                // The answered question re-enables the rows that follow it. Rows that are not
                // questions get their saved type and thumbnail back and become clickable.
                if (nextPostion < list.size()) {
                    if (!list.get(nextPostion).isQuestion()) {
                        for (int i = nextPostion; i < list.size() ; i++) {
                            if(!list.get(i).isQuestion()){
                                list.get(i).setType(list.get(i).getPermanent_type());
                                list.get(i).setThumbnail(list.get(i).getPermanent_thumbnail());
                                list.get(i).setClickable(true);
                            } else if (!list.get(i).getQuestion().isAlreadyAnswered() && list.get(i).getQuestion().getIsrequired().equals("true") && (i + 1) < list.size() && !list.get(i + 1).isQuestion()) {
                                break;
                            }

                        }
                    } else {
                        // When the next row is a question, only that question is re-enabled and
                        // its thumbnail is left unchanged.
                        list.get(nextPostion).setClickable(true);
                    }

                }
            }
        }

        if (properties.contains(showAnswerFeedbackAtEnd_string)) {
            Log.i(TAG, "onBindViewHolder: holder: if properties contains");
            // add ans feedback question to list and at end it tell which question is answerd
            if (list.get(position).getQuestion() != null) {
                // Adds the row on every bind, so the size of questionList grows with binds as well
                // as with distinct questions.
                questionList.add(list.get(position));
                // With more than one collected question, an unanswered one locks the row right
                // after it. The loop writes the same values each time. A question in the last row
                // has no row after it to lock.
                if (!list.get(position).getQuestion().isAlreadyAnswered() && (position + 1) < list.size()) {
                    for (int i = 0; i < questionList.size(); i++) {
                        if (i != questionList.size() - 1) {
                            // Fixed app resource URI that is written as the locked thumbnail of
                            // the next row.
                            Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165447");
                            list.get(position + 1).setThumbnail(String.valueOf(uri));
                            list.get(position + 1).setClickable(false);
                        }
                    }
                }
            } else if (list.get(position).isSummry_block()) {
                // Each pass first locks the summary row and then unlocks it only if that entry is
                // answered, so the result follows the last collected question. With [Q1 answered,
                // Q2 unanswered], pass 0 unlocks the row and pass 1 locks it again. If
                // questionList is empty, the row is left as it was.
                for (int i = 0; i < questionList.size(); i++) {
                    Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165447");
                    list.get(position).setClickable(false);

                    list.get(position).setThumbnail(String.valueOf(uri));
                    if (questionList.get(i).getQuestion().isAlreadyAnswered()) {
                        Uri summaryUri = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                        list.get(position).setClickable(true);
                        list.get(position).setThumbnail(String.valueOf(summaryUri));
                    }
                }
            }
        }

        switch (holder.getItemViewType()) {
            case SerieWithoutIntroModel.TYPE_LAYOUT_MULTI:
                // Keeps this holder out of the recycled pool. The listeners below capture this
                // bind's position and the binding of this holder.
                holder.setIsRecyclable(false);
                SerieWithoutIntroMultilayoutBinding itemBindingMulti = holder.itemBindingMulti;
                // The thumbnail is a string, either the row's own value or a resource URI set by
                // the lock logic, and Glide loads it as given.
                Glide.with(context).load(list.get(position).getThumbnail()).into(itemBindingMulti.serieThumbImage);
                itemBindingMulti.serieItemLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored in split mode, where a long press starts a drag
                        // instead, and on rows the lock logic made unclickable.
                        if (!showSplit) {
                            Log.i(TAG, "onDrag:xxx onTouch if ");
                            // if click is enable
                            if (list.get(position).isClickable()) {
                                // A question tap reports the previous LAST_SELECTED_POSITION. A
                                // non-question tap first makes itself the last selected row, then
                                // opens its detail, and then also sends
                                // onSerieWithoutIntroFourClick with the same file, parser and
                                // thumbnail.
                                if (list.get(position).isQuestion()) {
                                    //show tooltip
                                    Log.i(TAG, "showTooltip: lastSelectedPosition: adapter:" + LAST_SELECTED_POSITION);
                                    mSerieClick.onSerieQuestionClick(LAST_SELECTED_POSITION, position, list.get(position).getQuestion(), false, false, false);
                                } else {
                                    LAST_SELECTED_POSITION = position;
                                    if (list.get(position).getCaseParser() != null) {
                                        Log.i("TAG", "PPPP: onClickNotQuestion: multi case prser");
                                        mSerieClick.onSerieCaseDetail(list.get(position).getCaseParser(), list.get(position).getSerieFile(), false, false, false);
                                    } else {
                                        Log.i("TAG", "PPPP: onClickNotQuestion: multi serie parser");
                                        mSerieClick.onSerieImagesClick(position, list.get(position).getSerieParser(), list.get(position).getSerieFile(), false, false, false);
                                    }
                                    mSerieClick.onSerieWithoutIntroFourClick(list.get(position).getSerieFile(), list.get(position).getSerieParser(), list.get(position).getThumbnail(), false, false, false);
                                }
                                // The highlight moves to the tapped row, including question rows,
                                // and every row is rebound to redraw overlays and re-run the lock
                                // checks.
                                rowIndex = position;
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                itemBindingMulti.serieItemLayout.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(final View v) {
                        // Only in split mode: both halves flash white, and after 300 ms on the
                        // main looper they hide and a drag starts. The drag carries empty ClipData
                        // with the view as local state. The host is told the position and "multi"
                        // so that a later dropListener call knows the source.
                        if (showSplit) {
                            itemBindingMulti.includLayout.upperView.setVisibility(View.VISIBLE);
                            itemBindingMulti.includLayout.lowerView.setVisibility(View.VISIBLE);
                            itemBindingMulti.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            itemBindingMulti.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    itemBindingMulti.includLayout.upperView.setVisibility(View.INVISIBLE);
                                    itemBindingMulti.includLayout.lowerView.setVisibility(View.INVISIBLE);
                                    ClipData clipData = ClipData.newPlainText("", "");
                                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                    v.startDragAndDrop(clipData, shadowBuilder, v, 0);
                                    LAST_SELECTED_POSITION = position;
                                    rowIndex = position;
                                    mSerieClick.onSerieDragListner(position, "multi");
                                }
                            }, 300);
                        }
                        // Returning false leaves the press unconsumed. A click that follows on
                        // release finds showSplit true and returns at once.
                        return false;
                    }
                });
                // Overlay rules for the highlighted row. In split mode the upper flag shows only
                // the top half in yellow, while the lower flag shows both halves with the bottom
                // in yellow and the top dimmed. If both flags are set, the lower one is applied
                // last and wins. Outside split mode both halves are yellow.
                if (rowIndex == position) {
                    Log.i(TAG, "onBindViewHolder: check: equal if ");
                    if (showSplit) {
                        Log.i(TAG, "onBindViewHolder: check: show Split if position:" + position + "\nisUpper_split:" + list.get(position).isUpper_split() + "\nisLower_split:" + list.get(position).isLower_split() + "\n");
                        if (list.get(position).isUpper_split()) {
                            itemBindingMulti.includLayout.upperView.setVisibility(View.VISIBLE);
                            itemBindingMulti.includLayout.lowerView.setVisibility(View.INVISIBLE);
                            itemBindingMulti.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                            itemBindingMulti.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                        }
                        if (list.get(position).isLower_split()) {
                            itemBindingMulti.includLayout.upperView.setVisibility(View.VISIBLE);
                            itemBindingMulti.includLayout.lowerView.setVisibility(View.VISIBLE);
                            itemBindingMulti.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                            itemBindingMulti.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                        }
                    } else {
                        Log.i(TAG, "onBindViewHolder: check: show split else  ");
                        itemBindingMulti.includLayout.upperView.setVisibility(View.VISIBLE);
                        itemBindingMulti.includLayout.lowerView.setVisibility(View.VISIBLE);
                        itemBindingMulti.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                        itemBindingMulti.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                    }

                } else {
                    // Rows that are not highlighted show their split flags the same way in split
                    // mode. Outside split mode both overlay views are GONE.
                    if (showSplit) {
                        if (list.get(position).isUpper_split()) {
                            itemBindingMulti.includLayout.upperView.setVisibility(View.VISIBLE);
                            itemBindingMulti.includLayout.lowerView.setVisibility(View.INVISIBLE);
                            itemBindingMulti.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                            itemBindingMulti.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));

                        }
                        if (list.get(position).isLower_split()) {
                            itemBindingMulti.includLayout.upperView.setVisibility(View.VISIBLE);
                            itemBindingMulti.includLayout.lowerView.setVisibility(View.VISIBLE);
                            itemBindingMulti.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                            itemBindingMulti.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                        }
                    } else {

                        itemBindingMulti.includLayout.upperView.setVisibility(View.GONE);
                        itemBindingMulti.includLayout.lowerView.setVisibility(View.GONE);
                        itemBindingMulti.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                        itemBindingMulti.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                    }
                }

                break;

            case SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE:

                // The single layout repeats the multi row's locking of recycling, thumbnail load,
                // click routing, drag and overlay rules, using the single binding's views.
                holder.setIsRecyclable(false);
                final SerieWithoutIntroSinglelayoutBinding itemBindingSingle = holder.itemBindingSingle;

                Glide.with(context).load(list.get(position).getThumbnail()).into(itemBindingSingle.serieThumbImage);

                Log.i(TAG, "onBindViewHolder: holder: path in case:" + list.get(position).getThumbnail());

                // Same routing as the multi row: question rows report LAST_SELECTED_POSITION, and
                // other rows update it, open their detail and then send
                // onSerieWithoutIntroFourClick.
                itemBindingSingle.serieItemLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!showSplit) {
                            Log.i(TAG, "onDrag:xxx onTouch if ");
                            // if click is enable
                            if (list.get(position).isClickable()) {

                                if (list.get(position).isQuestion()) {
                                    //show tooltip
                                    Log.i(TAG, "showTooltip: lastSelectedPosition: adapter:" + LAST_SELECTED_POSITION);
                                    mSerieClick.onSerieQuestionClick(LAST_SELECTED_POSITION, position, list.get(position).getQuestion(), false, false, false);
                                } else {
                                    LAST_SELECTED_POSITION = position;

                                    Log.i(TAG, "onClick: serie:File: single layout thumbnail" + list.get(position).getThumbnail());
                                    if (list.get(position).getCaseParser() != null) {
                                        Log.i("TAG", "PPPP: onClickNotQuestion: single case prser");
                                        mSerieClick.onSerieCaseDetail(list.get(position).getCaseParser(), list.get(position).getSerieFile(), false, false, false);
                                    } else {
                                        Log.i("TAG", "PPPP: onClickNotQuestion: single serie prser");
                                        mSerieClick.onSerieImagesClick(position, list.get(position).getSerieParser(), list.get(position).getSerieFile(), false, false, false);
                                    }
                                    mSerieClick.onSerieWithoutIntroFourClick(list.get(position).getSerieFile(), list.get(position).getSerieParser(), list.get(position).getThumbnail(), false, false, false);
                                }
                                rowIndex = position;

                                notifyDataSetChanged();
                            }

                        }
                    }
                });

                // Same 300 ms flash-then-drag as the multi row, except that it reports the type
                // "single" to onSerieDragListner.
                itemBindingSingle.serieItemLayout.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (showSplit) {
                            itemBindingSingle.includLayout.upperView.setVisibility(View.VISIBLE);
                            itemBindingSingle.includLayout.lowerView.setVisibility(View.VISIBLE);
                            itemBindingSingle.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            itemBindingSingle.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    itemBindingSingle.includLayout.upperView.setVisibility(View.INVISIBLE);
                                    itemBindingSingle.includLayout.lowerView.setVisibility(View.INVISIBLE);
                                    ClipData clipData = ClipData.newPlainText("", "");
                                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                    v.startDragAndDrop(clipData, shadowBuilder, v, 0);
                                    LAST_SELECTED_POSITION = position;
                                    rowIndex = position;
                                    mSerieClick.onSerieDragListner(position, "single");
                                }
                            }, 300);
                        }
                        return false;
                    }
                });


                // Same overlay rules as the multi row: split flags in split mode, and outside it
                // yellow for the highlighted row and GONE for the others.
                if (rowIndex == position) {
                    Log.i(TAG, "onBindViewHolder: check: equal if ");
                    if (showSplit) {
                        Log.i(TAG, "onBindViewHolder: check: show Split if position:" + position + "\nisUpper_split:" + list.get(position).isUpper_split() + "\nisLower_split:" + list.get(position).isLower_split() + "\n");
                        if (list.get(position).isUpper_split()) {
                            itemBindingSingle.includLayout.upperView.setVisibility(View.VISIBLE);
                            itemBindingSingle.includLayout.lowerView.setVisibility(View.INVISIBLE);
                            itemBindingSingle.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                            itemBindingSingle.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                        }
                        if (list.get(position).isLower_split()) {
                            itemBindingSingle.includLayout.upperView.setVisibility(View.VISIBLE);
                            itemBindingSingle.includLayout.lowerView.setVisibility(View.VISIBLE);
                            itemBindingSingle.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                            itemBindingSingle.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                        }
                    } else {
                        Log.i(TAG, "onBindViewHolder: check: show split else  ");
                        itemBindingSingle.includLayout.upperView.setVisibility(View.VISIBLE);
                        itemBindingSingle.includLayout.lowerView.setVisibility(View.VISIBLE);
                        itemBindingSingle.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                        itemBindingSingle.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                    }

                } else {
                    if (showSplit) {
                        if (list.get(position).isUpper_split()) {
                            itemBindingSingle.includLayout.upperView.setVisibility(View.VISIBLE);
                            itemBindingSingle.includLayout.lowerView.setVisibility(View.INVISIBLE);
                            itemBindingSingle.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                            itemBindingSingle.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));

                        }
                        if (list.get(position).isLower_split()) {
                            itemBindingSingle.includLayout.upperView.setVisibility(View.VISIBLE);
                            itemBindingSingle.includLayout.lowerView.setVisibility(View.VISIBLE);
                            itemBindingSingle.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                            itemBindingSingle.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                        }
                    } else {

                        itemBindingSingle.includLayout.upperView.setVisibility(View.GONE);
                        itemBindingSingle.includLayout.lowerView.setVisibility(View.GONE);
                        itemBindingSingle.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                        itemBindingSingle.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                    }
                }

                break;

            case SerieWithoutIntroModel.TYPE_LAYOUT_TIMEGAP:
                //For timegap
                holder.setIsRecyclable(false);

                final SerieTimegapLayoutBinding itemBindingTimeGap = holder.itemBindingTimeGap;

                // Without a TimeGap the row keeps the inflated layout's defaults and gets no click
                // listener.
                if (list.get(position).getSerieParser().getTimeGap() != null) {
                    final TimeGap timeGap = list.get(position).getSerieParser().getTimeGap();
                    // Direction is matched without regard to case against string resources. The
                    // delimiter direction shows its image and hides the title. Forward and reverse
                    // pick an image and build a title from value and unit.
                    if (timeGap.getDirection().equalsIgnoreCase(context.getString(R.string.delimeter))) {
                        Glide.with(context).load(R.drawable.offsetdelimeter_timegap).into(itemBindingTimeGap.serieThumbImage);
                        itemBindingTimeGap.titleTv.setVisibility(View.GONE);

                    } else if (timeGap.getDirection().equalsIgnoreCase(context.getString(R.string.forward))) {
                        Glide.with(context).load(R.drawable.offsetforward_timegap).into(itemBindingTimeGap.serieThumbImage);

                        // Forward units are matched against fixed English words, while the reverse
                        // branch below matches against string resources. A unit that matches none
                        // of them leaves the title unchanged.
                        if (timeGap.getUnit().contains("Week")) {
                            // The value must parse as an int, or parseInt throws
                            // NumberFormatException. The same number picks the plural form and
                            // fills it. For example, value "2" with unit "Week" yields the Week
                            // plural for 2, followed by a space and the laterr string.
                            String sRet = context.getResources().getQuantityString(R.plurals.Week,
                                    Integer.parseInt(timeGap.getValue()),
                                    Integer.parseInt(timeGap.getValue()));
                            itemBindingTimeGap.titleTv.setText(sRet + " " + context.getResources().getString(R.string.laterr));

                        } else if (timeGap.getUnit().contains("Day")) {
                            String sRet = context.getResources().getQuantityString(R.plurals.Day,
                                    Integer.parseInt(timeGap.getValue()),
                                    Integer.parseInt(timeGap.getValue()));
                            itemBindingTimeGap.titleTv.setText(sRet + " " + context.getResources().getString(R.string.laterr));

                        } else if (timeGap.getUnit().contains("Month")) {
                            String sRet = context.getResources().getQuantityString(R.plurals.Month,
                                    Integer.parseInt(timeGap.getValue()),
                                    Integer.parseInt(timeGap.getValue()));
                            itemBindingTimeGap.titleTv.setText(sRet + " " + context.getResources().getString(R.string.laterr));

                        } else if (timeGap.getUnit().contains("Hour")) {
                            String sRet = context.getResources().getQuantityString(R.plurals.Hour,
                                    Integer.parseInt(timeGap.getValue()),
                                    Integer.parseInt(timeGap.getValue()));
                            itemBindingTimeGap.titleTv.setText(sRet + " " + context.getResources().getString(R.string.laterr));

                        }

                    } else if (timeGap.getDirection().equalsIgnoreCase(context.getString(R.string.reverse))) {
                        Glide.with(context).load(R.drawable.offsetbackward_timegap).into(itemBindingTimeGap.serieThumbImage);
                        // Like the forward branch, but units are matched through string resources
                        // and the earlier string is appended.
                        if (timeGap.getUnit().contains(context.getResources().getString(R.string.week))) {
                            String sRet = context.getResources().getQuantityString(R.plurals.Week,
                                    Integer.parseInt(timeGap.getValue()),
                                    Integer.parseInt(timeGap.getValue()));
                            itemBindingTimeGap.titleTv.setText(sRet + " " + context.getResources().getString(R.string.earlier));
                        } else if (timeGap.getUnit().contains(context.getResources().getString(R.string.day))) {

                            String sRet = context.getResources().getQuantityString(R.plurals.Day,
                                    Integer.parseInt(timeGap.getValue()),
                                    Integer.parseInt(timeGap.getValue()));
                            itemBindingTimeGap.titleTv.setText(sRet + " " + context.getResources().getString(R.string.earlier));
                        } else if (timeGap.getUnit().contains(context.getResources().getString(R.string.month))) {
                            String sRet = context.getResources().getQuantityString(R.plurals.Month,
                                    Integer.parseInt(timeGap.getValue()),
                                    Integer.parseInt(timeGap.getValue()));
                            itemBindingTimeGap.titleTv.setText(sRet + " " + context.getResources().getString(R.string.earlier));
                        } else if (timeGap.getUnit().contains(context.getResources().getString(R.string.hour))) {
                            String sRet = context.getResources().getQuantityString(R.plurals.Hour,
                                    Integer.parseInt(timeGap.getValue()),
                                    Integer.parseInt(timeGap.getValue()));
                            itemBindingTimeGap.titleTv.setText(sRet + " " + context.getResources().getString(R.string.earlier));

                        }
                    }

                    // Visibility of text symbol
                    if (list.get(position).getSerieParser().getTimeGap().getContent() != null) {
                        Log.i(TAG, "onBindViewHolder: timegap:if");
                        itemBindingTimeGap.textSymbolImageview.setVisibility(View.VISIBLE);
                    } else {
                        Log.i(TAG, "onBindViewHolder: timegap:else");
                        itemBindingTimeGap.textSymbolImageview.setVisibility(View.GONE);

                    }

                    // A tap always reports the time gap first. Outside split mode it then opens
                    // the row after the gap as if that row had been tapped and moves the highlight
                    // there. Reading position + 1 without a bound check means a time gap row must
                    // be followed by another row. The clickable flag of the row after the gap is
                    // not checked.
                    itemBindingTimeGap.serieItemLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {


                            if (list.get(position).getSerieParser().getTextComponentList().size() > 0) {
                                Log.i(TAG, "timagapClick: if  textComponentList size > 0");
                                mSerieClick.onSerieTimeGapClick(position, holder.itemView, list.get(position).getSerieParser().getTextComponentList().get(0), list.get(position).getSerieParser().getTimeGap());
                            } else {
                                Log.i(TAG, "timagapClick: else  textComponentList size < 0");
                                mSerieClick.onSerieTimeGapClick(position, holder.itemView, new TextComponent(), list.get(position).getSerieParser().getTimeGap());
                            }
                            Log.i(TAG, "timagapClick:  showSplit:" + showSplit);


                            if (!showSplit) {
                                if (list.get(position + 1).isQuestion()) {
                                    Log.i(TAG, "timagapClick: if  position + 1 isQuestion");
                                    mSerieClick.onSerieQuestionClick(LAST_SELECTED_POSITION, position + 1, list.get(position + 1).getQuestion(), false, false, false);
                                } else {
                                    Log.i(TAG, "timagapClick: else  position + 1 is not Question");

                                    if (list.get(position + 1).getCaseParser() != null) {
                                        Log.i("TAG", "onClickNotQuestion: single case detail");
                                        mSerieClick.onSerieCaseDetail(list.get(position + 1).getCaseParser(), list.get(position + 1).getSerieFile(), false, false, false);
                                    } else {
                                        // Here onSerieWithoutIntroFourClick comes before
                                        // onSerieImagesClick, the reverse of the order used by the
                                        // multi and single click paths.
                                        mSerieClick.onSerieWithoutIntroFourClick(list.get(position + 1).getSerieFile(), list.get(position + 1).getSerieParser(), list.get(position + 1).getThumbnail(), false, false, false);
                                        Log.i(TAG, "timagapClick: single serie detail");
                                        mSerieClick.onSerieImagesClick(position + 1, list.get(position + 1).getSerieParser(), list.get(position + 1).getSerieFile(), false, false, false);
                                    }
                                }
                                // The highlight goes to the row after the gap, not to the gap
                                // itself.
                                rowIndex = position + 1;
                                notifyDataSetChanged();
                            }
                        }
                    });

                    // A time gap row draws split halves only when it is highlighted and not in
                    // split mode. Every other case hides both views.
                    if (rowIndex == position) {
                        Log.i(TAG, "onBindViewHolder: check split: if rowIndex == position" + rowIndex + "==" + position);

                        if (!showSplit) {
                            if (list.get(position).isUpper_split()) {
                                itemBindingTimeGap.includLayout.upperView.setVisibility(View.VISIBLE);
                                itemBindingTimeGap.includLayout.lowerView.setVisibility(View.INVISIBLE);
                                itemBindingTimeGap.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                                itemBindingTimeGap.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                            }

                            if (list.get(position).isLower_split()) {
                                itemBindingTimeGap.includLayout.upperView.setVisibility(View.VISIBLE);
                                itemBindingTimeGap.includLayout.lowerView.setVisibility(View.VISIBLE);
                                itemBindingTimeGap.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
                                itemBindingTimeGap.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                            }
                        }

                    } else {
                        Log.i(TAG, "onBindViewHolder: check split: else rowIndex == position" + rowIndex + "==" + position);
                        itemBindingTimeGap.includLayout.upperView.setVisibility(View.GONE);
                        itemBindingTimeGap.includLayout.lowerView.setVisibility(View.GONE);
                        itemBindingTimeGap.includLayout.upperView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));
                        itemBindingTimeGap.includLayout.lowerView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_transparent));

                    }
                }
                break;
        }

    }

    /**
     * Turns split mode on or off and highlights selectedPosition, which must be a valid index.
     * Split mode sets the upper flag and clears the lower one, and leaving it does the opposite.
     * Flags on other rows are left alone for dropListener's loop to find and move. Example:
     * updateBackgroundView(3, true) leaves row 3 with upper true and lower false.
     */
    public void updateBackgroundView(int selectedPosition, boolean showSplit) {
        Log.i(TAG, "onBindViewHolder: showSplit:  selectedPosition:" + selectedPosition + "  showSplit:" + showSplit);
        rowIndex = selectedPosition;
        this.showSplit = showSplit;
        if (showSplit) {
            list.get(selectedPosition).setUpper_split(true);
            list.get(selectedPosition).setLower_split(false);
        } else {
            list.get(selectedPosition).setUpper_split(false);
            list.get(selectedPosition).setLower_split(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the row's current type field, which the lock and unlock logic can change, so one
        // row may switch between single and multi holders over time.
        switch (list.get(position).type) {
            case SerieWithoutIntroModel.TYPE_LAYOUT_MULTI:
                return SerieWithoutIntroModel.TYPE_LAYOUT_MULTI;
            case SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE:
                return SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE;
            case SerieWithoutIntroModel.TYPE_LAYOUT_TIMEGAP:
                return SerieWithoutIntroModel.TYPE_LAYOUT_TIMEGAP;
            default:
                return -1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the default RecyclerView id, so rows have no stable ids.
        return super.getItemId(position);
    }

    // This Method returns the size of the Array List
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Opens the row at last_position exactly as a tap would, but only if it is clickable.
     * LAST_SELECTED_POSITION is updated even when it is not. simple_position is only logged.
     */
    public void selectSerieOnDismiss_OK(int last_position, int simple_position) {
        LAST_SELECTED_POSITION = last_position;
        Log.i(TAG, "selectSerieOnDismiss_OK: last position:" + last_position + " simpleposition:" + simple_position);
        if (list.get(last_position).isClickable()) {
            Log.i("TAG", "onClickNotQuestion: multi serie detail");
            Log.i(TAG, "onClick: serie:File: multi layout thumbnail" + list.get(simple_position).getThumbnail());
            // onSerieWithoutIntroFourClick is sent before the detail callback, the same order as
            // the time gap path.
            mSerieClick.onSerieWithoutIntroFourClick(list.get(last_position).getSerieFile(), list.get(last_position).getSerieParser(), list.get(last_position).getThumbnail(), false, false, false);
            if (list.get(last_position).getCaseParser() != null) {
                Log.i("TAG", "onClickNotQuestion: single case detail");
                mSerieClick.onSerieCaseDetail(list.get(last_position).getCaseParser(), list.get(last_position).getSerieFile(), false, false, false);
            } else {
                Log.i("TAG", "onClickNotQuestion: single serie detail");
                mSerieClick.onSerieImagesClick(last_position, list.get(last_position).getSerieParser(), list.get(last_position).getSerieFile(), false, false, false);
            }
            // Highlights the opened row and rebinds the list, only on the clickable path.
            rowIndex = last_position;
            notifyDataSetChanged();
        }
    }
}
