/*
 * Fills a list with answer strings, one row per answer, showing each stored HTML string as plain
 * trimmed text in the row's answer_tv.
 */
package com.selleria.ratutor.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selleria.ratutor.R;

import java.util.List;

public class Question_Three_AnswerAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final List<String> answers;

    public Question_Three_AnswerAdapter(Activity context, List<String> answers) {
        super(context, R.layout.question_three_answer_layout, answers);
        this.context = context;
        this.answers = answers;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call; the recycled view passed in is not reused.
        View rowView = inflater.inflate(R.layout.question_three_answer_layout, null, true);
        TextView txtTitle = rowView.findViewById(R.id.answer_tv);
        String htmlString = answers.get(position);

        // Calling toString on the parsed HTML drops all styling spans and keeps only the text.
        // trim then removes any trailing newline left by block tags, so "<p>Yes</p>" shows as
        // "Yes".
        txtTitle.setText(Html.fromHtml(htmlString,Html.FROM_HTML_MODE_COMPACT).toString().trim());
        return rowView;
    }
}
