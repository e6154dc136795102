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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.AnswerAdapterMulti;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.entities.QuestionSingle;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.databinding.QuestionLayoutOneAndTwoBinding;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.models.workshopModels.Answer;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.parserEntites.WorkshopParser;
import java.util.ArrayList;
import java.util.List;

public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {

    private ActivityCaseViewBinding mBinding;
    private BerlinViewModel mBerlinViewModel;
    private List<QuestionSingle> questionSingles;
    private SerieImageAdapter serieImageAdapter;
    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    private WorkshopParser workshopParser;
    private Dialog two_dialog;
    private float dY;
    private float dX;
    private int topMargin;

    /**
     * Shows a multi-answer question dialog for the series item at question_position.
     * last_selected_position is only passed on to back_OK_ButtonQuestionDialogClick and
     * showTooltip.
     */
    private void showQuestion_two_Dialog(int last_selected_position, int question_position, Question question) {
        Log.i("CaseViewActivity", "showQuestionDialog: question id:" + question.getType().getId());
        // These are one-element arrays because the anonymous listeners below may only capture
        // effectively final locals, but they still need to write these values.
        int[] answer_position = new int[1];
        boolean[] isCorrect = {false};
        ArrayList<Answer> selectedAnswerArrayList = new ArrayList<>();
        ArrayList<Answer> rightAnswer = new ArrayList<>();
        // Only answers whose flag equals the string "true" exactly (case-sensitive) count as
        // right.
        for (int i = 0; i < question.getAnswerArrayList().size(); i++) {
            if (question.getAnswerArrayList().get(i).getRight().equals("true")) {
                rightAnswer.add(question.getAnswerArrayList().get(i));
            }
        }

        Log.i("CaseViewActivity", "showQuestion_two_Dialog: rightAnswer:" + rightAnswer.size());


        two_dialog = new Dialog(CaseViewActivity.this);
        two_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        two_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        two_dialog.setCancelable(true);
        two_dialog.setContentView(R.layout.question_layout_one_and_two);
        QuestionLayoutOneAndTwoBinding dialogBinding = QuestionLayoutOneAndTwoBinding.inflate(
                LayoutInflater.from(CaseViewActivity.this));
        two_dialog.setContentView(dialogBinding.getRoot());

        // An answered question shows OK greyed out. It stays clickable in code only through line
        // 200's path, since it is disabled here.
        if (question.isAlreadyAnswered()) {
            dialogBinding.okTv.setEnabled(false);
            dialogBinding.okTv.setTextColor(ContextCompat.getColor(CaseViewActivity.this, R.color.disable_color));
        } else {
            dialogBinding.okTv.setEnabled(true);
            dialogBinding.okTv.setTextColor(ContextCompat.getColor(CaseViewActivity.this, R.color.enable_color));
        }

        dialogBinding.questionTitleTv.setText(Html.fromHtml(question.getText(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        dialogBinding.answerTypeTv.setText(question.getType().getContent());
        two_dialog.show();

        // Feedback is shown when reopening an answered question only if the workshop uses
        // immediate feedback.
        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback") && question.isAlreadyAnswered()) {
            if (!question.isAnsweredCorrect()) {
                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {
                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);

                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                    // Feedback HTML goes through replaceQuestionLinkTags first and is loaded with
                    // no base URL.
                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);

                } else {
                    dialogBinding.feedbackLayout.setVisibility(View.GONE);
                }
            } else {
                if (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())) {
                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);

                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getCorrectAnswer().getContent()), "text/html", "utf-8", null);

                } else {
                    dialogBinding.feedbackLayout.setVisibility(View.GONE);
                }
            }
        }


        Log.i("CaseViewActivity", "showQuestion_one_Dialog: answer list size:" + question.getAnswerArrayList().size());
        AnswerAdapterMulti adapter = new AnswerAdapterMulti(question, CaseViewActivity.this, new AnswerAdapterMulti.MultiAnswerCallback() {
            @Override
            public void onMultiAnswerSelect(String add_remove, int position, Answer answer) {
                Log.i("CaseViewActivity", "onMultiAnswerSelect: answer_position:" + position);
                Log.i("CaseViewActivity", "onMultiAnswerSelect: answer:" + answer.getText());
                Log.i("CaseViewActivity", "onMultiAnswerSelect: type:" + add_remove);
                // This holds the position of the last answer touched, whether it was added or
                // removed. Only that answer gets marked selected on a correct submit.
                answer_position[0] = position;
                // Any value other than "Add" is treated as a removal.
                if (add_remove.equals("Add")) {
                    selectedAnswerArrayList.add(answer);
                } else {
                    selectedAnswerArrayList.remove(answer);
                }
                Log.i("CaseViewActivity", "onMultiAnswerSelect: size:" + selectedAnswerArrayList.size());
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CaseViewActivity.this, LinearLayoutManager.VERTICAL, false);
        dialogBinding.answerRecyclerview.setLayoutManager(linearLayoutManager);
        dialogBinding.answerRecyclerview.setAdapter(adapter);


        Window window = two_dialog.getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Touches outside the dialog area still reach the activity underneath, such as the series
        // strip.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        windowLayoutParams.gravity = Gravity.TOP;
        // Offsets the dialog by the toolbar height so it starts below the toolbar. getHeight() is
        // 0 if the toolbar has not been laid out yet.
        windowLayoutParams.y = mBinding.toolbarLayout.getHeight();

        topMargin = mBinding.toolbarLayout.getHeight();


        // Dialog fills the space between the toolbar and the series strip
        Point point = getDisplayDimensions(CaseViewActivity.this);
        int screenWidth = point.x;
        int screenHeight = point.y;

        int dialogWidthPx = screenWidth - (0 * 2);
        // Example: screen height 1920, toolbar 160 and series strip 240 give a dialog height of
        // 1520 px.
        int dialogHeightPx = screenHeight - topMargin - mBinding.serieWithoutIntroRecyclerview.getHeight();

        window.setLayout(dialogWidthPx, dialogHeightPx);
        // getAttributes() returns the window's own params object, so setLayout overwrites the
        // MATCH_PARENT width and height above. setAttributes then applies the gravity and y
        // offset.
        window.setAttributes(windowLayoutParams);


        // Lets the user drag the dialog content around
        dialogBinding.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN -> {
                        // Records the offset between the view's position and the finger at touch
                        // down, so moving keeps the grab point under the finger.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                    }
                    case MotionEvent.ACTION_UP -> {
                    }
                    case MotionEvent.ACTION_MOVE -> {
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                    }

                    // Only down, up and move are consumed; other actions fall through to the view.
                    default -> {
                        return false;
                    }
                }
                return true;
            }
        });


        dialogBinding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("CaseViewActivity", "onClick:cancel: questionPsoition:" + question_position);
                Log.i("CaseViewActivity", "onClick:cancel: serieWithoutIntoSize:" + serieWithoutIntroList.size());
                // Positions are reported before the dialog is dismissed.
                back_OK_ButtonQuestionDialogClick(last_selected_position, question_position);
                two_dialog.dismiss();

            }
        });


        dialogBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For an already answered question, OK only closes the dialog; nothing is
                // re-evaluated or stored.
                if (question.isAlreadyAnswered()) {
                    two_dialog.dismiss();
                } else {

                    // With nothing selected, only a toast is shown and the question stays
                    // unanswered.
                    if (selectedAnswerArrayList.size() > 0) {

                        // Correct only if every selected answer is right and all right answers are selected
                        for (int i = 0; i < selectedAnswerArrayList.size(); i++) {
                            if (rightAnswer.contains(selectedAnswerArrayList.get(i))) {
                                if (rightAnswer.size() == selectedAnswerArrayList.size()) {
                                    Log.i("CaseViewActivity", "compare onClick: correct answer:");
                                    isCorrect[0] = true;
                                } else {
                                    Log.i("CaseViewActivity", "compare onClick: false answer");
                                    isCorrect[0] = false;
                                    break;
                                }
                            } else {
                                Log.i("CaseViewActivity", "compare onClick: false answer");
                                isCorrect[0] = false;
                                break;
                            }
                        }


                        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")) {
                            Log.i("CaseViewActivity", "onClick: isCorrect: imeediate true");

                            if (isCorrect[0]) {
                                // Only the last touched answer is marked selected, not every
                                // answer in the selection.
                                question.getAnswerArrayList().get(answer_position[0]).setAnswerSelected(true);
                                question.setAnsweredCorrect(true);

                                Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(uri));
                                question.setAnswered_thubnail(String.valueOf(uri));

                            } else {
                                question.setAnsweredCorrect(false);
                                Log.i("CaseViewActivity", "onClickok: incorrect");

                                Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(uri));
                                question.setAnswered_thubnail(String.valueOf(uri));

                            }
                            // In immediate-feedback mode the question is locked and stored only
                            // after its result thumbnail is set.
                            question.setAlreadyAnswered(true);
                            // The oid must parse as an int; a non-numeric oid throws
                            // NumberFormatException here, after the thumbnail has already been
                            // changed.
                            QuestionSingle questionSingle = new QuestionSingle(Integer.parseInt(question.getOid()), question);
                            mBerlinViewModel.insertQuestion(questionSingle);


                        } else if (workshopParser.getProperties().contains("ShowAnswersFeedbackAtEnd")) {
                            Log.i("CaseViewActivity", "onClick: isCorrect: imeediate false");
                            ArrayList<SerieWithoutIntroModel> questionList = new ArrayList<>();
                            for (int i = 0; i < serieWithoutIntroList.size(); i++) {
                                if (serieWithoutIntroList.get(i).getQuestion() != null) {
                                    Log.i("CaseViewActivity", "onClick:one " + serieWithoutIntroList.get(i).getQuestion().getOid() + "--->pos--" + i + "---question position:" + question_position);
                                    questionList.add(serieWithoutIntroList.get(i));
                                }
                            }
                            Log.i("CaseViewActivity", "onClick:one questionList:" + questionList.size());
                            if (questionList.size() > 0) {
                                for (int i = 0; i < questionList.size(); i++) {


                                    // Every pass except the last stores the current question with
                                    // the same thumbnail, so its result is recorded but not shown
                                    // yet. The pass for the last question entry schedules the
                                    // reveal instead.
                                    if (i != questionList.size() - 1) {
                                        Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165444");
                                        if (isCorrect[0]) {
                                            Log.i("CaseViewActivity", "onClickok: correct answer");
                                            question.setAnsweredCorrect(true);
                                        } else {
                                            question.setAnsweredCorrect(false);
                                            Log.i("CaseViewActivity", "onClickok: incorrect");
                                        }

                                        serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(uri));
                                        question.setAnswered_thubnail(String.valueOf(uri));
                                        QuestionSingle questionSingle = new QuestionSingle(Integer.parseInt(question.getOid()), question);
                                        mBerlinViewModel.insertQuestion(questionSingle);
                                    } else {
                                        Log.i("CaseViewActivity", "onClick:one last question:" + questionList.get(i).getQuestion().getOid());
                                        int finalI = i;
                                        // On the last question, reveal the results of all stored answers
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Log.i("CaseViewActivity", "onClick:one  questionSingleList else:" + questionSingles.size());
                                                for (int j = 0; j < questionSingles.size(); j++) {
                                                    Log.i("CaseViewActivity", "onClick:one databaseQuestions: :" + questionSingles.get(j).getQuestion_oid());
                                                    // The reveal runs only if the last question of the
                                                    // series already has a stored record in
                                                    // questionSingles, checked when the delayed task
                                                    // runs, not at click time.
                                                    if (questionSingles.get(j).getQuestion_oid() == Integer.parseInt(questionList.get(finalI).getQuestion().getOid())) {
                                                        Log.i("CaseViewActivity", "onClick:one exist :" + questionList.get(finalI).getQuestion().getOid());
                                                        for (int k = 0; k < serieWithoutIntroList.size(); k++) {


                                                            if (serieWithoutIntroList.get(k).getQuestion() != null) {
                                                                for (int l = 0; l < questionSingles.size(); l++) {
                                                                    // Every series question with a stored record gets
                                                                    // the thumbnail for its stored isAnsweredCorrect,
                                                                    // and that record is written back.
                                                                    if (Integer.parseInt(serieWithoutIntroList.get(k).getQuestion().getOid()) == questionSingles.get(l).getQuestion_oid()) {
                                                                        Log.i("CaseViewActivity", "onClick:one if serielist oid:" + serieWithoutIntroList.get(k).getQuestion().getOid() + "--> database oid:" + questionSingles.get(j).getQuestion_oid());

                                                                        if (questionSingles.get(l).getQuestion().isAnsweredCorrect()) {
                                                                            Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                                                            serieWithoutIntroList.get(k).setThumbnail(String.valueOf(uri));
                                                                            questionSingles.get(l).getQuestion().setAnswered_thubnail(String.valueOf(uri));
                                                                        } else {
                                                                            Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                                                            serieWithoutIntroList.get(k).setThumbnail(String.valueOf(uri));
                                                                            questionSingles.get(l).getQuestion().setAnswered_thubnail(String.valueOf(uri));
                                                                        }
                                                                        QuestionSingle questionSingle = questionSingles.get(l);
                                                                        mBerlinViewModel.updateQuestion(questionSingle);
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
                                // The series has no question entries, so nothing is stored.
                                Toast.makeText(CaseViewActivity.this, "" + getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }

                        }


                        // If either feedback text exists, the dialog stays open to show the one
                        // for this result; otherwise it closes straight away.
                        if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent()) || question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())) {
                            if (!isCorrect[0]) {
                                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {
                                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);

                                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);

                                    // After the next layout, scroll to the bottom so the newly
                                    // shown feedback is visible. The scroll is posted so it runs
                                    // once the layout pass has finished.
                                    dialogBinding.scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            dialogBinding.scrollview.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialogBinding.scrollview.fullScroll(View.FOCUS_DOWN);
                                                }
                                            });
                                        }
                                    });

                                } else {
                                    dialogBinding.feedbackLayout.setVisibility(View.GONE);
                                }
                            } else {

                                if (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())) {
                                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getCorrectAnswer().getContent()), "text/html", "utf-8", null);

                                    dialogBinding.scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            dialogBinding.scrollview.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialogBinding.scrollview.fullScroll(View.FOCUS_DOWN);
                                                }
                                            });
                                        }
                                    });

                                } else {
                                    dialogBinding.feedbackLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            two_dialog.dismiss();
                        }

                        // Unlock the next series item and refresh the lists
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialogBinding.okTv.setEnabled(true);
                                try {
                                    Log.i("CaseViewActivity", "run:run: questionPosition:" + question_position + "\nposition+1:" + (question_position + 1) + "\nserieWithoutIntroList.size()-1:" + (serieWithoutIntroList.size() - 1));
                                    for (int i = question_position; i < serieWithoutIntroList.size(); i++) {

                                        if (question_position + 1 == serieWithoutIntroList.size() - 1) {
                                            serieWithoutIntroList.get(i).setClickable(true);
                                            break;
                                        } else if (question_position + 1 < serieWithoutIntroList.size() - 1) {
                                            serieWithoutIntroList.get(i + 1).setClickable(true);
                                            break;

                                        }

                                    }
                                    // The next item gets its permanent thumbnail back only when it
                                    // is not the last index of the list.
                                    if (question_position + 1 < serieWithoutIntroList.size() - 1) {
                                        serieWithoutIntroList.get(question_position + 1).setThumbnail(serieWithoutIntroList.get(question_position + 1).getPermanent_thumbnail());
                                    }
                                    // Writes the answered question back into its series entry so
                                    // the strip reflects its new state.
                                    serieWithoutIntroList.get(question_position).setQuestion(question);
                                    serieWithoutIntroList.set(question_position, serieWithoutIntroList.get(question_position));
                                    adapter.notifyDataSetChanged();
                                    serieImageAdapter.notifyDataSetChanged();
                                    // Performs the same position handling as the back button after
                                    // the refresh.
                                    back_OK_ButtonQuestionDialogClick(last_selected_position, question_position);
                                    showTooltip(last_selected_position, question_position);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 300);


                    } else {
                        Toast.makeText(CaseViewActivity.this, "" + getResources().getString(R.string.please_select_multiple_answer), Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }
}
