package com.selleria.ratutor.ui.activities;

import android.app.Dialog;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.Question_Three_AnswerAdapter;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.entities.QuestionSingle;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.databinding.QuestionLayoutThreeBinding;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.parserEntites.WorkshopParser;
import com.selleria.ratutor.projectUtils.Utils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {

    private ActivityCaseViewBinding mBinding;
    private BerlinViewModel mBerlinViewModel;
    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    private SerieImageAdapter serieImageAdapter;
    private WorkshopParser workshopParser;
    private Dialog three_dialog;
    private float dX, dY;
    private int topMargin;
    private List<QuestionSingle> questionSingles;
    /**
     * Opens the answer dialog for the question at question_position in serieWithoutIntroList,
     * which must be a valid index there. last_selected_position is only passed on to
     * back_OK_ButtonQuestionDialogClick and showTooltip.
     */
    private void showQuestion_three_Dialog(final int last_selected_position, final int question_position, final Question question) {
        Log.i("CaseViewActivity", "showQuestionDialog: question id:" + question.getType().getId());
        // A one-element array lets the anonymous listeners below write the entered text, since
        // captured locals must be effectively final.
        final String entered_answered[] = {""};
        // Splits on commas without trimming, so "a, b" gives "a" and " b".
        List<String> answerList = Arrays.asList(question.getAnswer().split(","));

        three_dialog = new Dialog(this);
        three_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        three_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        three_dialog.setCancelable(true);
        three_dialog.setContentView(R.layout.question_layout_three);
        three_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // This content view replaces the one set just above, so all view access goes through
        // dialogBinding.
        QuestionLayoutThreeBinding dialogBinding = QuestionLayoutThreeBinding.inflate(LayoutInflater.from(this));
        three_dialog.setContentView(dialogBinding.getRoot());

        Question_Three_AnswerAdapter answerAdapterThree = new Question_Three_AnswerAdapter(CaseViewActivity.this, answerList);
        dialogBinding.correctAnsweredListview.setAdapter(answerAdapterThree);
          //setting visibility of layouts
        if (question.isAlreadyAnswered()) {
            //already answered
            dialogBinding.okTv.setEnabled(false);
            dialogBinding.okTv.setTextColor(ContextCompat.getColor(this, R.color.disable_color));

            dialogBinding.perviousAnsweredTv.setText(question.getSelected_answer());
            dialogBinding.showAnswerLayout.setVisibility(View.VISIBLE);
            dialogBinding.writeAnswerLayout.setVisibility(View.INVISIBLE);
        } else {
            //not answered yet
            dialogBinding.showAnswerLayout.setVisibility(View.INVISIBLE);
            dialogBinding.writeAnswerLayout.setVisibility(View.VISIBLE);
            dialogBinding.addTextEdittext.requestFocus();  // it will give cursor to edittext for typing answer
            Utils.showKeyboard(this);

            dialogBinding.okTv.setEnabled(true);
            dialogBinding.okTv.setTextColor(ContextCompat.getColor(this, R.color.enable_color));
        }
        dialogBinding.addTextEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        Log.i("CaseViewActivity", "Here you can write the code");
                        // The Done key only records the trimmed text and hides the keyboard. The
                        // answer is submitted only by OK, which reads the field again.
                        entered_answered[0] = dialogBinding.addTextEdittext.getText().toString().trim();
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        dialogBinding.addTextEdittext.clearFocus();
                        Log.i("CaseViewActivity", "onKey:enter: " + entered_answered[0]);
                        return true;
                }
                return false;
            }
        });


        dialogBinding.questionTitleTv.setText(String.valueOf((Html.fromHtml(question.getText(), Html.FROM_HTML_MODE_COMPACT+Html.FROM_HTML_MODE_LEGACY+Html.FROM_HTML_MODE_LEGACY+Html.FROM_HTML_MODE_LEGACY)).toString().trim()));
        three_dialog.show();


        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

        // When the dialog reopens for an answered question, saved feedback is shown only in
        // immediate mode.
        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")) {
            if (question.isAlreadyAnswered()) {
                if (!question.isAnsweredCorrect()) {
                    //question answered but answer was incorrect
                    if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {
                        dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                        dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                        dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);

                    } else
                        dialogBinding.feedbackLayout.setVisibility(View.GONE);

                } else {
                    //question answered and answer was correct
                    if (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())) {
                        dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                        dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                        dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getCorrectAnswer().getContent()), "text/html", "utf-8", null);

                    } else {
                        dialogBinding.feedbackLayout.setVisibility(View.GONE);
                    }


                }

            }
        }



        Window window = three_dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        View decorView = window.getDecorView();
        decorView.setTop(76);

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Touches outside the dialog go on to the activity behind it, so the toolbar and series
        // strip stay usable while the dialog is open.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        params.gravity = Gravity.TOP;
        // The dialog is pinned below the toolbar. The toolbar height is also kept in topMargin for
        // the height calculation below. It reads 0 if the toolbar has not been laid out yet.
        params.y = topMargin = mBinding.toolbarLayout.getHeight();
        window.setAttributes((WindowManager.LayoutParams) params);
        Point screenSizeDialog = getDisplayDimensions(CaseViewActivity.this);

        // The dialog fills the width and the height between the toolbar and the series strip. For
        // example, 1920 - 168 - 240 = 1512 pixels high.
        window.setLayout(screenSizeDialog.x - 0 - 0, screenSizeDialog.y - topMargin - mBinding.serieWithoutIntroRecyclerview.getHeight());

        dialogBinding.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stores the offset between the view and the finger so the view keeps the
                        // same grab point while moving. For example, a view at x 0 touched at raw
                        // x 100 gives dX -100, and moving to 150 puts the view at x 50.
                        dX = view.getX() - motionEvent.getRawX();
                        dY = view.getY() - motionEvent.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        view.setY(motionEvent.getRawY() + dY);
                        view.setX(motionEvent.getRawX() + dX);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;

                    // Returning false for other actions, such as cancel, leaves them unhandled.
                    // DOWN, MOVE and UP return true so the rest of the gesture keeps arriving.
                    default:
                        return false;
                }
                return true;
            }
        });



              /*back button click*/
        dialogBinding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                back_OK_ButtonQuestionDialogClick(last_selected_position, question_position);
                three_dialog.dismiss();
            }
        });
         /*OK button click*/
        dialogBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entered_answered[0] = dialogBinding.addTextEdittext.getText().toString().trim();
                // An answered question is never scored twice; OK just closes the dialog.
                if (question.isAlreadyAnswered()) {
                    three_dialog.dismiss();
                } else {

                    // An empty or whitespace-only answer leaves everything unchanged and only
                    // shows a toast.
                    if (!entered_answered[0].isEmpty()) {
                        Log.i("CaseViewActivity", "onClick:ok " + question.getAnswer());
                        Log.i("CaseViewActivity", "onClick:ok entered answer: " + entered_answered[0]);
                        question.setSelected_answer(String.valueOf(entered_answered[0]));

                        // There are two feedback modes. Immediate mode scores and saves at once.
                        // End mode saves now and reveals the results after the last question. If
                        // neither property is set, the answer is kept on the question only:
                        // nothing is scored or inserted into the database.
                        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")) {
                            // An answer counts as correct when the trimmed input contains the
                            // whole expected answer string, not one of the comma-split parts. With
                            // answer "liver", both "liver" and "the liver" are correct.
                            if (entered_answered[0].contains(question.getAnswer())) {
                                Log.i("CaseViewActivity", "onClick:ok correct");

                                question.setAnsweredCorrect(true);
                                Uri uri1 = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                // question_position must index the entry that holds this question,
                                // or the thumbnail lands on another entry.
                                serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(uri1));
                                question.setAnswered_thubnail(String.valueOf(uri1));

                            } else {
                                question.setAnsweredCorrect(false);
                                Log.i("CaseViewActivity", "onClickok: incorrect");
                                Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(uri));
                                Log.i("CaseViewActivity", "onClick:ok not correct ");
                                question.setAnswered_thubnail(String.valueOf(uri));
                            }
                            question.setAlreadyAnswered(true);
                            // getOid() must hold a decimal integer, or parseInt throws and the
                            // answer is not saved.
                            QuestionSingle singleQuestionToAnswer = new QuestionSingle(Integer.parseInt(question.getOid()), question);
                            mBerlinViewModel.insertQuestion(singleQuestionToAnswer);
                        }
                        else if (workshopParser.getProperties().contains("ShowAnswersFeedbackAtEnd")) {

                            ArrayList<SerieWithoutIntroModel> questionList;
                            questionList = new ArrayList<>();

                            // Only entries that carry a question are counted. Image-only entries
                            // are skipped, so the last index here is the last question, not the
                            // last entry.
                            for (int i = 0; i < serieWithoutIntroList.size(); i++) {
                                if(serieWithoutIntroList.get(i).getQuestion() !=null)
                                {
                                    Log.i("CaseViewActivity", "onClick:one "+serieWithoutIntroList.get(i).getQuestion().getOid()+"--->pos--"+i+"---question position:"+question_position);
                                  questionList.add(serieWithoutIntroList.get(i));
                                }
                            }
                            Log.i("CaseViewActivity", "onClick:one questionList:"+questionList.size());
                            // Every pass except the last stores the current question, not
                            // questionList.get(i), with the URI from the next line. The last pass
                            // schedules the reveal that sets every stored question's thumbnail
                            // from its saved correctness.
                            if (questionList.size() > 0) {
                                for (int i = 0; i < questionList.size(); i++) {

                                    if (i != questionList.size() - 1) {
                                        // neutral thumbnail until the series finishes
                                        Uri uri1 = Uri.parse("android.resource://com.selleria.ratutor/2131165444");
                                        if (entered_answered[0].contains(question.getAnswer())) {
                                            Log.i("CaseViewActivity", "onClickok: correct answer");
                                            question.setAnsweredCorrect(true);
                                        } else {
                                            question.setAnsweredCorrect(false);
                                            Log.i("CaseViewActivity", "onClickok: incorrect");
                                        }

                                        serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(uri1));
                                        question.setAnswered_thubnail(String.valueOf(uri1));
                                        QuestionSingle singleQuestionToAnswer = new QuestionSingle(Integer.parseInt(question.getOid()), question);
                                        mBerlinViewModel.insertQuestion(singleQuestionToAnswer);


                                    } else {
                                        Log.i("CaseViewActivity", "onClick:one last question:"+questionList.get(i).getQuestion().getOid());

                                        final int finalI = i;
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        // The body reads the questionSingles field when it runs,
                                        // 300 ms later, not when it is posted. The reveal only
                                        // happens if the last question's oid is already among
                                        // those stored rows. If it is not, no thumbnail changes.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                //all the questions is to be fetched from databases and thumb image will be updated where equal pairs are there.

                                                Log.i("CaseViewActivity", "onClick:one  questionSingleList else:"+questionSingles.size());
                                                // For every stored row, the matching series entry
                                                // gets the saved thumbnail URI, and the row is
                                                // written back with updateQuestion.
                                                for(int j=0;j<questionSingles.size();j++)
                                                {
                                                    Log.i("CaseViewActivity", "onClick:one databaseQuestions: :"+questionSingles.get(j).getQuestion_oid());
                                                    if(questionSingles.get(j).getQuestion_oid()==Integer.parseInt(questionList.get(finalI).getQuestion().getOid()))
                                                    {
                                                        Log.i("CaseViewActivity", "onClick:one exist :"+questionList.get(finalI).getQuestion().getOid());
                                                        for (int k = 0; k < serieWithoutIntroList.size(); k++) {
                                                            if (serieWithoutIntroList.get(k).getQuestion() != null) {
                                                                for (int l = 0; l < questionSingles.size(); l++) {
                                                                    if (Integer.parseInt(serieWithoutIntroList.get(k).getQuestion().getOid())==questionSingles.get(l).getQuestion_oid())
                                                                    {
                                                                        Log.i("CaseViewActivity", "onClick:one if serielist oid:"+serieWithoutIntroList.get(k).getQuestion().getOid() +"--> database oid:"+ questionSingles.get(j).getQuestion_oid());
                                                                        if (questionSingles.get(l).getQuestion().isAnsweredCorrect()) {
                                                                            Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                                                            serieWithoutIntroList.get(k).setThumbnail(String.valueOf(uri));
                                                                            questionSingles.get(l).getQuestion().setAnswered_thubnail(String.valueOf(uri));

                                                                        } else {
                                                                            Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                                                            serieWithoutIntroList.get(k).setThumbnail(String.valueOf(uri));
                                                                            questionSingles.get(l).getQuestion().setAnswered_thubnail(String.valueOf(uri));
                                                                        }

                                                                        QuestionSingle singleQuestionToAnswer = questionSingles.get(l);
                                                                        mBerlinViewModel.updateQuestion(singleQuestionToAnswer);
                                                                        serieImageAdapter.notifyDataSetChanged();

                                                                        //when last question is clicked at the end, at a time all the answered data will be fetched from DB to match the same answered objects.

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


                        // If the question has no feedback content either way, the dialog closes at
                        // once. Otherwise it stays open showing the feedback that matches the same
                        // contains test used for scoring.
                        if ((question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent()))
                                || (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent()))) {


                            if (!entered_answered[0].contains(question.getAnswer())) {
                                //question answered but answer was incorrect
                                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {
                                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);
                                    // This listener is never removed, so every later layout pass
                                    // of the scroll view posts another scroll to the bottom. That
                                    // keeps the feedback in view once the web view has sized
                                    // itself.
                                    dialogBinding.scrollview.getViewTreeObserver().addOnGlobalLayoutListener(
                                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override
                                                public void onGlobalLayout() {

                                                    dialogBinding.scrollview.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            dialogBinding.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                                        }
                                                    });

                                                }
                                            });
                                } else
                                    dialogBinding.feedbackLayout.setVisibility(View.GONE);

                            } else {
                                //question answered and answer was correct
                                if (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())) {
                                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getCorrectAnswer().getContent()), "text/html", "utf-8", null);
                                    dialogBinding.scrollview.getViewTreeObserver().addOnGlobalLayoutListener(
                                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override
                                                public void onGlobalLayout() {

                                                    dialogBinding.scrollview.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            dialogBinding.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                                        }
                                                    });

                                                }
                                            });
                                } else {
                                    dialogBinding.feedbackLayout.setVisibility(View.GONE);
                                }

                            }


                        } else {
                            three_dialog.dismiss();
                        }
                        dialogBinding.okTv.setEnabled(true);
                        serieWithoutIntroList.get(question_position).setQuestion(question);
                        serieWithoutIntroList.set(question_position, serieWithoutIntroList.get(question_position));

                        answerAdapterThree.notifyDataSetChanged();
                        // A new adapter is built over the same list so the strip redraws with the
                        // thumbnails set above.
                        serieImageAdapter = new SerieImageAdapter(CaseViewActivity.this, (ArrayList<SerieWithoutIntroModel>) serieWithoutIntroList, workshopParser.getProperties());
                        mBinding.serieWithoutIntroRecyclerview.setAdapter(serieImageAdapter);

                        // make the next question after this one clickable
                        for (int i = question_position; i < serieWithoutIntroList.size() - 1; i++) {
                            // The bound uses question_position, not i. Nothing is unlocked when
                            // the current position is one of the last two entries. For example,
                            // with 5 entries and position 3, 4 < 4 is false.
                            if ((question_position + 1) < serieWithoutIntroList.size() - 1) {

                                if (serieWithoutIntroList.get(i + 1).isQuestion()) {
                                    serieWithoutIntroList.get(i + 1).setClickable(true);
                                    break;
                                }

                            }
                        }
                        // The next entry gets its permanent thumbnail back under the same bound as
                        // the unlock loop.
                        if ((question_position + 1) < serieWithoutIntroList.size() - 1) {
                            serieWithoutIntroList.get(question_position + 1).setThumbnail(serieWithoutIntroList.get(question_position + 1).getPermanent_thumbnail());
                        }

                        // The dialog switches to the read-only view of the submitted answer before
                        // the delayed close.
                        dialogBinding.showAnswerLayout.setVisibility(View.VISIBLE);
                        dialogBinding.writeAnswerLayout.setVisibility(View.INVISIBLE);
                        dialogBinding.perviousAnsweredTv.setText(question.getSelected_answer());

                        // The close and tooltip run on the main thread 300 ms after this click
                        // returns, so the dialog stays visible meanwhile.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                back_OK_ButtonQuestionDialogClick(last_selected_position, question_position);
                                showTooltip(last_selected_position, question_position);

                            }
                        }, 300);


                    } else {
                        Toast.makeText(CaseViewActivity.this, "" + getString(R.string.please_enter_answer), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });





    }

}
