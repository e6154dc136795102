package com.selleria.ratutor.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.models.workshopModels.TextComponent;
import com.selleria.ratutor.parserEntites.CaseParser;
import com.selleria.ratutor.parserEntites.SerieParser;
import java.util.ArrayList;

public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {

    // A: General Declerations
    private ActivityCaseViewBinding mBinding;
    private SerieImageAdapter serieImageAdapter;
    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    // objects and varibles
    private final ArrayList<Question> mandotry_question_list = new ArrayList<>();
    private int selectedSeriePosition;
    /**
     * Persists across showTooltip calls and gates the disabling branch in the delayed runnable.
     */
    private boolean isShowOverlay;
    private CaseParser mCaseParser;

    // Selects the nearest case (non-question) entry at or before the question position.
    private void back_OK_ButtonQuestionDialogClick(int last_selected_position, int question_position) {
        Log.i("CaseViewActivity", "onClick:cancel: questionPsoition:" + question_position);
        Log.i("CaseViewActivity", "onClick:cancel: serieWithoutIntoSize:" + serieWithoutIntroList.size());
        // Walks backward and skips every index above question_position, so the first non-question
        // found is the nearest one at or before it. If every entry up to there is a question,
        // nothing is selected.
        for (int k = serieWithoutIntroList.size() - 1; k >= 0; k--) {
            if (k <= question_position) {
                Log.i("CaseViewActivity", "onClick:cancel:" + k);
                if (!serieWithoutIntroList.get(k).isQuestion()) {
                    Log.i("CaseViewActivity", "onClick:cancel: last case position: " + k);
                    serieImageAdapter.selectSerieOnDismiss_OK(last_selected_position, k);
                    break;
                }
            }
        }
    }

    // Collects the questions following the position and, after a short delay, updates the overlay button and tooltip.
    private void showTooltip(int last_selected_position, int question_position) {
        Log.i("CaseViewActivity", "showTooltip: lastSelectedPosition:" + last_selected_position + "-->current Postion:" + question_position);
        mBinding.serieWithoutIntroRecyclerview.scrollToPosition(last_selected_position);
        mandotry_question_list.clear();
        // Adds only the unbroken run of questions right after question_position and stops at the
        // first non-question or the end of the list. With positions 3 case, 4 question, 5 question
        // and 6 case, a question_position of 3 collects 4 and 5.
        for (int j = question_position; j < serieWithoutIntroList.size() && ((j + 1) < serieWithoutIntroList.size() && serieWithoutIntroList.get(j + 1).isQuestion()); j++) {
            mandotry_question_list.add(serieWithoutIntroList.get(j + 1).getQuestion());
        }

        // The runnable reads the shared mandotry_question_list and isShowOverlay only when it
        // runs, 350 ms later on the main thread. A second call within that delay clears and
        // refills the list before the first runnable sees it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //B: If previous seceted case have question s and all question is mandatory then on check question-check overlay
                if (mandotry_question_list.size() > 0) {
                    Log.i("CaseViewActivity", "run: test:test:test: if  listSize:" + mandotry_question_list.size());
                    //A: Checking ARRAYLIST IS MANDATORY if false then enable overlay btn with tooltip , of true then disbale btn

                    for (int x = 0; x < mandotry_question_list.size(); x++) {
                        Log.i("CaseViewActivity", "run: test:test:test: if  for loop:" + mandotry_question_list.get(x).getIsrequired());
                        // C : Only if question is mandatory disable overlay btn
                        if (!mandotry_question_list.get(x).getIsrequired().equals("true")) {
                            showOverlaysToolTip();
                            mBinding.showOverlayLayout.setEnabled(true);
                            isShowOverlay = true;
                            mBinding.upperIntroSerieImageView.showOverlays(true);
                            mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
                            mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(CaseViewActivity.this, R.color.light_overlay), PorterDuff.Mode.MULTIPLY);
                        } else if (!isShowOverlay) {
                            isShowOverlay = false;
                            mBinding.upperIntroSerieImageView.showOverlays(false);
                            disableOverlayBtn();
                        }
                    }
                // No following questions: decide the overlay from the serie's images and forceoverlay setting
                } else {
                    Log.i("CaseViewActivity", "run: test:test:test: else  listSize:");
                    // The image check uses selectedSeriePosition, while the serie matched below
                    // comes from last_selected_position.
                    if (serieWithoutIntroList.get(selectedSeriePosition).getSerieParser().getImageArrayList() != null && serieWithoutIntroList.get(selectedSeriePosition).getSerieParser().getImageArrayList().size() > 0) {
                        Log.i("CaseViewActivity", "run: test:test:test: else  second if last selcted position:" + last_selected_position);
                        for (int pos = 0; pos < mCaseParser.getSerieArrayList().size(); pos++) {
                            SerieParser serieParser = serieWithoutIntroList.get(last_selected_position).getSerieParser();

                            if (serieParser != null) {
                                if (mCaseParser.getSerieArrayList().get(pos).getOid().equals(serieParser.getSerie_oid())) {
                                    // Only the exact string "false" leaves overlays optional, and
                                    // any other forceoverlay value turns them on. Only this branch
                                    // breaks, so the loop keeps scanning after a forced match.
                                    if (mCaseParser.getSerieArrayList().get(pos).getForceoverlay().equals("false")) {
                                        Log.i("CaseViewActivity", "run: test:test:test: else  third if serie parser not null:" + mCaseParser.getSerieArrayList().get(pos).getForceoverlay() + "--->serie oid:" + serieParser.getSerie_oid() + "\noverlaySize:" + serieParser.getOverlayArrayList().size());
                                        if (serieParser.getOverlayArrayList().size() > 0) {
                                            mBinding.showOverlayLayout.setEnabled(true);
                                            isShowOverlay = true;
                                            // The button is enabled but the overlays start hidden,
                                            // so the user toggles them on.
                                            mBinding.upperIntroSerieImageView.showOverlays(false);
                                            showOverlaysToolTip();
                                            enableOverlayBtn();
                                        }
                                        break;
                                    } else {
                                        Log.i("CaseViewActivity", "run: test:test:test: else  third else  forceoverlay  hendrik::" + mCaseParser.getSerieArrayList().get(pos).getForceoverlay() + "--->serie oid:" + serieParser.getSerie_oid() + "\noverlaySize:" + serieParser.getOverlayArrayList().size());
                                        mBinding.showOverlayLayout.setEnabled(true);
                                        mBinding.upperIntroSerieImageView.showOverlays(true);
                                        mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
                                        mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(CaseViewActivity.this, R.color.light_overlay), PorterDuff.Mode.MULTIPLY);
                                    }
                                }
                            } else {
                                Log.i("CaseViewActivity", "run: test:test:test: else  third else serie parser  null");
                            }
                        }

                    } else {
                        Log.i("CaseViewActivity", "run: test:test:test: else  second else:");
                        isShowOverlay = false;
                        mBinding.upperIntroSerieImageView.showOverlays(false);
                        disableOverlayBtn();
                    }
                }
            }
        }, 350);
    }

    // A: Helper fuction
    public Point getDisplayDimensions(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        // getRealMetrics overwrites the same metrics object, which is why width and height are
        // read first.
        display.getRealMetrics(metrics);
        int actualHeightPixels = metrics.heightPixels;
        int statusBarHeight = getStatusBarHeight(context);
        int navigationBarHeight = getNavigationBarHeight(context);
        // The status bar is subtracted when the real height exceeds the reported one by nothing or by the navigation bar
        boolean isGestureNavigation = (actualHeightPixels - heightPixels) == 0 || (actualHeightPixels - heightPixels) == navigationBarHeight;

        if (isGestureNavigation) {
            heightPixels -= statusBarHeight;
        }
        return new Point(widthPixels, heightPixels);
    }

    // B: Helper fuction
    public int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();

        // getIdentifier returns 0 when the dimension does not exist, so the height stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    // C: Helper fuction
    public int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();

        // Returns 0 when the platform defines no such dimension, which then makes the gesture
        // check above compare against 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    // f: Helper fuction
    private void setSerieWithoutIntro_Case_DataonViews(CaseParser caseParser) {
        Log.i("CaseViewActivity", "A:A: aa gya");
        // B: Setting Case Name Data On Views
        mBinding.upperIntroShowDetailsWebViewLayout.setVisibility(View.VISIBLE);
        mBinding.upperIntroShowImagesLayout.setVisibility(View.GONE);

        // C: Setting data of seire Here
        ArrayList<TextComponent> textComponet = caseParser.getTextComponentList();
        Log.i("CaseViewActivity", "setSerieIntroDataonViews: textComponet:" + textComponet.size());
        for (int j = 0; j < textComponet.size(); j++) {
            Log.i("CaseViewActivity", "setSerieIntroDataonViews: id:" + textComponet.get(j).getType().getId());
            //   D : Getting title of text
            if (textComponet.get(j).getType().getId().equals("0")) {
                mBinding.upperIntroTitleWithoutIntroTv.setText(Html.fromHtml(textComponet.get(j).getText(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
            }
            //  D: Formatting text of description
            if (textComponet.get(j).getType().getId().equals("3")) {
                mBinding.upperIntroDescriptionWithoutIntroWebview.setBackgroundColor(ContextCompat.getColor(CaseViewActivity.this, R.color.black_transparent));
                mBinding.upperIntroDescriptionWithoutIntroWebview.getSettings().setDefaultFontSize(19);
                // The text passes through replaceLinkTags before loading, and the base URL is
                // null. The view's background is set first so the page does not render on an
                // opaque default.
                mBinding.upperIntroDescriptionWithoutIntroWebview.loadDataWithBaseURL(null, replaceLinkTags(textComponet.get(j).getText()), "text/html", "utf-8", null);
            }
        }
    }
}
