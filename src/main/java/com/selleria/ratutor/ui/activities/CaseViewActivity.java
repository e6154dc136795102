package com.selleria.ratutor.ui.activities;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.database.entities.QuestionSingle;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.databinding.QuestionLayoutFourBinding;
import com.selleria.ratutor.models.caseModels.Serie;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.parserEntites.CaseParser;
import com.selleria.ratutor.parserEntites.SerieParser;
import com.selleria.ratutor.parserEntites.WorkshopParser;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {
    private static final String TAG = "CaseViewActivity";
    private File selected_serie_file;
    private Dialog zero_dialog, one_dialog, two_dialog, three_dialog, four_dialog;
    private QuestionLayoutFourBinding dialogFourBinding;
    private SerieParser mySerieParser;
    private SerieImageAdapter serieImageAdapter;
    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    private WorkshopParser workshopParser;
    private List<QuestionSingle> questionSingles;
    private String casePath;
    private String dragged_type;
    private int selectedSeriePosition;
    private int dragged_position;
    private CaseParser mCaseParser;
    private BerlinViewModel mBerlinViewModel;
    private float dX, dY;
    private View thumbView;
    private final ArrayList<File> simpleFileList = new ArrayList<>();
    private SerieParser dialog_four_SerieParser = null;
    private boolean isQuestionAlreadyAnswered = false;
    private final String showAnswerImmediateFeedback_string = "ShowAnswersImmediateFeedback";
    private final String showAnswerFeedbackAtEnd_string = "ShowAnswersFeedbackAtEnd";
    private int topMargin = 20;
    private final int topMarginDefault = 76;
    private boolean isShowOverlay = false;
    boolean isAlreadyShowTooltip = true;
    private boolean isFirstTime = true;
    private final ArrayList<Question> mandotry_question_list = new ArrayList<>();
    private boolean isSplit = false;
    private ActivityCaseViewBinding mBinding;
    boolean upper_split = false;
    boolean lower_split = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_case_view);
        mBerlinViewModel = new ViewModelProvider(this).get(BerlinViewModel.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        questionSingles = new ArrayList<>();
        casePath = getIntent().getStringExtra("path");
        String caseName = getIntent().getStringExtra("casename");
        Log.i(TAG, "onCreate: casePath:" + casePath);
        Gson gson = new Gson();
        // The intent must carry workshopJson. Gson returns null for a null string, and getName
        // below would then throw.
        workshopParser = gson.fromJson(getIntent().getStringExtra("workshopJson"), WorkshopParser.class);

        mBinding.caseNameTv.setText(caseName);
        String workshopName = workshopParser.getName();
        Log.i(TAG, "onCreate: path:" + casePath);
        Log.i(TAG, "onCreate: workshopName:" + workshopName);
        serieWithoutIntroList = new ArrayList<>();
        File workshopFile = new File(casePath + "/WorkShop.xml");
        serieImageAdapter = new SerieImageAdapter(CaseViewActivity.this, serieWithoutIntroList, workshopParser.getProperties());
        LinearLayoutManager layout = new LinearLayoutManager(CaseViewActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.serieWithoutIntroRecyclerview.setLayoutManager(layout);
        // Drop zones below and above the list. A drop hands the adapter the recorded
        // dragged_position and dragged_type together with the zone name.
        mBinding.dummyviewbottom.setOnDragListener(new BottomMyDragListener());
        mBinding.dummyviewupper.setOnDragListener(new UpperMyDragListener());
        mBinding.serieWithoutIntroRecyclerview.setAdapter(serieImageAdapter);
        mBinding.showOverlayLayout.setEnabled(true);
        // The serie list is built only when the case folder has no WorkShop.xml; otherwise it
        // stays empty.
        if (!workshopFile.exists()) {
            Log.i(TAG, "onCreate: workshop does not exist workshop:" + casePath);
            mCaseParser = parseCaseXML(new File(casePath + "/Case.xml"));
            mBinding.caseWithoutIntroductionSerie.setVisibility(View.VISIBLE);
            // An age of 0 hides the patient icon; INVISIBLE keeps its layout space.
            if (mCaseParser.getAge() == 0) {
                mBinding.infoImageview.setVisibility(View.INVISIBLE);
            } else {
                mBinding.infoImageview.setVisibility(View.VISIBLE);
                Log.i(TAG, "onCreate: infoimageView:" + mCaseParser.getmGender().getContent());
                // Either the language placeholder or the literal "Male" counts as male, ignoring
                // case. Any other value shows the female icon.
                if (mCaseParser.getmGender().getContent().equalsIgnoreCase("##lang_male##") || mCaseParser.getmGender().getContent().equalsIgnoreCase("Male")) {
                    mBinding.infoImageview.setImageResource(R.drawable.male);
                } else {
                    mBinding.infoImageview.setImageResource(R.drawable.female);

                }
            }
            Log.i(TAG, "onCreate: checkSErieFile:" + mCaseParser.getSerieArrayList().size());
            ArrayList<Serie> serieArrayList = (ArrayList<Serie>) mCaseParser.getSerieArrayList();
            // Sorts the parser's own list in place, since the cast does not copy it, by numeric
            // position ascending. Every position must parse as an int. Example: "2", "10", "1"
            // ends up as 1, 2, 10, where a string sort would give 1, 10, 2.
            Collections.sort(serieArrayList, new Comparator<Serie>() {
                @Override
                public int compare(Serie o1, Serie o2) {
                    return Integer.parseInt(o1.getPosition()) - Integer.parseInt(o2.getPosition());
                }
            });

            // The observer is registered 100 ms later on the main thread and is bound to this
            // activity's lifecycle.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBerlinViewModel.getAllQuestion().observe(CaseViewActivity.this, new Observer<List<QuestionSingle>>() {
                        @Override
                        public void onChanged(List<QuestionSingle> questions) {
                            Log.i(TAG, "caseViewActivity: case summry block=" + mCaseParser.getCase_summry_block());
                            // Exact, case-sensitive match on "true"; any other value leaves out
                            // the summary tile.
                            boolean case_summry_block1 = mCaseParser.getCase_summry_block().equals("true");
                            questionSingles.clear();
                            questionSingles.addAll(questions);
                            if (questions.size() > 0) {
                                // With a serie parser already set, the list is kept and each
                                // serie's data is refreshed in place. Otherwise the list is
                                // cleared and rebuilt from each Serie.xml.
                                if (mySerieParser != null) {
                                    Log.i(TAG, "parseSerieImagesXML: status:abc:  questrionSize:not null serie parser" + questions.size());
                                    for (int i = 0; i < serieArrayList.size(); i++) {
                                        setSerieParserData(new File(casePath + "/" + serieArrayList.get(i).getOid()));
                                        // The summary tile goes after the last serie and only on
                                        // the first delivery; isFirstTime stops later deliveries
                                        // from adding a duplicate tile.
                                        if (isFirstTime && i == (serieArrayList.size() - 1) && case_summry_block1) {
                                            Uri caseSummryImgPath = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                                            // The summary tile reuses the last serie's folder as
                                            // its file.
                                            serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(caseSummryImgPath), String.valueOf(caseSummryImgPath), new File(casePath + "/" + serieArrayList.get(i).getOid()), null, mCaseParser, workshopParser, false, null, true, false));
                                        }
                                    }
                                } else {
                                    Log.i(TAG, "parseSerieImagesXML: status:abc:  questrionSize: null serie parser" + questions.size());
                                    serieWithoutIntroList.clear();
                                    for (int i = 0; i < serieArrayList.size(); i++) {
                                        parseSerieImagesXML(new File(casePath + "/" + serieArrayList.get(i).getOid()), new File(casePath + "/" + serieArrayList.get(i).getOid() + "/Serie.xml"));
                                        if (isFirstTime && i == (serieArrayList.size() - 1) && case_summry_block1) {
                                            Uri caseSummryImgPath = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                                            serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(caseSummryImgPath), String.valueOf(caseSummryImgPath), new File(casePath + "/" + serieArrayList.get(i).getOid()), null, mCaseParser, workshopParser, false, null, true, false));
                                        }
                                    }
                                }
                            } else {
                                Log.i(TAG, "parseSerieImagesXML: status:abc:  questrionSize: 0" + questions.size() + "-->case_summry:" + case_summry_block1 + "-->isFirstTime:" + isFirstTime);
                                serieWithoutIntroList.clear();
                                for (int i = 0; i < serieArrayList.size(); i++) {
                                    parseSerieImagesXML(new File(casePath + "/" + serieArrayList.get(i).getOid()), new File(casePath + "/" + serieArrayList.get(i).getOid() + "/Serie.xml"));
                                    if (isFirstTime && i == (serieArrayList.size() - 1) && case_summry_block1) {
                                        Uri caseSummryImgPath = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                                        serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(caseSummryImgPath), String.valueOf(caseSummryImgPath), new File(casePath + "/" + serieArrayList.get(i).getOid()), null, mCaseParser, workshopParser, false, null, true, false));

                                    }

                                }
                            }
                            // Cleared after the first delivery whichever branch ran, so the
                            // summary tile is added at most once per activity instance.
                            isFirstTime = false;
                        }
                    });
                }
            }, 100);
        }

        // Runs right away, before the delayed observer has filled the list.
        disableOverlayBtn();
        setListener();
        showInfoDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so the closing activity fades out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Drop target under the serie list. It also ends the drag when the system reports that the
     * drag finished.
     */
    class BottomMyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            switch (dragEvent.getAction()) {
                case DragEvent.ACTION_DROP:
                    Log.i(TAG, "onDrag:xxx bottom drop");
                    serieImageAdapter.dropListener(dragged_position, "bottom", dragged_type);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // Only this listener cancels on ACTION_DRAG_ENDED; the upper one ignores it.
                    view.cancelDragAndDrop();
                    break;
                default:
                    break;
            }
            // Returning true, including for ACTION_DRAG_STARTED, keeps this view receiving the
            // later events of the drag, ACTION_DROP among them.
            return true;
        }
    }

    /**
     * Drop target above the serie list; it handles drops only.
     */
    class UpperMyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            switch (dragEvent.getAction()) {
                case DragEvent.ACTION_DROP:
                    serieImageAdapter.dropListener(dragged_position, "upper", dragged_type);
                    Log.i(TAG, "onDrag:xxx upper drop");
                    break;
                default:
                    break;
            }
            // Returns true for every event for the same reason as the bottom listener: otherwise
            // drops would not arrive.
            return true;
        }
    }

}
