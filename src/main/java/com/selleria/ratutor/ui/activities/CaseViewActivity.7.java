package com.selleria.ratutor.ui.activities;

import android.app.Dialog;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.AnswerAdapterSingle;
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

/**
 * This activity shows a case series and opens question dialogs over it. The series list and
 * question records are changed in place by the dialog handlers.
 */
public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {

    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    private SerieImageAdapter serieImageAdapter;
    private ActivityCaseViewBinding mBinding;
    private int topMargin;
    private Dialog one_dialog;
    private float dX;
    private float dY;
    private BerlinViewModel mBerlinViewModel;
    private WorkshopParser workshopParser;
    /**
     * These are the stored question records read by the end-of-series grading pass. The field must
     * be non-null when that pass runs.
     */
    private List<QuestionSingle> questionSingles;

    /**
     * This builds and shows the single-choice dialog for the question at questionClickedPosition
     * in serieWithoutIntroList. Both positions are passed unchanged to
     * back_OK_ButtonQuestionDialogClick.
     */
    private void showQuestion_one_Dialog(int lastSelectedPosition, int questionClickedPosition, Question question) {
        // One-element arrays let the anonymous answer callback write values that the OK handler
        // reads later.
        int[] option_position = new int[1];
        Answer[] selected_answer = new Answer[1];
        Log.i("CaseViewActivity", "run:test: question_position: onedialog");
        one_dialog = new Dialog(CaseViewActivity.this);
        one_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        one_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so it closes only through the back and OK handlers.
        one_dialog.setCancelable(false);

        QuestionLayoutOneAndTwoBinding questionDialogLayoutBinding = QuestionLayoutOneAndTwoBinding.inflate(LayoutInflater.from(CaseViewActivity.this));

        one_dialog.setContentView(questionDialogLayoutBinding.getRoot());

        // Set the initial state of the button based on the conditions
        if (question.isAlreadyAnswered()) {
            questionDialogLayoutBinding.okTv.setEnabled(false);
            questionDialogLayoutBinding.okTv.setTextColor(ContextCompat.getColor(CaseViewActivity.this, R.color.disable_color));
        } else {
            questionDialogLayoutBinding.okTv.setEnabled(true);
            questionDialogLayoutBinding.okTv.setTextColor(ContextCompat.getColor(CaseViewActivity.this, R.color.enable_color));
        }

        // Converting to a String drops all HTML styling, so the title shows plain text only.
        Spanned spanned = Html.fromHtml(question.getText(), Html.FROM_HTML_MODE_COMPACT);
        questionDialogLayoutBinding.questionTitleTv.setText(spanned.toString().trim());
        questionDialogLayoutBinding.answerTypeTv.setText(getString(R.string.select_one_option));
        one_dialog.show();
        AnswerAdapterSingle answerAdapterSingle = new AnswerAdapterSingle(question, CaseViewActivity.this, new AnswerAdapterSingle.SingleAnswerCallback() {
            @Override
            public void onSingleAnswerSelect(int position, Answer selectedAnswer) {
                Log.i("CaseViewActivity", "onSingleAnswerSelect: position:" + position + "--question--" + question.getText() + "--answer--" + selectedAnswer.getText());
                option_position[0] = position;
                selected_answer[0] = selectedAnswer;
            }
        });

        // When a question is reopened in immediate-feedback mode, stored feedback is shown based
        // on the saved correctness. Nothing is shown if that feedback has no content.
        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")) {
            if (question.isAlreadyAnswered()) {
                if (!question.isAnsweredCorrect()) {
                    if ((question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent()))) {
                        questionDialogLayoutBinding.feedbackLayout.setVisibility(View.VISIBLE);
                        questionDialogLayoutBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                        String htmlData = question.getIncorrectAnswer().getContent();
                        String modifiedHtmlData = replaceQuestionLinkTags(htmlData);
                        questionDialogLayoutBinding.feedbackWebview.loadDataWithBaseURL(null, modifiedHtmlData, "text/html", "utf-8", null);
                    } else {
                        questionDialogLayoutBinding.feedbackLayout.setVisibility(View.GONE);
                    }
                } else {
                    if ((question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent()))) {
                        questionDialogLayoutBinding.feedbackLayout.setVisibility(View.VISIBLE);
                        questionDialogLayoutBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                        String htmlData = question.getCorrectAnswer().getContent();
                        String modifiedHtmlData = replaceQuestionLinkTags(htmlData);
                        questionDialogLayoutBinding.feedbackWebview.loadDataWithBaseURL(null, modifiedHtmlData, "text/html", "utf-8", null);
                    } else {
                        questionDialogLayoutBinding.feedbackLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The back handler runs before dismissal, so it still sees the dialog as open.
        questionDialogLayoutBinding.backTv.setOnClickListener(v -> {
            back_OK_ButtonQuestionDialogClick(lastSelectedPosition, questionClickedPosition);
            one_dialog.dismiss();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CaseViewActivity.this, LinearLayoutManager.VERTICAL, false);
        questionDialogLayoutBinding.answerRecyclerview.setLayoutManager(linearLayoutManager);
        questionDialogLayoutBinding.answerRecyclerview.setAdapter(answerAdapterSingle);

        Window window = one_dialog.getWindow();
        window.getDecorView().setTop(76);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog window on to the activity behind
        // it, so the toolbar and the series list stay usable while the dialog is open.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        layoutParams.gravity = Gravity.TOP;
        // The dialog starts just below the toolbar. The same height is kept in topMargin for the
        // size calculation below.
        layoutParams.y = topMargin = mBinding.toolbarLayout.getHeight();

        window.setAttributes(layoutParams);
        Point mPoint = getDisplayDimensions(CaseViewActivity.this);
        // This size replaces the MATCH_PARENT values set above. Height is the display minus the
        // toolbar and the series list, so the dialog fits between them. For example, 2000 - 150 -
        // 300 gives 1550 px. Both heights are 0 if those views have not been laid out yet.
        window.setLayout(mPoint.x - 0 - 0, mPoint.y - topMargin - mBinding.serieWithoutIntroRecyclerview.getHeight());

        // dX/dY hold the offset between the view and the finger, taken on DOWN, so the view
        // follows the finger without jumping. Returning true on DOWN is required to get the MOVE
        // events that follow.
        questionDialogLayoutBinding.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        questionDialogLayoutBinding.okTv.setOnClickListener(v -> {

            // Once a question has been answered, OK only closes the dialog.
            if (question.isAlreadyAnswered()) {
                one_dialog.dismiss();
            } else {
                // Without a selection, OK changes nothing and only shows a toast.
                if (selected_answer[0] != null) {
                    questionDialogLayoutBinding.okTv.setEnabled(true);
                    // option_position is the adapter position. It must index the same order as
                    // getAnswerArrayList().
                    question.getAnswerArrayList().get(option_position[0]).setAnswerSelected(true);
                    question.setAlreadyAnswered(true);
                    if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")) {
                        // Correctness is decided by oid equality, so getAnswer_oid() must be
                        // non-null.
                        if (question.getAnswer_oid().equals(selected_answer[0].getOid())) {
                            Log.i("CaseViewActivity", "onClickok: correct answer");
                            question.setAnsweredCorrect(true);
                            // The URI names the resource by numeric id. It resolves only while
                            // that id is unchanged in the built package.
                            Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                            serieWithoutIntroList.get(questionClickedPosition).setThumbnail(String.valueOf(uri));
                            question.setAnswered_thubnail(String.valueOf(uri));
                        } else {
                            question.setAnsweredCorrect(false);
                            Log.i("CaseViewActivity", "onClickok: incorrect");
                            Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                            serieWithoutIntroList.get(questionClickedPosition).setThumbnail(String.valueOf(uri));
                            question.setAnswered_thubnail(String.valueOf(uri));
                        }
                        // The oid must be a numeric string, or parseInt throws
                        // NumberFormatException. The parsed value is the key of the stored row.
                        int question_id = Integer.parseInt(question.getOid());

                        QuestionSingle questionSingle = new QuestionSingle(question_id, question);
                        mBerlinViewModel.insertQuestion(questionSingle);
                    } else if (workshopParser.getProperties().contains("ShowAnswersFeedbackAtEnd")) {
                        ArrayList<SerieWithoutIntroModel> questionList = new ArrayList<>();
                        for (int pos = 0; pos < serieWithoutIntroList.size(); pos++) {
                            if (serieWithoutIntroList.get(pos).getQuestion() != null) {
                                Log.i("CaseViewActivity", "onClick:one " + serieWithoutIntroList.get(pos).getQuestion().getOid() + "--->pos--" + pos + "---question position:" + questionClickedPosition);
                                questionList.add(serieWithoutIntroList.get(pos));
                            }
                        }

                        Log.i("CaseViewActivity", "onClick:one questionList:" + questionList.size());

                        if (questionList.size() > 0) {
                            for (int db = 0; db < questionList.size(); db++) {
                                // The loop body never reads db. So the clicked question is graded
                                // and inserted once for each question entry except the last. Its
                                // thumbnail is the same URI whether the answer was right or wrong.
                                if (db != questionList.size() - 1) {
                                    Uri uri;
                                    uri = Uri.parse("android.resource://com.selleria.ratutor/2131165444");

                                    if (question.getAnswer_oid().equals(selected_answer[0].getOid())) {
                                        Log.i("CaseViewActivity", "onClickok: correct answer");
                                        question.setAnsweredCorrect(true);
                                    } else {
                                        question.setAnsweredCorrect(false);
                                        Log.i("CaseViewActivity", "onClickok: incorrect");
                                    }

                                    serieWithoutIntroList.get(questionClickedPosition).setThumbnail(String.valueOf(uri));
                                    question.setAnswered_thubnail(String.valueOf(uri));
                                    int question_id = Integer.parseInt(question.getOid());

                                    QuestionSingle questionSingle = new QuestionSingle(question_id, question);
                                    mBerlinViewModel.insertQuestion(questionSingle);

                                } else {
                                    // A copy is needed because db changes in the loop and so
                                    // cannot be captured by the Runnable. The inner loop below
                                    // declares its own db, which shadows this one.
                                    int finalDb = db;
                                    Log.i("CaseViewActivity", "onClick:one last question:" + questionList.get(db).getQuestion().getOid());

                                    Handler handler = new Handler(Looper.getMainLooper());
                                    // This runs 300 ms later on the main thread and uses
                                    // questionSingles as it is at that moment. If the last
                                    // question's oid is stored, every question entry gets its
                                    // thumbnail from its stored correctness and its record is
                                    // updated.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.i("CaseViewActivity", "onClick:one  questionSingleList else:" + questionSingles.size());

                                            // This uses an int comparison, so oids with leading
                                            // zeros still match their stored value.
                                            for (int k = 0; k < questionSingles.size(); k++) {
                                                Log.i("CaseViewActivity", "onClick:one databaseQuestions: :" + questionSingles.get(k).getQuestion_oid());
                                                if (questionSingles.get(k).getQuestion_oid() == Integer.parseInt(questionList.get(finalDb).getQuestion().getOid())) {

                                                    Log.i("CaseViewActivity", "onClick:one exist :" + questionList.get(finalDb).getQuestion().getOid());
                                                    for (int ques = 0; ques < serieWithoutIntroList.size(); ques++) {
                                                        if (serieWithoutIntroList.get(ques).getQuestion() != null) {
                                                            for (int db = 0; db < questionSingles.size(); db++) {
                                                                if (Integer.parseInt(serieWithoutIntroList.get(ques).getQuestion().getOid()) == questionSingles.get(db).getQuestion_oid()) {
                                                                    Log.i("CaseViewActivity", "onClick:one if serielist oid:" + serieWithoutIntroList.get(ques).getQuestion().getOid() + "--> database oid:" + questionSingles.get(k).getQuestion_oid());

                                                                    if (questionSingles.get(db).getQuestion().isAnsweredCorrect()) {
                                                                        Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                                                        serieWithoutIntroList.get(ques).setThumbnail(String.valueOf(uri));
                                                                        questionSingles.get(db).getQuestion().setAnswered_thubnail(String.valueOf(uri));
                                                                    } else {
                                                                        Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                                                        serieWithoutIntroList.get(ques).setThumbnail(String.valueOf(uri));
                                                                        questionSingles.get(db).getQuestion().setAnswered_thubnail(String.valueOf(uri));
                                                                    }
                                                                    QuestionSingle questionSingle = questionSingles.get(db);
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
                            // This is reached only when the series has no question entries.
                            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Feedback after answering does not depend on the feedback mode. It is shown
                    // whenever either feedback text exists. If neither exists, the dialog closes
                    // at once.
                    if ((question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) || (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent()))) {
                        if (!question.getAnswer_oid().equals(selected_answer[0].getOid())) {
                            if ((question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent()))) {
                                questionDialogLayoutBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                questionDialogLayoutBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                String htmlData = question.getIncorrectAnswer().getContent();
                                String modifiedHtmlData = replaceQuestionLinkTags(htmlData);
                                questionDialogLayoutBinding.feedbackWebview.loadDataWithBaseURL(null, modifiedHtmlData, "text/html", "utf-8", null);
                                // The listener is never removed. It scrolls the feedback back into
                                // view on every later layout pass of the dialog.
                                questionDialogLayoutBinding.scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        questionDialogLayoutBinding.scrollview.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Scroll down to the bottom of the scroll view
                                                questionDialogLayoutBinding.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                            }
                                        });
                                    }
                                });
                            } else {
                                questionDialogLayoutBinding.feedbackLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if ((question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent()))) {
                                questionDialogLayoutBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                questionDialogLayoutBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                String htmlData = question.getCorrectAnswer().getContent();
                                String modifiedHtmlData = replaceQuestionLinkTags(htmlData);
                                questionDialogLayoutBinding.feedbackWebview.loadDataWithBaseURL(null, modifiedHtmlData, "text/html", "utf-8", null);
                                questionDialogLayoutBinding.scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        questionDialogLayoutBinding.scrollview.post(new Runnable() {

                                            @Override
                                            public void run() {
                                                questionDialogLayoutBinding.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                            }
                                        });
                                    }
                                });
                            } else {
                                questionDialogLayoutBinding.feedbackLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        one_dialog.dismiss();
                    }


                    // This runs 300 ms later on the main thread. The dialog may still be open
                    // showing feedback, and it then closes through back or OK.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            serieWithoutIntroList.get(questionClickedPosition).setQuestion(question);
                            serieWithoutIntroList.set(questionClickedPosition, serieWithoutIntroList.get(questionClickedPosition));

                            Log.i("CaseViewActivity", "run:test: question_position: handler" + questionClickedPosition + "\nlistSize:" + serieWithoutIntroList.size());
                            // This unlocks the first question entry after the clicked one. Only
                            // indices below size - 1 are checked. For example, with size 5 and
                            // click 1, indices 2 and 3 are tried and 4 never is.
                            for (int i = questionClickedPosition; i < serieWithoutIntroList.size(); i++) {
                                if (i + 1 < serieWithoutIntroList.size() - 1) {
                                    if (serieWithoutIntroList.get(i + 1).isQuestion()) {
                                        serieWithoutIntroList.get(i + 1).setClickable(true);
                                        break;
                                    }
                                }
                            }
                            // This uses the same bound as the loop above, so the last entry's
                            // thumbnail is never restored here.
                            if (questionClickedPosition + 1 < serieWithoutIntroList.size() - 1) {
                                serieWithoutIntroList.get(questionClickedPosition + 1).setThumbnail(serieWithoutIntroList.get(questionClickedPosition + 1).getPermanent_thumbnail());
                            }

                            answerAdapterSingle.notifyDataSetChanged();
                            // A new adapter is built over the same list instead of notifying the
                            // existing one.
                            serieImageAdapter = new SerieImageAdapter(CaseViewActivity.this, serieWithoutIntroList, workshopParser.getProperties());
                            mBinding.serieWithoutIntroRecyclerview.setAdapter(serieImageAdapter);
                            serieImageAdapter.notifyDataSetChanged();
                            back_OK_ButtonQuestionDialogClick(lastSelectedPosition, questionClickedPosition);
                            // The back handler runs before the tooltip, with the same two
                            // positions as the back button uses.
                            showTooltip(lastSelectedPosition, questionClickedPosition);
                        }
                    }, 300);
                } else {
                    Toast.makeText(CaseViewActivity.this, getString(R.string.please_select_answer_first), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
