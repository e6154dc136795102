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

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.entities.QuestionSingle;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.databinding.QuestionLayoutZeroBinding;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.parserEntites.WorkshopParser;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a case's image series; question items open answer dialogs from here.
 */
public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface
{

    private SerieImageAdapter serieImageAdapter;
    private BerlinViewModel mBerlinViewModel;
    private List<QuestionSingle> questionSingles;
    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    private WorkshopParser workshopParser;
    private ActivityCaseViewBinding mBinding;
    private Dialog zero_dialog;

     /**
      * topMargin is the toolbar height captured when the dialog opens. dX and dY hold the drag
      * offset from ACTION_DOWN for the following ACTION_MOVE events.
      */
     private int topMargin;
    private float dX;
    private float dY;


    /**
     * Shows the yes/no question for the series item at position. last_selected_position is handed
     * back unchanged through the back and OK paths. The dialog cannot be cancelled and closes only
     * through back or OK.
     */
    private void showQuestion_zero_Dialog(int last_selected_position, int position, Question question )
    {
        Log.i("CaseViewActivity", "showQuestionDialog: " + "zero question" + " id:"+question.getType().getId());
        // A one-element array lets the anonymous listeners write the choice. It is only ever "",
        // "1" (yes) or "0" (no), and "" means nothing picked yet.
        final String selectedAnswer[] = {""};
        zero_dialog = new Dialog(this);
        zero_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        zero_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        zero_dialog.setCancelable(false);
        QuestionLayoutZeroBinding dialogBinding = QuestionLayoutZeroBinding.inflate(LayoutInflater.from(this));
        zero_dialog.setContentView(dialogBinding.getRoot());


        // The first matching language wins because each test uses contains(). German accepts two
        // names. If none match, the labels keep the layout's text.
        if (workshopParser.getmLanguage().getContent().contains(getString(R.string.german)) || workshopParser.getmLanguage().getContent().contains(getString(R.string.deutsch)))
        {
            dialogBinding.answerYesTv.setText("Ja");
            dialogBinding.answerNoTv.setText("Nein");
        }

        else if (workshopParser.getmLanguage().getContent().contains(getString(R.string.greek)))
        {
            dialogBinding.answerYesTv.setText("Ναί");
            dialogBinding.answerNoTv.setText("Οχι");
        }
        else if (workshopParser.getmLanguage().getContent().contains(getString(R.string.english)))
        {
            dialogBinding.answerYesTv.setText("Yes");
            dialogBinding.answerNoTv.setText("No");
        }
        else if (workshopParser.getmLanguage().getContent().contains(getString(R.string.spanish)))
        {
            dialogBinding.answerYesTv.setText("sí");
            dialogBinding.answerNoTv.setText("No");
        }
        else if (workshopParser.getmLanguage().getContent().contains(getString(R.string.french)))
        {
            dialogBinding.answerYesTv.setText("Oui");
            dialogBinding.answerNoTv.setText("Non");
        }
        else if (workshopParser.getmLanguage().getContent().contains(getString(R.string.italian)))
        {
            dialogBinding.answerYesTv.setText("sì");
            dialogBinding.answerNoTv.setText("No");
        }
        else if (workshopParser.getmLanguage().getContent().contains(getString(R.string.portuguese)))
        {
            dialogBinding.answerYesTv.setText("sim");
            dialogBinding.answerNoTv.setText("Não");
        }
        else if (workshopParser.getmLanguage().getContent().contains(getString(R.string.russian)))
        {
            dialogBinding.answerYesTv.setText("да");
            dialogBinding.answerNoTv.setText("Нет");
        }
        else if (workshopParser.getmLanguage().getContent().contains(getString(R.string.romanian)))
        {
            dialogBinding.answerYesTv.setText("da");
            dialogBinding.answerNoTv.setText("Nu");
        }
        else if (workshopParser.getmLanguage().getContent().contains(getString(R.string.chienese)))
        {
            dialogBinding.answerYesTv.setText("是的");
            dialogBinding.answerNoTv.setText("不");
        }

        // On reopen OK is disabled. Black marks the correct option, judged by getAnswer() ("1" is
        // yes). Tapping an option re-enables OK, but OK then only dismisses.
        if (question.isAlreadyAnswered())
        {
            dialogBinding.okTv.setEnabled(false);
            dialogBinding.okTv.setTextColor(ContextCompat.getColor(this, R.color.disable_color));
            Log.i("CaseViewActivity", "showQuestion_zero_Dialog: "+question.getAnswer());
            if (question.getAnswer().equals("1"))
            {
                dialogBinding.answerYesTv.setTextColor(ContextCompat.getColor(this, R.color.black));
                dialogBinding.answerNoTv.setTextColor(ContextCompat.getColor(this, R.color.disable_color));
            }
            else
            {
                dialogBinding.answerYesTv.setTextColor(ContextCompat.getColor(this, R.color.disable_color));
                dialogBinding.answerNoTv.setTextColor(ContextCompat.getColor(this, R.color.black));

            }

            // A selected_answer other than "1" or "0" leaves both check marks as the layout sets
            // them.
            if (question.getSelected_answer().equals("1"))
            {
                dialogBinding.yesCheckImageview.setVisibility(View.VISIBLE);
                dialogBinding.noCheckImageview.setVisibility(View.INVISIBLE);
            }
            else if (question.getSelected_answer().equals("0"))
            {
                dialogBinding.yesCheckImageview.setVisibility(View.INVISIBLE);
                dialogBinding.noCheckImageview.setVisibility(View.VISIBLE);
            }

        }

        else
        {
            dialogBinding.okTv.setEnabled(true);
            dialogBinding.okTv.setTextColor(ContextCompat.getColor(this, R.color.enable_color));
        }

        // The question text is stripped of HTML and shown as plain text.
        dialogBinding.questionTitleTv.setText(Html.fromHtml(question.getText(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        dialogBinding.answerTypeTv.setText(R.string.select_one_option);
        zero_dialog.show();

        // Stored feedback is shown on reopen only in immediate-feedback mode. In end-of-series
        // mode, answered questions reopen without it.
        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback") && question.isAlreadyAnswered())
        {
            if (!question.isAnsweredCorrect())
            {
                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent()))
                {
                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                    // Feedback HTML goes through replaceQuestionLinkTags and is loaded with no
                    // base URL.
                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);
                }
                else
                {
                    dialogBinding.feedbackLayout.setVisibility(View.GONE);
                }
            }
            else
            {
                if (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent()))
                {
                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getCorrectAnswer().getContent()), "text/html", "utf-8", null);
                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    dialogBinding.feedbackLayout.setVisibility(View.GONE);
                }
            }
        }

        dialogBinding.answerYesTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialogBinding.yesCheckImageview.setVisibility(View.VISIBLE);
                dialogBinding.noCheckImageview.setVisibility(View.INVISIBLE);
                dialogBinding.okTv.setEnabled(true);
                selectedAnswer[0] = "1";
            }
        });

        dialogBinding.answerNoTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialogBinding.yesCheckImageview.setVisibility(View.INVISIBLE);
                dialogBinding.noCheckImageview.setVisibility(View.VISIBLE);
                dialogBinding.okTv.setEnabled(true);
                selectedAnswer[0] = "0";
            }
        });



        Window window = zero_dialog.getWindow();
        window.getDecorView().setTop(76);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the activity behind it, so
        // the image strip stays usable.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // The chained assignment sets both the window offset and the topMargin field. The toolbar
        // height is 0 if the toolbar has not been laid out yet.
        wlp.y =  topMargin = mBinding.toolbarLayout.getHeight();//calculating toolbar height for setting margin to position dialog
        window.setAttributes(wlp);

        int leftMargin = 0;

        //caluclating display height for setting height of dialog
        Point dimensions = getDisplayDimensions(CaseViewActivity.this);
        int width = dimensions.x;
        int height = dimensions.y;
        int dialogWidth = width - leftMargin - 0;
        // The dialog fills the gap between toolbar and image strip. For example, a 2000 px
        // display, a 150 px toolbar and a 400 px strip give a 1450 px dialog. Width is the full
        // display width.
        int dialogHeight = height - topMargin - mBinding.serieWithoutIntroRecyclerview.getHeight();
        window.setLayout(dialogWidth, dialogHeight);

        // The drag moves the content view inside the dialog window, not the window itself.
        // ACTION_DOWN must return true or no MOVE events follow.
        dialogBinding.rootView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                switch (event.getActionMasked())
                {
                    case MotionEvent.ACTION_DOWN:
                        // Stores the offset between the view's corner and the finger, so the view
                        // keeps that offset while dragging instead of jumping to the finger.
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
                        // Other actions, such as cancel, are not consumed.
                        return false;
                }
                return true;
            }
        });

        dialogBinding.backTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // The callback runs before dismiss, with the same positions the dialog was opened
                // with.
                back_OK_ButtonQuestionDialogClick(last_selected_position, position);
                zero_dialog.dismiss();
            }
        });


        dialogBinding.okTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Already-answered questions are read-only, so OK only closes.
                if (question.isAlreadyAnswered())
                {
                    zero_dialog.dismiss();
                }
                else
                {
                    // Blocks OK until yes or no is tapped; the dialog stays open.
                    if (selectedAnswer[0] == null || selectedAnswer[0].isEmpty())
                    {
                        Toast.makeText(CaseViewActivity.this, R.string.please_select_answer_first, Toast.LENGTH_SHORT).show();
                    }

                    else
                    {

                        // Immediate mode compares the choice with getAnswer(). It marks the
                        // question answered and stores it, so a reopened dialog takes the
                        // read-only branch.
                        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback"))
                        {
                            if (selectedAnswer[0].equals(question.getAnswer()))
                            {

                                Log.i("CaseViewActivity", "onClick:zero answer is right");
                                // In this mode selected_answer records right ("1") or wrong ("0"),
                                // not the option tapped. The reopen path at the top reads it back
                                // to place the check mark.
                                question.setSelected_answer("1");//for right
                                question.setAnsweredCorrect(true);
                                Uri path = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                // The same URI string goes on the series item and the question, so
                                // the strip and the stored question show the same image.
                                serieWithoutIntroList.get(position).setThumbnail(String.valueOf(path));
                                question.setAnswered_thubnail(String.valueOf(path));

                            }
                            else
                            {
                                Log.i("CaseViewActivity", "onClick:zero answer is wrong");
                                question.setSelected_answer("0");//for wrong
                                question.setAnsweredCorrect(false);
                                Uri path = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                serieWithoutIntroList.get(position).setThumbnail(String.valueOf(path));
                                question.setAnswered_thubnail(String.valueOf(path));
                            }
                            question.setAlreadyAnswered(true);

                            //save question into database
                            QuestionSingle questionSingle = new QuestionSingle(Integer.parseInt(question.getOid()), question);
                            mBerlinViewModel.insertQuestion(questionSingle);
                        }

                        else if (workshopParser.getProperties().contains("ShowAnswersFeedbackAtEnd"))
                        {
                            ArrayList<SerieWithoutIntroModel> questionList = new ArrayList<>();
                            for (int i = 0; i < serieWithoutIntroList.size(); i++)
                            {
                                if (serieWithoutIntroList.get(i).getQuestion() != null)
                                {
                                     Log.i("CaseViewActivity", "onClick:one "+serieWithoutIntroList.get(i).getQuestion().getOid()+"--->pos--"+i+"---question position:"+position);
                                    questionList.add(serieWithoutIntroList.get(i));
                                }


                            }

                            Log.i("CaseViewActivity", "onClick:one questionList:"+questionList.size());
                            if (questionList.size() > 0)
                            {

                                for (int j = 0; j < questionList.size(); j++)
                                {
                                    // The body ignores j and always acts on the current question
                                    // and position. With n question items it inserts the same row
                                    // n−1 times, and on the last iteration it schedules the sync.
                                    // With a single question item, only the delayed sync runs.
                                    if(j!=(questionList.size()-1))
                                    {
                                        Uri path = Uri.parse("android.resource://com.selleria.ratutor/2131165444");
                                        // Correctness here comes from selectedAnswer alone ("1"
                                        // counts as correct), not from question.getAnswer(). The
                                        // thumbnail is the same URI for either outcome.
                                        if (!selectedAnswer[0].isEmpty() && selectedAnswer[0].equals("1"))
                                        {
                                            Log.i("CaseViewActivity", "onClickok: correct answer");
                                            question.setAnsweredCorrect(true);
                                        }
                                        else if (!selectedAnswer[0].isEmpty() && selectedAnswer[0].equals("0"))
                                        {
                                            question.setAnsweredCorrect(false);
                                            Log.i("CaseViewActivity", "onClickok: incorrect");
                                        }

                                        serieWithoutIntroList.get(position).setThumbnail(String.valueOf(path));
                                        question.setAnswered_thubnail(String.valueOf(path));
                                        //save question into database
                                        QuestionSingle questionSingle = new QuestionSingle(Integer.parseInt(question.getOid()), question);
                                        mBerlinViewModel.insertQuestion(questionSingle);
                                    }
                                    else
                                    {
                                        // The loop index is copied into an effectively final local
                                        // so the delayed runnable can capture it.
                                        int finalJ = j;
                                        Log.i("CaseViewActivity", "onClick:one last question:"+questionList.get(j).getQuestion().getOid());
                                        // questionSingles is read when the runnable fires, 300 ms
                                        // later, not when it is posted. If the last question's oid
                                        // has no matching row by then, no thumbnail changes.
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.postDelayed(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                Log.i("CaseViewActivity", "onClick:one  questionSingleList else:"+questionSingles.size());
                                                for (int l = 0; l < questionSingles.size(); l++)
                                                {

                                                   Log.i("CaseViewActivity", "onClick:one databaseQuestions: :"+questionSingles.get(l).getQuestion_oid());

                                                    if (questionSingles.get(l).getQuestion_oid() == Integer.parseInt(questionList.get(finalJ).getQuestion().getOid()))
                                                    {
                                                        Log.i("CaseViewActivity", "onClick:one exist :"+questionList.get(finalJ).getQuestion().getOid());
                                                        // For every series item with a question that has a
                                                        // stored row, the thumbnail is set from the stored
                                                        // correctness. The row is then updated and the
                                                        // adapter notified, once per match.
                                                        for (int i = 0; i < serieWithoutIntroList.size(); i++)
                                                        {
                                                            if (serieWithoutIntroList.get(i).getQuestion() != null)
                                                            {
                                                                for (int k = 0; k < questionSingles.size(); k++)
                                                                {
                                                                    if(Integer.parseInt(serieWithoutIntroList.get(i).getQuestion().getOid())==questionSingles.get(k).getQuestion_oid())
                                                                    {
                                                                        Log.i("CaseViewActivity", "onClick:one if serielist oid:"+serieWithoutIntroList.get(i).getQuestion().getOid()+"--> database oid:"+questionSingles.get(l).getQuestion_oid());
                                                                        if (questionSingles.get(k).getQuestion().isAnsweredCorrect())
                                                                        {
                                                                            Uri path = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                                                            serieWithoutIntroList.get(i).setThumbnail(String.valueOf(path));
                                                                            questionSingles.get(k).getQuestion().setAnswered_thubnail(String.valueOf(path));
                                                                        }
                                                                        else
                                                                        {
                                                                            Uri path = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                                                            serieWithoutIntroList.get(i).setThumbnail(String.valueOf(path));
                                                                            questionSingles.get(k).getQuestion().setAnswered_thubnail(String.valueOf(path));
                                                                        }
                                                                        QuestionSingle questionSingle = questionSingles.get(k);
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
                            }
                            else
                            {
                                // Reached when no series item carries a question.
                                Toast.makeText(CaseViewActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        }

                        // If either feedback text exists the dialog stays open to show the
                        // feedback for the given answer; otherwise OK closes it at once. This runs
                        // in both feedback modes.
                        if ( (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) || (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())))
                        {
                            if (selectedAnswer[0].equals(question.getAnswer()))
                            {
                                if ( question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent()))
                                {
                                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getCorrectAnswer().getContent()), "text/html", "utf-8", null);

                                        // The listener is never removed, so every later layout
                                        // pass posts another scroll to the bottom. The post defers
                                        // the scroll until the layout has settled.
                                        dialogBinding.scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                                        {
                                            @Override
                                            public void onGlobalLayout()
                                            {
                                                dialogBinding.scrollview.post(new Runnable()
                                                {
                                                    @Override
                                                    public void run()
                                                    {
                                                        dialogBinding.scrollview.fullScroll(View.FOCUS_DOWN);
                                                    }
                                                });
                                            }
                                        });
                                }
                                else
                                {
                                    dialogBinding.feedbackLayout.setVisibility(View.GONE);
                                }
                            }
                            else
                            {
                                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent()))
                                {
                                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);

                                        dialogBinding.scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                                        {
                                            @Override
                                            public void onGlobalLayout()
                                            {
                                                dialogBinding.scrollview.post(new Runnable()
                                                {
                                                    @Override
                                                    public void run()
                                                    {
                                                        dialogBinding.scrollview.fullScroll(View.FOCUS_DOWN);
                                                    }
                                                });
                                            }
                                        });
                                }
                                else
                                {
                                    dialogBinding.feedbackLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                        else
                        {
                            zero_dialog.dismiss();
                        }

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // make the next question in the series clickable
                                if(!(position+1>=serieWithoutIntroList.size()-1)) {
                                    for (int k = position; k + 1 < serieWithoutIntroList.size(); k++) {
                                        if (serieWithoutIntroList.get(k + 1).isQuestion()) {
                                            serieWithoutIntroList.get(k + 1).setClickable(true);
                                            break;
                                        }
                                    }
                                }

                                if(!(position+1>=serieWithoutIntroList.size()-1)) {
                                    // This targets position+1 whether or not that item is a
                                    // question, so the neighbour's permanent thumbnail replaces
                                    // whatever it showed.
                                    serieWithoutIntroList.get(position + 1).setThumbnail(serieWithoutIntroList.get(position + 1).getPermanent_thumbnail());
                                }
                                // Runs 300 ms after OK even when feedback keeps the dialog open.
                                // The dialog is not dismissed here, only by back or a later OK.
                                back_OK_ButtonQuestionDialogClick(last_selected_position, position);

                                showTooltip(last_selected_position, position);

                            }
                        }, 300);
                    }
                }
            }
        });

    }





}
