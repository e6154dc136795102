package com.selleria.ratutor.ui.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.entities.QuestionSingle;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.databinding.QuestionLayoutFourBinding;
import com.selleria.ratutor.models.serieModels.Image;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.parserEntites.SerieParser;
import com.selleria.ratutor.parserEntites.WorkshopParser;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that lists a case's series and opens question dialogs. It receives the strip's item
 * clicks as the SerieImageAdapter click target.
 */
public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {
    private ActivityCaseViewBinding mBinding;
    private WorkshopParser workshopParser;
    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    private Dialog four_dialog;
    private QuestionLayoutFourBinding dialogFourBinding;
    private int topMargin;
    /**
     * dX and dY hold the offset between the dragged view's position and the raw touch point at
     * ACTION_DOWN. Adding that offset on each move keeps the grab point under the finger.
     */
    private float dX;
    private float dY;
    /**
     * Null means no series has been picked for the open dialog. In immediate-feedback mode, OK
     * shows a toast and does nothing while this is null.
     */
    private SerieParser dialog_four_SerieParser = null;
    private File selected_serie_file;
    /**
     * Mirrors the question's answered state when the dialog opens, and is set true once an answer
     * is stored.
     */
    private boolean isQuestionAlreadyAnswered = false;
    private BerlinViewModel mBerlinViewModel;
    /**
     * Read only inside the delayed runnable below, as it stands 300 ms after OK is pressed.
     */
    private List<QuestionSingle> questionSingles;
    private SerieImageAdapter serieImageAdapter;

    // Shows the dialog where a series has to be picked as the answer, and handles that answer.
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void showQuestion_four_Dialog(int last_selected_position, int question_position, Question question) {
        four_dialog = new Dialog(CaseViewActivity.this);
        four_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        four_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        four_dialog.setContentView(R.layout.question_layout_four);
        // The binding's root replaces the layout set just above, so the views shown are the
        // binding's views.
        dialogFourBinding = QuestionLayoutFourBinding.inflate(LayoutInflater.from(this));
        four_dialog.setContentView(dialogFourBinding.getRoot());
        Log.i("CaseViewActivity", "showQuestion_four_Dialog: show for dialog");
        // toString() drops the HTML spans, so only the plain, trimmed text of the question
        // appears.
        dialogFourBinding.questionTitleTv.setText(Html.fromHtml(question.getText(), Html.FROM_HTML_MODE_COMPACT).toString().trim());

        Log.i("CaseViewActivity", "showQuestion_four_Dialog: isAlreadyAnswered:" + question.isAlreadyAnswered());
        // An answered question reopens read-only: OK is disabled and greyed, and the earlier
        // selected thumbnail is shown.
        if (question.isAlreadyAnswered()) {
            isQuestionAlreadyAnswered = true;
            dialogFourBinding.okTv.setEnabled(false);
            dialogFourBinding.okTv.setTextColor(ContextCompat.getColor(this, R.color.disable_color));
            Glide.with(this)
                    .load(question.getSelected_thumbnail())
                    .into(dialogFourBinding.serieThumbnailImageview);
            dialogFourBinding.tvCorrectSerie.setVisibility(View.VISIBLE);
        } else {
            isQuestionAlreadyAnswered = false;
            dialogFourBinding.tvCorrectSerie.setVisibility(View.GONE);
            dialogFourBinding.okTv.setEnabled(true);
            dialogFourBinding.okTv.setTextColor(ContextCompat.getColor(this, R.color.enable_color));
        }


        // The window size and position below are applied after show(). They use the toolbar and
        // strip heights as laid out at that moment.
        four_dialog.show();


        // Feedback on opening appears only in immediate-feedback mode and only for an answered
        // question. Null or empty feedback content hides the panel.
        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")
                && question.isAlreadyAnswered()) {

            if (!question.isAnsweredCorrect()) {
                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {

                    dialogFourBinding.feedbackLayout.setVisibility(View.VISIBLE);
                    dialogFourBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                    // Content goes through replaceQuestionLinkTags before loading. A null base URL
                    // means relative links have no file location to resolve against.
                    dialogFourBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);

                } else {
                    dialogFourBinding.feedbackLayout.setVisibility(View.GONE);
                }

            } else {
                Log.i("CaseViewActivity", "showQuestion_four_Dialog: answer: correct:"
                        + (question.getCorrectAnswer() != null ? question.getCorrectAnswer().getContent() : null));
                if (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())) {
                    dialogFourBinding.feedbackLayout.setVisibility(View.VISIBLE);

                    dialogFourBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                    dialogFourBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getCorrectAnswer().getContent()), "text/html", "utf-8", null);
                } else {
                    dialogFourBinding.feedbackLayout.setVisibility(View.GONE);
                }
            }
        }


        Window window = four_dialog.getWindow();
        window.getDecorView().setTop(76);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog window to the activity. The
        // toolbar and series strip stay usable while the dialog is open.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        layoutParams.gravity = Gravity.TOP;
        // Gravity TOP plus a y offset of the toolbar height places the dialog just under the
        // toolbar. The offset is 0 if the toolbar has no height yet.
        topMargin = mBinding.toolbarLayout.getHeight();
        layoutParams.y = topMargin;
        window.setAttributes(layoutParams);

        Point point = getDisplayDimensions(this);

        // Fills the band between toolbar and strip. For example, display 2000 high, toolbar 150
        // and strip 300 give a height of 1550, with full display width.
        window.setLayout(point.x - 0 - 0,
                point.y - topMargin - mBinding.serieWithoutIntroRecyclerview.getHeight());

        // Lets the dialog content be dragged around.
        dialogFourBinding.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true on ACTION_DOWN is what makes the later MOVE events arrive. Other
                // actions return false and fall through.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float newY = event.getRawY() + dY;
                        view.setY(newY);
                        view.setX(event.getRawX() + dX);
                        break;
                    case MotionEvent.ACTION_UP:
                        return true;
                    default:
                        return false;
                }
                return true;
            }
        });


        dialogFourBinding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back handler runs before dismiss, with the same positions OK passes to it.
                back_OK_ButtonQuestionDialogClick(last_selected_position, question_position);
                four_dialog.dismiss();
            }
        });

        dialogFourBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An answered question is never graded again; OK only closes the dialog.
                if (question.isAlreadyAnswered()) {
                    four_dialog.dismiss();
                } else {
                    // Immediate feedback is checked first, so it wins if both properties are set.
                    // With neither property, no grading happens here, but storing below still runs
                    // when a series file is set.
                    if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")) {
                        Log.i("CaseViewActivity", "onClick: cc: if");
                        // Returning here leaves the dialog open, and nothing is stored or redrawn.
                        if (dialog_four_SerieParser != null) {
                            // Correct only when the picked series oid equals the answer string
                            // exactly, including case.
                            if (dialog_four_SerieParser.getSerie_oid().equals(question.getAnswer())) {
                                Log.i("CaseViewActivity", "onClick:four true answer");
                                question.setAnsweredCorrect(true);
                                Uri tick = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                // The strip entry and the question get the same tick or cross URI,
                                // so both show the result.
                                serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(tick));
                                question.setAnswered_thubnail(String.valueOf(tick));
                            } else {
                                Log.i("CaseViewActivity", "onClick:four wrong answer");
                                question.setAnsweredCorrect(false);
                                Log.i("CaseViewActivity", "onClickok: incorrect");
                                Uri cross = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(cross));
                                question.setAnswered_thubnail(String.valueOf(cross));
                            }
                        } else {
                            Toast.makeText(CaseViewActivity.this, "" + getString(R.string.select_perspective_serie_first), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (workshopParser.getProperties().contains("ShowAnswersFeedbackAtEnd")) {
                        Log.i("CaseViewActivity", "onClick: cc: else if");
                        // End-of-feedback mode: collect every list entry that carries a question.
                        ArrayList<SerieWithoutIntroModel> questionList = new ArrayList<>();
                        for (int i = 0; i < serieWithoutIntroList.size(); i++) {
                            if (serieWithoutIntroList.get(i).getQuestion() != null) {
                                Log.i("CaseViewActivity", "onClick:one " + serieWithoutIntroList.get(i).getQuestion().getOid() + "--->pos--" + i + "---question position:" + question_position);
                                questionList.add(serieWithoutIntroList.get(i));
                            }
                        }
                        Log.i("CaseViewActivity", "onClick:one questionList:" + questionList.size());
                        // With no question entries, a toast is shown and nothing is graded or
                        // stored in this branch.
                        if (questionList.size() > 0) {
                            for (int m = 0; m < questionList.size(); m++) {
                                // Every entry except the last stores this question as answered
                                // under the neutral "box" thumbnail, which hides the result. The
                                // last entry schedules the reveal instead.
                                if (m != questionList.size() - 1) {
                                    Uri box = Uri.parse("android.resource://com.selleria.ratutor/2131165444");


                                    if (dialog_four_SerieParser.getSerie_oid().equals(question.getAnswer())) {
                                        Log.i("CaseViewActivity", "onClickok: correct answer");

                                        question.setAnsweredCorrect(true);
                                    } else {
                                        question.setAnsweredCorrect(false);
                                        Log.i("CaseViewActivity", "onClickok: incorrect");

                                    }

                                    question.setAlreadyAnswered(true);
                                    serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(box));
                                    question.setAnswered_thubnail(String.valueOf(box));
                                    // Integer.parseInt throws NumberFormatException if the oid is
                                    // not numeric.
                                    QuestionSingle questionSingle = new QuestionSingle(Integer.parseInt(question.getOid()), question);

                                    mBerlinViewModel.insertQuestion(questionSingle);
                                } else {
                                    Log.i("CaseViewActivity", "onClick:one last question:" + questionList.get(m).getQuestion().getOid());

                                    int finalM = m;

                                    // Runs on the main thread after 300 ms and uses
                                    // questionSingles as it is then.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.i("CaseViewActivity", "onClick:one  questionSingleList else:" + questionSingles.size());
                                            // Once the last question's oid appears among the
                                            // stored records, every strip entry with a stored
                                            // record gets a tick or cross from its stored
                                            // isAnsweredCorrect. The record is then updated.
                                            for (int x = 0; x < questionSingles.size(); x++) {
                                                Log.i("CaseViewActivity", "onClick:one databaseQuestions: :" + questionSingles.get(x).getQuestion_oid());
                                                if (questionSingles.get(x).getQuestion_oid() ==
                                                        Integer.parseInt(questionList.get(finalM).getQuestion().getOid())) {
                                                    Log.i("CaseViewActivity", "onClick:one exist :" + questionList.get(finalM).getQuestion().getOid());
                                                    for (int k = 0; k < serieWithoutIntroList.size(); k++) {
                                                        if (serieWithoutIntroList.get(k).getQuestion() != null) {
                                                            for (int l = 0; l < questionSingles.size(); l++) {
                                                                if (Integer.parseInt(serieWithoutIntroList.get(k).getQuestion().getOid()) == questionSingles.get(l).getQuestion_oid()) {
                                                                    Log.i("CaseViewActivity", "onClick:one if serielist oid:" + serieWithoutIntroList.get(k).getQuestion().getOid() + "--> database oid:" + questionSingles.get(x).getQuestion_oid());

                                                                    if (questionSingles.get(l).getQuestion().isAnsweredCorrect()) {
                                                                        Uri tick = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                                                        serieWithoutIntroList.get(k).setThumbnail(String.valueOf(tick));
                                                                        questionSingles.get(l).getQuestion().setAnswered_thubnail(String.valueOf(tick));
                                                                    } else {
                                                                        Uri cross = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                                                        serieWithoutIntroList.get(k).setThumbnail(String.valueOf(cross));
                                                                        questionSingles.get(l).getQuestion().setAnswered_thubnail(String.valueOf(cross));
                                                                    }
                                                                    QuestionSingle question = questionSingles.get(l);
                                                                    mBerlinViewModel.updateQuestion(question);
                                                                    serieImageAdapter.notifyDataSetChanged();

                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }, 300);
                                }
                            }
                        } else {
                            Toast.makeText(CaseViewActivity.this, "" + getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Feedback follows whether the pick matches the answer, whichever content
                    // exists. If neither correct nor incorrect content exists, the dialog closes
                    // at once.
                    if ((question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) ||
                            (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent()))) {
                        if (!dialog_four_SerieParser.getSerie_oid().equals(question.getAnswer())) {
                            if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {
                                dialogFourBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                dialogFourBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                dialogFourBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);
                                // Scrolls to the bottom after layout so the newly shown feedback
                                // is in view. The listener stays registered, so every later layout
                                // pass scrolls down again.
                                dialogFourBinding.scrollview.getViewTreeObserver()
                                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                // post() waits until the current layout pass ends,
                                                // so the scroll range includes the loaded feedback.
                                                dialogFourBinding.scrollview.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        dialogFourBinding.scrollview.fullScroll(View.FOCUS_DOWN);
                                                    }
                                                });
                                            }
                                        });
                            } else {
                                dialogFourBinding.feedbackLayout.setVisibility(View.GONE);
                            }

                        } else {
                            if (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())) {
                                dialogFourBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                dialogFourBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                dialogFourBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getCorrectAnswer().getContent()), "text/html", "utf-8", null);
                                dialogFourBinding.scrollview.getViewTreeObserver()
                                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                dialogFourBinding.scrollview.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        dialogFourBinding.scrollview.fullScroll(View.FOCUS_DOWN);
                                                    }
                                                });
                                            }
                                        });

                            } else {
                                dialogFourBinding.feedbackLayout.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        four_dialog.dismiss();
                    }
                    // Storing the answer and redrawing the strip happen only when a series file
                    // has been selected.
                    if (selected_serie_file != null) {
                        Log.i("CaseViewActivity", "onClick: cc: second if");
                        File parent = selected_serie_file.getParentFile();
                        Log.i("CaseViewActivity", "onClick:four question serie: " + question.getAnswer());
                        Log.i("CaseViewActivity", "onClick:four   selected serieFile: " + selected_serie_file.getAbsolutePath());
                        Log.i("CaseViewActivity", "onClick:four   selected parentFile: " + parent.getAbsolutePath());

                        // The answer folder sits under the selected file's parent. For example,
                        // /data/case/S1 with answer "S2" gives /data/case/S2, and the file read is
                        // /data/case/S2/Serie.xml.
                        File selected_serie_folder = new File(parent.getAbsolutePath() + "/" + question.getAnswer());

                        File currentSerieFile = new File(parent.getAbsolutePath() + "/" + question.getAnswer() + "/Serie.xml");
                        Log.i("CaseViewActivity", "onClick: currentSerieFile:" + currentSerieFile.getAbsolutePath());

                        SerieParser serieSerieParser = parseSerie(currentSerieFile);
                        isQuestionAlreadyAnswered = true;


                        dialogFourBinding.okTv.setEnabled(true);

                        // The thumbnail is the image whose name matches the poster's end name.
                        // Filename "a.jpg" gives <folder>/Thumb_a.jpg. If several images match,
                        // the last one wins.
                        String imageName = serieSerieParser.getmPosterImage().getEndName();
                        Log.i("CaseViewActivity", "Case:aabb:parseSerieXML: imagename:" + imageName);



                        if (serieSerieParser.getImageArrayList() != null) {
                            Log.i("CaseViewActivity", "Case:aabb:parseSerieXML: images not null");

                            for (int j = 0; j < serieSerieParser.getImageArrayList().size(); j++) {
                                if (imageName.equals(((Image) serieSerieParser.getImageArrayList().get(j)).getName())) {
                                    String lastName = ((Image) serieSerieParser.getImageArrayList().get(j)).getFilename();

                                    Log.i("CaseViewActivity", "Case:aabb:parseSerieXML: lastName:" + lastName);

                                    File imagePath = new File(selected_serie_folder.getAbsolutePath() + "/Thumb_" + lastName);
                                    Log.i("CaseViewActivity", "Case:aabb:parseSerieXML: imagePath:" + imagePath);

                                    question.setSelected_thumbnail(imagePath.getAbsolutePath());

                                }
                            }
                        }
                        // Marks the question answered and stores it under its numeric oid.
                        question.setAlreadyAnswered(true);
                        QuestionSingle questionSingle = new QuestionSingle(Integer.parseInt(question.getOid()), question);

                        mBerlinViewModel.insertQuestion(questionSingle);


                        serieWithoutIntroList.get(question_position).setQuestion(question);
                        serieWithoutIntroList.set(question_position, serieWithoutIntroList.get(question_position));
                        dialogFourBinding.tvCorrectSerie.setVisibility(View.VISIBLE);
                        // A fresh adapter replaces the old one so the strip redraws from the
                        // updated list. Later notifyDataSetChanged calls reach this new adapter
                        // through the field.
                        serieImageAdapter = new SerieImageAdapter(CaseViewActivity.this, serieWithoutIntroList, workshopParser.getProperties());
                        mBinding.serieWithoutIntroRecyclerview.setAdapter(serieImageAdapter);
                        // After 300 ms, unlocks the next question, then runs the back handler and
                        // shows the tooltip.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Makes the next question after this one clickable.
                                for (int i = question_position; i < serieWithoutIntroList.size() - 1; i++) {
                                    if ((question_position + 1) < (serieWithoutIntroList.size() - 1)) {
                                        if (serieWithoutIntroList.get(i + 1).isQuestion()) {
                                            serieWithoutIntroList.get(i + 1).setClickable(true);
                                            break;
                                        }
                                    }
                                }
                                if ((question_position + 1) < (serieWithoutIntroList.size() - 1)) {
                                    // Under the same bound, the following entry's thumbnail goes
                                    // back to its permanent thumbnail.
                                    serieWithoutIntroList.get((question_position + 1)).setThumbnail(serieWithoutIntroList.get((question_position + 1)).getPermanent_thumbnail());
                                }
                                back_OK_ButtonQuestionDialogClick(last_selected_position, question_position);
                                showTooltip(last_selected_position, question_position);
                            }
                        }, 300);
                    }
                }
            }
        });
    }

}
