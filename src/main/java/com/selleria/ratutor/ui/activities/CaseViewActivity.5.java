package com.selleria.ratutor.ui.activities;

import android.app.Dialog;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.databinding.QuestionLayoutFourBinding;
import com.selleria.ratutor.models.serieModels.TimeGap;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.models.workshopModels.TextComponent;
import com.selleria.ratutor.parserEntites.CaseParser;
import com.selleria.ratutor.parserEntites.SerieParser;
import com.bumptech.glide.Glide;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen for a case's series list. It reacts to list clicks by filling the image or case views,
 * toggling one of five question dialogs keyed by question type id, and showing time-gap balloons.
 */
public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {

    private Dialog zero_dialog;
    private Dialog one_dialog;
    private Dialog two_dialog;
    private Dialog three_dialog;
    private Dialog four_dialog;
    private QuestionLayoutFourBinding dialogFourBinding;
    private ActivityCaseViewBinding mBinding;
    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    private boolean isSplit;
    private int dragged_position;
    private String dragged_type;
    private boolean isQuestionAlreadyAnswered = false;
    private String replaceLinkTags(String questionText) {
        Log.i("CaseViewActivity", "replaceLinkTags: text:" + questionText);
        String linkString = "<html><head><style type=\"text/css\">body{color:#ffffff;} a{color:#FFD200; text-decoration:none; font-weight:bold;}</style></head><body>" + questionText + "</body></html>";
        // Every list item and the list opening get a 14px break after them, so the rendered list
        // is spaced out. The question variant below does not do this.
        linkString = linkString.replace("</li>", "</li><br style=\"line-height:14px\">");
        linkString = linkString.replace("<ul>", "<ul><br style=\"line-height:14px\">");
        Log.i("CaseViewActivity", "replaceLinkTags: text after:" + linkString);

        // Turn every \u0082...\u0083 marked text into a link to itself
        while (linkString.indexOf("\u0082") > 0) {
            if (linkString.indexOf("\u0082") > 0 && linkString.indexOf("\u0083") > 0) {
                String foundString1 = linkString.substring(linkString.indexOf("\u0082") + 1, linkString.indexOf("\u0083"));
                String replaceString2 = linkString.replace("\u0082" + foundString1 + "\u0083", "<a href=\"" + foundString1 + "\">" + foundString1 + "</a>");
                linkString = replaceString2;
            }
        }
        return linkString;
    }

    private String replaceQuestionLinkTags(String questionText) {
        Log.i("CaseViewActivity", "replaceQuestionLinkTags: text:" + questionText);
        // Same marker handling as replaceLinkTags, but the body text is black instead of white and
        // list markup is left unchanged. Links keep the same yellow, bold, underline-free style.
        String linkString = "<html><head><style type=\"text/css\">body{color:#000000;} a{color:#FFD200; text-decoration:none; font-weight:bold;}</style></head><body>" + questionText + "</body></html>";

        // Turn every \u0082...\u0083 marked text into a link to itself
        while (linkString.indexOf("\u0082") > 0) {
            if (linkString.indexOf("\u0082") > 0 && linkString.indexOf("\u0083") > 0) {
                String foundString1 = linkString.substring(linkString.indexOf("\u0082") + 1, linkString.indexOf("\u0083"));
                String replaceString2 = linkString.replace("\u0082" + foundString1 + "\u0083", "<a href=\"" + foundString1 + "\">" + foundString1 + "</a>");
                linkString = replaceString2;
            }
        }
        return linkString;
    }


    @Override
    public void onSerieImagesClick(int position, SerieParser serieParser, File serieFile, boolean isSplit, boolean upper_split, boolean lower_split) {
        Log.i("CaseViewActivity", "M:M:  onSerieImagesClick");
        // Every list callback stores the split flags it receives. The latest click therefore
        // decides the split state used by the views it fills.
        this.isSplit = isSplit;
        this.upper_split = upper_split;
        this.lower_split = lower_split;
        setSerieImages_DataonViews(position, serieParser, serieFile);
        // Make the next question after the clicked item clickable
        while (position < serieWithoutIntroList.size()) {
            position++;
            if (position < serieWithoutIntroList.size() - 1 && serieWithoutIntroList.get(position).isQuestion()) {
                serieWithoutIntroList.get(position).setClickable(true);
                break;
            }
        }
    }


    @Override
    public void onSerieCaseDetail(CaseParser caseParser, File serieFile, boolean isSplit, boolean upper_split, boolean lower_split) {
        Log.i("CaseViewActivity", "M:M:  onSerieCaseDetail");
        this.isSplit = isSplit;
        this.upper_split = upper_split;
        this.lower_split = lower_split;
        setSerieWithoutIntro_Case_DataonViews(caseParser);
    }


    @Override
    public void onSerieQuestionClick(int last_selected_position, int question_position, Question question, boolean isSplit, boolean upper_split, boolean lower_split) {
        Log.i("CaseViewActivity", "onClick:onClick1 onSerieQuestionClick:");
        this.isSplit = isSplit;
        this.upper_split = upper_split;
        this.lower_split = lower_split;
        Log.i("CaseViewActivity", "onSerieWithoutIntroQuestionClick: position:" + question_position + "\n" +
                "question:" + question.getType().getId());
        // A question type id works as a toggle for its own dialog: if that dialog is showing it is
        // dismissed, otherwise it is opened. All other question dialogs are then dismissed, so at
        // most one is open at a time. An id other than "0" to "4" changes nothing, apart from
        // storing the split flags above.
        switch (question.getType().getId()) {
            case "0":
                if (zero_dialog != null) {
                    if (zero_dialog.isShowing())
                        zero_dialog.dismiss();
                    else
                        showQuestion_zero_Dialog(last_selected_position, question_position, question);
                } else {
                    showQuestion_zero_Dialog(last_selected_position, question_position, question);
                }
                if (one_dialog != null) {
                    if (one_dialog.isShowing())
                        one_dialog.dismiss();
                }
                if (two_dialog != null) {
                    if (two_dialog.isShowing())
                        two_dialog.dismiss();
                }
                if (three_dialog != null) {
                    if (three_dialog.isShowing())
                        three_dialog.dismiss();
                }
                if (four_dialog != null) {
                    if (four_dialog.isShowing())
                        four_dialog.dismiss();
                }
                break;
            case "1":
                if (one_dialog != null) {
                    if (one_dialog.isShowing())
                        one_dialog.dismiss();
                    else
                        showQuestion_one_Dialog(last_selected_position, question_position, question);
                } else {
                    showQuestion_one_Dialog(last_selected_position, question_position, question);
                }
                if (zero_dialog != null) {
                    if (zero_dialog.isShowing())
                        zero_dialog.dismiss();
                }
                if (two_dialog != null) {
                    if (two_dialog.isShowing())
                        two_dialog.dismiss();
                }
                if (three_dialog != null) {
                    if (three_dialog.isShowing())
                        three_dialog.dismiss();
                }
                if (four_dialog != null) {
                    if (four_dialog.isShowing())
                        four_dialog.dismiss();
                }
                break;
            case "2":
                if (two_dialog != null) {
                    if (two_dialog.isShowing())
                        two_dialog.dismiss();
                    else
                        showQuestion_two_Dialog(last_selected_position, question_position, question);
                } else {
                    showQuestion_two_Dialog(last_selected_position, question_position, question);
                }
                if (zero_dialog != null) {
                    if (zero_dialog.isShowing())
                        zero_dialog.dismiss();
                }
                if (one_dialog != null) {
                    if (one_dialog.isShowing())
                        one_dialog.dismiss();
                }
                if (three_dialog != null) {
                    if (three_dialog.isShowing())
                        three_dialog.dismiss();
                }
                if (four_dialog != null) {
                    if (four_dialog.isShowing())
                        four_dialog.dismiss();
                }
                break;
            case "3":
                if (three_dialog != null) {
                    if (three_dialog.isShowing())
                        three_dialog.dismiss();
                    else
                        showQuestion_three_Dialog(last_selected_position, question_position, question);
                } else {
                    showQuestion_three_Dialog(last_selected_position, question_position, question);
                }
                if (zero_dialog != null) {
                    if (zero_dialog.isShowing())
                        zero_dialog.dismiss();
                }
                if (one_dialog != null) {
                    if (one_dialog.isShowing())
                        one_dialog.dismiss();
                }
                if (two_dialog != null) {
                    if (two_dialog.isShowing())
                        two_dialog.dismiss();
                }
                if (four_dialog != null) {
                    if (four_dialog.isShowing())
                        four_dialog.dismiss();
                }
                break;
            case "4":
                if (four_dialog != null) {
                    if (four_dialog.isShowing())
                        four_dialog.dismiss();
                    else
                        showQuestion_four_Dialog(last_selected_position, question_position, question);
                } else {
                    showQuestion_four_Dialog(last_selected_position, question_position, question);
                }
                if (zero_dialog != null) {
                    if (zero_dialog.isShowing())
                        zero_dialog.dismiss();
                }
                if (one_dialog != null) {
                    if (one_dialog.isShowing())
                        one_dialog.dismiss();
                }
                if (two_dialog != null) {
                    if (two_dialog.isShowing())
                        two_dialog.dismiss();
                }
                if (three_dialog != null) {
                    if (three_dialog.isShowing())
                        three_dialog.dismiss();
                }
                break;
        }
    }


    boolean upper_split;

    boolean lower_split;

    /**
     * The series and file chosen for the type-four question. They are set only by
     * onSerieWithoutIntroFourClick, and stay null until a thumbnail is picked.
     */
    private SerieParser dialog_four_SerieParser = null;

    private File selected_serie_file;

    @Override
    public void onSerieWithoutIntroFourClick(File serieFile, SerieParser serieParser, String thumbail, boolean isSplit, boolean upper_split, boolean lower_split) {
        this.isSplit = isSplit;
        this.upper_split = upper_split;
        this.lower_split = lower_split;
        Log.i("CaseViewActivity", "onSerieWithoutIntroFourClick: thumbnail:" + thumbail + "--IsQuestionAlreadyAnswered:" + isQuestionAlreadyAnswered);
        // A thumbnail selection is recorded only while dialog four's layout exists and its
        // question is still unanswered. After an answer, further clicks leave the stored parser,
        // file and thumbnail unchanged.
        if (dialogFourBinding != null && !isQuestionAlreadyAnswered) {
            dialog_four_SerieParser = serieParser;
            selected_serie_file = serieFile;
            Glide.with(this).load(thumbail).into(dialogFourBinding.serieThumbnailImageview);
        }

    }

    @Override
    public void onSerieTimeGapClick(int position, View itemView, TextComponent textComponent, TimeGap time_data) {
        if (textComponent.getText() != null) {
            // get screen size
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            // itemView is expected to lie inside one of the recycler view's item views. The
            // containing item supplies the x offset used for the arrow.
            View layout = mBinding.serieWithoutIntroRecyclerview.getLayoutManager().findContainingItemView(itemView);
            // The arrow points at the horizontal centre of the tapped item. The item's x offset
            // inside the list plus half its width, with integer halving, gives that point. For
            // example, x = 300 and width 201 give 300 + 100 = 400.
            float startPosition = layout.getX() + (itemView.getWidth() / 2);
            // The balloon arrow position is a fraction of the screen width. For example, 400 /
            // 1080 ≈ 0.37, which puts the arrow about a third of the way across.
            float arrowPosition = (startPosition) / width;
            Balloon balloon = new Balloon.Builder(this)
                    .setLayout(R.layout.timegap_info_layout)
                    .setArrowSize_2(15)
                    .setBackgroundColor_2(ContextCompat.getColor(this, R.color.bg_color))
                    .setArrowColor_2(ContextCompat.getColor(this, R.color.bg_color))
                    .setArrowOrientation_2(ArrowOrientation.BOTTOM)
                    .setArrowPositionRules_2(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowPosition_2(arrowPosition)
                    .setBalloonAnimation_2(BalloonAnimation.FADE)
                    .build();
            balloon.showAlignTop(mBinding.serieWithoutIntroRecyclerview);
            balloon.show(mBinding.serieWithoutIntroRecyclerview);
            View view = balloon.getContentView();
            TextView snapTv = view.findViewById(R.id.timegap_tv);
            // The time-gap text arrives as HTML. It is flattened to plain text, and trim drops the
            // whitespace and line breaks the conversion can leave at either end.
            Spanned sp = Html.fromHtml(textComponent.getText(), Html.FROM_HTML_MODE_COMPACT);
            String text = sp.toString().trim();
            snapTv.setText(text);
        }

    }

    @Override
    public void onSerieDragListner(int position, String type) {
        // Only the most recent drag is kept; each call overwrites the previous position and type.
        dragged_position = position;
        dragged_type = type;
    }

}
