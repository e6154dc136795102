/*
 * Shows one case. onCreate parses Case.xml when the folder has no WorkShop.xml. Each delivery of
 * stored answers then builds serieWithoutIntroList through parseSerieImagesXML and
 * setSerieParserData; the list is a strip of serie, question, time gap and summary tiles. Adapter
 * callbacks copy the split flags and then either draw a serie's images or text in a pane via
 * setSerieImages_DataonViews, or open one of five question dialogs chosen by type id "0" to "4".
 * Each dialog grades the answer, stores a QuestionSingle through the view model, updates tile
 * thumbnails and unlocks the next question. Shared fields carry state between steps, and delayed
 * runnables often rewrite them.
 */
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
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.SeekBar;
import androidx.core.content.ContextCompat;
import com.selleria.ratutor.projectUtils.Utils;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.FileInputStream;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import com.selleria.ratutor.models.serieModels.Image;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import com.selleria.ratutor.models.serieModels.TimeGap;
import com.selleria.ratutor.models.workshopModels.TextComponent;
import com.bumptech.glide.Glide;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import com.selleria.ratutor.databinding.QuestionLayoutZeroBinding;
import android.widget.ScrollView;
import com.selleria.ratutor.adapter.AnswerAdapterSingle;
import com.selleria.ratutor.databinding.QuestionLayoutOneAndTwoBinding;
import com.selleria.ratutor.models.workshopModels.Answer;
import com.selleria.ratutor.adapter.AnswerAdapterMulti;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import com.selleria.ratutor.adapter.Question_Three_AnswerAdapter;
import com.selleria.ratutor.databinding.QuestionLayoutThreeBinding;
import java.util.Arrays;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.Display;
import com.selleria.ratutor.models.overlayModel.OverlayModel;
import com.selleria.ratutor.models.serieModels.ImageOverlay;
import com.selleria.ratutor.models.serieModels.Overlay;
import org.xml.sax.SAXException;

/**
 * The activity is also the adapter's SerieClickInterface. SerieImageAdapter calls the on...
 * methods below when a tile is tapped or dragged, and passes its own split state with each call,
 * which the activity copies into its fields.
 */
public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {
    private static final String TAG = "CaseViewActivity";
    /**
     * Folder of the serie tile last tapped while a type-4 dialog could take a pick. The OK handler
     * of that dialog takes its parent folder as the case folder when it looks for the expected
     * serie.
     */
    private File selected_serie_file;
    /**
     * One dialog per question type id. onSerieQuestionClick uses them to toggle a dialog of the
     * tapped type and to dismiss the other four, so after each tap at most one of them is showing.
     */
    private Dialog zero_dialog, one_dialog, two_dialog, three_dialog, four_dialog;
    /**
     * Binding of the newest type-4 dialog. It stays set after that dialog closes, and
     * onSerieWithoutIntroFourClick loads a picked tile's thumbnail into it.
     */
    private QuestionLayoutFourBinding dialogFourBinding;
    /**
     * Parser of the serie that parseSerieImagesXML read last. setSerieParserData reads this field
     * instead of taking a parser argument, so a parse must come before each call. onCreate uses a
     * non-null value to tell later observer deliveries from the first one.
     */
    private SerieParser mySerieParser;
    private SerieImageAdapter serieImageAdapter;
    /**
     * Backing list of the strip. The same instance goes to every SerieImageAdapter created here,
     * and its indexes are the positions that callbacks, dialogs, showTooltip and
     * back_OK_ButtonQuestionDialogClick pass around.
     */
    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    private WorkshopParser workshopParser;
    /**
     * Copy of the stored answer rows from the latest observer delivery. Answered tiles and the
     * end-of-series reveal are matched against it by numeric question oid.
     */
    private List<QuestionSingle> questionSingles;
    /**
     * Case folder taken from the intent. Case.xml lies directly in it, and each serie lies in a
     * subfolder named by its oid that holds Serie.xml and the image files.
     */
    private String casePath;
    /**
     * Type and position of the tile being dragged, recorded by onSerieDragListner when the drag
     * starts and handed to the adapter by the drop listeners of the two dummy views.
     */
    private String dragged_type;
    /**
     * Index of the strip entry now shown in a pane. setSerieImages_DataonViews sets it, and the
     * zoom, tap, contrast and seek bar handlers use it to store view state on that entry.
     */
    private int selectedSeriePosition;
    private int dragged_position;
    private CaseParser mCaseParser;
    private BerlinViewModel mBerlinViewModel;
    /**
     * Offset from the finger to a dialog's content view, set on ACTION_DOWN and read on
     * ACTION_MOVE. All five dialog drag handlers share these two fields.
     */
    private float dX, dY;
    /**
     * Seek bar thumb layout. It is inflated again each time a multi-image serie is shown and drawn
     * into a bitmap by getThumb, which needs it to be set first.
     */
    private View thumbView;
    /**
     * Files of the shown serie's images in ascending image position order. readSerieParserDetail
     * and the seek bars index this list by slice number.
     */
    private final ArrayList<File> simpleFileList = new ArrayList<>();
    /**
     * Serie picked as the answer of a type-4 question. Only onSerieWithoutIntroFourClick assigns
     * it and nothing here resets it, so a pick outlives its dialog until another tile is tapped.
     */
    private SerieParser dialog_four_SerieParser = null;
    /**
     * True while the type-4 question on screen counts as answered. While it is true, tapping a
     * serie tile does not change the pick or its thumbnail.
     */
    private boolean isQuestionAlreadyAnswered = false;
    private final String showAnswerImmediateFeedback_string = "ShowAnswersImmediateFeedback";
    private final String showAnswerFeedbackAtEnd_string = "ShowAnswersFeedbackAtEnd";
    /**
     * Top offset of the question dialogs. Each dialog overwrites it with the toolbar height before
     * working out its own height.
     */
    private int topMargin = 20;
    /**
     * Fixed value given to setTop on a dialog's decor view before the dialog's window attributes
     * are set.
     */
    private final int topMarginDefault = 76;
    /**
     * Whether overlays are meant to be visible. The overlay button flips it, and showTooltip and
     * setSerieImages_DataonViews set it after an answer or a serie change.
     */
    private boolean isShowOverlay = false;
    /**
     * Starts true and is cleared by the first showOverlaysToolTip call, so that hint balloon
     * appears at most once per activity instance.
     */
    boolean isAlreadyShowTooltip = true;
    /**
     * True until the end of the first observer delivery. setSerieParserData only adds entries
     * while it is true.
     */
    private boolean isFirstTime = true;
    /**
     * Run of question entries that follow the current entry. showTooltip and
     * setSerieImages_DataonViews each clear and refill it, then read it in a delayed runnable, so
     * whichever call refilled it last decides what both runnables see.
     */
    private final ArrayList<Question> mandotry_question_list = new ArrayList<>();
    /**
     * isSplit means both panes are shown; upper_split and lower_split say which pane gets the next
     * serie. showSplitScreen, hideSplitScreen and every adapter callback set these flags.
     */
    private boolean isSplit = false;
    /**
     * Bound views of activity_case_view. onCreate sets this first, before any code touches a view.
     */
    private ActivityCaseViewBinding mBinding;
    boolean upper_split = false;
    boolean lower_split = false;


    /**
     * Loads the case once and leaves building the strip to the question observer. The strip
     * therefore appears only after the first delivery, which comes at least 100 ms after this
     * method runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and sets the layout through data binding. Every later line and every listener
        // uses mBinding, so this call must come first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_case_view);
        // View model scoped to this activity. It supplies getAllQuestion() and the insertQuestion
        // and updateQuestion calls that the dialogs make.
        mBerlinViewModel = new ViewModelProvider(this).get(BerlinViewModel.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        questionSingles = new ArrayList<>();
        // The activity needs three extras: "path", "casename" and "workshopJson". The workshop is
        // decoded with Gson and used at once, so that extra must be present.
        casePath = getIntent().getStringExtra("path");
        String caseName = getIntent().getStringExtra("casename");
        Log.i(TAG, "onCreate: casePath:" + casePath);
        Gson gson = new Gson();
        workshopParser = gson.fromJson(getIntent().getStringExtra("workshopJson"), WorkshopParser.class);

        // The case name from the intent goes straight into the toolbar title.
        mBinding.caseNameTv.setText(caseName);
        String workshopName = workshopParser.getName();
        Log.i(TAG, "onCreate: path:" + casePath);
        Log.i(TAG, "onCreate: workshopName:" + workshopName);
        serieWithoutIntroList = new ArrayList<>();
        // Case.xml is parsed only when the folder has no WorkShop.xml. Otherwise mCaseParser stays
        // null, no observer is registered, the strip stays empty and showInfoDialog does nothing.
        File workshopFile = new File(casePath + "/WorkShop.xml");
        // The adapter holds serieWithoutIntroList itself, so entries added later appear after a
        // notifyDataSetChanged call.
        serieImageAdapter = new SerieImageAdapter(CaseViewActivity.this, serieWithoutIntroList, workshopParser.getProperties());
        LinearLayoutManager layout = new LinearLayoutManager(CaseViewActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.serieWithoutIntroRecyclerview.setLayoutManager(layout);
        // The two dummy views are the drop targets for dragging a tile into the lower or the upper
        // pane.
        mBinding.dummyviewbottom.setOnDragListener(new BottomMyDragListener());
        mBinding.dummyviewupper.setOnDragListener(new UpperMyDragListener());
        mBinding.serieWithoutIntroRecyclerview.setAdapter(serieImageAdapter);
        // The overlay button starts enabled, but disableOverlayBtn at the end of this method greys
        // it until a serie with overlays is shown.
        mBinding.showOverlayLayout.setEnabled(true);
        if (!workshopFile.exists()) {
            Log.i(TAG, "onCreate: workshop does not exist workshop:" + casePath);
            // parseCaseXML returns its parser even when parsing fails, holding whatever fields
            // were filled before the error.
            mCaseParser = parseCaseXML(new File(casePath + "/Case.xml"));
            mBinding.caseWithoutIntroductionSerie.setVisibility(View.VISIBLE);
            // An age of 0 hides the patient info icon. Otherwise the gender text picks the icon:
            // "##lang_male##" or "Male", in any letter case, gives the male drawable, and anything
            // else gives the female one.
            if (mCaseParser.getAge() == 0) {
                mBinding.infoImageview.setVisibility(View.INVISIBLE);
            } else {
                mBinding.infoImageview.setVisibility(View.VISIBLE);
                Log.i(TAG, "onCreate: infoimageView:" + mCaseParser.getmGender().getContent());
                if (mCaseParser.getmGender().getContent().equalsIgnoreCase("##lang_male##") || mCaseParser.getmGender().getContent().equalsIgnoreCase("Male")) {
                    mBinding.infoImageview.setImageResource(R.drawable.male);
                } else {
                    mBinding.infoImageview.setImageResource(R.drawable.female);

                }
            }
            Log.i(TAG, "onCreate: checkSErieFile:" + mCaseParser.getSerieArrayList().size());
            // This is the parser's own list, so after the sort below, every later loop over
            // mCaseParser.getSerieArrayList() in showTooltip and setSerieImages_DataonViews sees
            // the sorted order.
            ArrayList<Serie> serieArrayList = mCaseParser.getSerieArrayList();
            // Sorts the parser's own list in place by numeric
            // position ascending. Every position must parse as an int. Example: "2", "10", "1"
            // ends up as 1, 2, 10, where a string sort would give 1, 10, 2.
            Collections.sort(serieArrayList, new Comparator<Serie>() {
                @Override
                public int compare(Serie o1, Serie o2) {
                    return Integer.parseInt(o1.getPosition()) - Integer.parseInt(o2.getPosition());
                }
            });

            // The observer is registered after 100 ms with this activity as lifecycle owner, and
            // onChanged runs for each list the LiveData delivers while the activity is active.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBerlinViewModel.getAllQuestion().observe(CaseViewActivity.this, new Observer<List<QuestionSingle>>() {
                        @Override
                        public void onChanged(List<QuestionSingle> questions) {
                            Log.i(TAG, "caseViewActivity: case summry block=" + mCaseParser.getCase_summry_block());
                            // Case.xml marks the summary tile with the exact text "true"; any
                            // other value leaves the tile out.
                            boolean case_summry_block = mCaseParser.getCase_summry_block().equals("true");
                            questionSingles.clear();
                            questionSingles.addAll(questions);
                            // There are three branches. Stored rows plus an earlier parse only
                            // refresh the views. Stored rows without a parse, or no rows at all,
                            // clear the strip and rebuild it serie by serie in the sorted position
                            // order.
                            if (questions.size() > 0) {
                                // mySerieParser is only set by a parse during an earlier delivery,
                                // and that delivery also cleared isFirstTime. In this branch
                                // setSerieParserData therefore adds nothing and only redraws the
                                // adapter and entry 0, and the summary check fails for the same
                                // reason.
                                if (mySerieParser != null) {
                                    Log.i(TAG, "parseSerieImagesXML: status:abc:  questrionSize:not null serie parser" + questions.size());
                                    for (int i = 0; i < serieArrayList.size(); i++) {
                                        // setSerieParserData reads mySerieParser, which still
                                        // holds the last serie parsed, so the file passed here
                                        // only supplies the folder paths it builds.
                                        setSerieParserData(new File(casePath + "/" + serieArrayList.get(i).getOid()));
                                        if (isFirstTime && i == (serieArrayList.size() - 1) && case_summry_block) {
                                            // The summary tile is added after the final serie's
                                            // tiles. It carries the case parser and the summary
                                            // flag and has no serie parser or question.
                                            Uri caseSummryImgPath = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                                            serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(caseSummryImgPath), String.valueOf(caseSummryImgPath), new File(casePath + "/" + serieArrayList.get(i).getOid()), null, mCaseParser, workshopParser, false, null, true, false));
                                        }
                                    }
                                } else {
                                    Log.i(TAG, "parseSerieImagesXML: status:abc:  questrionSize: null serie parser" + questions.size());
                                    // Clearing first keeps a rebuild from adding a second copy of
                                    // every tile.
                                    serieWithoutIntroList.clear();
                                    for (int i = 0; i < serieArrayList.size(); i++) {
                                        // Each serie lives in casePath/<oid> with its Serie.xml.
                                        // parseSerieImagesXML parses it into mySerieParser and
                                        // appends that serie's tiles.
                                        parseSerieImagesXML(new File(casePath + "/" + serieArrayList.get(i).getOid()), new File(casePath + "/" + serieArrayList.get(i).getOid() + "/Serie.xml"));
                                        if (i == (serieArrayList.size() - 1) && case_summry_block) {
                                            Uri caseSummryImgPath = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                                            serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(caseSummryImgPath), String.valueOf(caseSummryImgPath), new File(casePath + "/" + serieArrayList.get(i).getOid()), null, mCaseParser, workshopParser, false, null, true, false));
                                        }
                                    }
                                }
                            } else {
                                Log.i(TAG, "parseSerieImagesXML: status:abc:  questrionSize: 0" + questions.size() + "-->case_summry:" + case_summry_block + "-->isFirstTime:" + isFirstTime);
                                // This branch also handles the first delivery of an empty answer
                                // table, so a fresh case is built here while isFirstTime is still
                                // true.
                                serieWithoutIntroList.clear();
                                for (int i = 0; i < serieArrayList.size(); i++) {
                                    parseSerieImagesXML(new File(casePath + "/" + serieArrayList.get(i).getOid()), new File(casePath + "/" + serieArrayList.get(i).getOid() + "/Serie.xml"));
                                    if (i == (serieArrayList.size() - 1) && case_summry_block) {
                                        Uri caseSummryImgPath = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                                        serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(caseSummryImgPath), String.valueOf(caseSummryImgPath), new File(casePath + "/" + serieArrayList.get(i).getOid()), null, mCaseParser, workshopParser, false, null, true, false));

                                    }

                                }
                            }
                            // Cleared after the first delivery whichever branch ran. The refresh in
                            // place then adds no second summary tile; a cleared and rebuilt list
                            // gets its tile again.
                            isFirstTime = false;
                        }
                    });
                }
            }, 100);
        }

        // These three calls run on every start, even before the strip is built. The overlay button
        // is greyed, the listeners are attached, and the case info balloon opens if Case.xml was
        // parsed.
        disableOverlayBtn();
        setListener();
        showInfoDialog();
    }

    /**
     * Finishes as usual, then replaces the window transition with a fade.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Drop target of the lower pane. A drop hands the dragged tile to the adapter with the
     * "bottom" target, and the end of any drag cancels the drag on this view. Returning true for
     * every event, ACTION_DRAG_STARTED included, keeps this view receiving the rest of the drag.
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
                    view.cancelDragAndDrop();
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Drop target of the upper pane. It works like the lower one but forwards "upper" and leaves
     * ACTION_DRAG_ENDED to the default case.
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
            return true;
        }
    }


    /**
     * Attaches the toolbar and upper image handlers. onCreate calls it once.
     */
    private void setListener() {

        // The info icon reopens the case balloon. Without a parsed Case.xml the balloon does not
        // open.
        mBinding.infoImageview.setOnClickListener(v -> showInfoDialog());

        mBinding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Flips isShowOverlay and applies it. Without split, or in split with the upper pane
        // selected, only the upper image changes. In split with the lower pane selected, both
        // images change together.
        mBinding.showOverlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("CaseViewActivity", "onClick: overlayClick:" + isShowOverlay);

                // With split active and the upper screen selected, only the upper overlays are toggled

                if (isSplit) {
                    if (upper_split) {
                        if (isShowOverlay) {
                            mBinding.upperIntroSerieImageView.showOverlays(false);
                            isShowOverlay = false;
                            mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activate);
                        } else {
                            mBinding.upperIntroSerieImageView.showOverlays(true);
                            mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
                            // The active icon also gets the light tint through MULTIPLY, which
                            // keeps the icon's own shading.
                            mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(CaseViewActivity.this, R.color.light_overlay), android.graphics.PorterDuff.Mode.MULTIPLY);
                            isShowOverlay = true;
                        }
                    } else { // for case of upper split: off
                        if (isShowOverlay) {
                            mBinding.upperIntroSerieImageView.showOverlays(false);
                            mBinding.bottomIntroSerieImageView.showOverlays(false);
                            isShowOverlay = false;
                            mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activate);
                        } else {
                            mBinding.upperIntroSerieImageView.showOverlays(true);
                            mBinding.bottomIntroSerieImageView.showOverlays(true);
                            mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
                            mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(CaseViewActivity.this, R.color.light_overlay), android.graphics.PorterDuff.Mode.MULTIPLY);
                            isShowOverlay = true;
                        }
                    }
                } else {

                    if (isShowOverlay) {
                        mBinding.upperIntroSerieImageView.showOverlays(false);
                        isShowOverlay = false;
                        mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activate);
                    } else {
                        mBinding.upperIntroSerieImageView.showOverlays(true);
                        mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
                        mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(CaseViewActivity.this, R.color.light_overlay), android.graphics.PorterDuff.Mode.MULTIPLY);
                        isShowOverlay = true;
                    }
                }
            }
        });

        // Toggles the second pane. The flags it sets decide which pane the next serie is drawn in.
        mBinding.splitImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSplit) {
                    hideSplitScreen();
                } else {
                    showSplitScreen();
                }
            }
        });

        mBinding.settingImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The settings balloon is 80 percent of the screen width, with its arrow centred
                // under the gear icon.
                Balloon balloon = new Balloon.Builder(CaseViewActivity.this)
                        .setArrowSize(15)
                        .setLayout(R.layout.case_setting_layout)
                        .setArrowOrientation(ArrowOrientation.TOP)
                        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        .setArrowPosition(0.5f)
                        .setWidthRatio(.8f)
                        .setArrowColor(ContextCompat.getColor(CaseViewActivity.this, R.color.dialog_color))
                        .setBalloonAnimation(BalloonAnimation.FADE)
                        .build();
                balloon.showAlignBottom(mBinding.settingImageview);

                balloon.show(mBinding.settingImageview);

                SeekBar gammaSeekBar = balloon.getContentView().findViewById(R.id.gamma_seekbar);
                SeekBar contrastSeekBar = balloon.getContentView().findViewById(R.id.contrast_seekbar);
                SeekBar overlayFontSizeSeekBar = balloon.getContentView().findViewById(R.id.overlay_font_size_seekbar);
                // Reads the selected entry's stored contrast in percent. This runs before the try,
                // so the strip must already hold an entry at selectedSeriePosition.
                int currentProgress = serieWithoutIntroList.get(selectedSeriePosition).getCurrent_contrast();
                Log.i("CaseViewActivity", "onClick: currentProgress current item:" + currentProgress);
                Log.i("CaseViewActivity", "onClick: currentProgress selectedSeriePostion:" + serieWithoutIntroList.get(selectedSeriePosition).getCurrent_contrast());

                try {
                    // No stored contrast yet: start from the neutral value 100
                    if (currentProgress == 0) {
                        contrastSeekBar.setProgress(100);
                        Drawable drawable = mBinding.upperIntroSerieImageView.getDrawableImage();
                        Log.i("CaseViewActivity", "onClick: currentProgress progress:" + currentProgress);
                        // A progress of 100 divided by 100.00 gives the factor 1.0 passed to
                        // changeBitmapContrastBrightness.
                        mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawable), 100 / 100.00f, 1));
                    } else {
                        // A stored value is put back on the bar and applied to the image; 150, for
                        // example, becomes the factor 1.5.
                        contrastSeekBar.setProgress(currentProgress);
                        Drawable drawable = mBinding.upperIntroSerieImageView.getDrawableImage();
                        Log.i("CaseViewActivity", "onClick: currentProgress progress:" + currentProgress);
                        mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawable), serieWithoutIntroList.get(selectedSeriePosition).getCurrent_contrast() / 100.00f, 1));
                    }

                    // Each move stores the new percent on the selected entry, so the value comes
                    // back when the balloon reopens or the slice changes. It then redraws the
                    // upper image with the factor i / 100.
                    contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                            // The factor is applied to whatever drawable the upper image holds
                            // when the move happens.
                            Drawable drawable = mBinding.upperIntroSerieImageView.getDrawableImage();
                            Log.i("CaseViewActivity", "onClick: currentProgress progress:" + i);
                            serieWithoutIntroList.get(selectedSeriePosition).setCurrent_contrast(i);
                            mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawable), i / 100.00f, 1));

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });

                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        });

        // Every touch copies the upper image's scroll centre and zoom into the selected entry.
        // setSerieImages_DataonViews passes them back to setScrollPosition when that entry is
        // shown again. Returning true marks the touch as handled by this listener.
        mBinding.upperIntroSerieImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                PointF zoomPoint = mBinding.upperIntroSerieImageView.getScrollPosition();
                serieWithoutIntroList.get(selectedSeriePosition).setLastPointF(zoomPoint);
                serieWithoutIntroList.get(selectedSeriePosition).setCurrent_zoom(mBinding.upperIntroSerieImageView.getCurrentZoom());

                return true;
            }
        });
        // Taps are sampled 200 or 300 ms later instead of at once, so the stored centre and zoom
        // are read after the current event has finished. Each handler returns false, so this
        // listener does not consume the tap.
        mBinding.upperIntroSerieImageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                Log.i("CaseViewActivity", "click: onSingleTapConfirmed: ");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PointF zoomPoint = mBinding.upperIntroSerieImageView.getScrollPosition();
                        serieWithoutIntroList.get(selectedSeriePosition).setLastPointF(zoomPoint);
                        serieWithoutIntroList.get(selectedSeriePosition).setCurrent_zoom(mBinding.upperIntroSerieImageView.getCurrentZoom());
                    }
                }, 200);
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                Log.i("CaseViewActivity", "click: onDoubleTap: ");

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PointF zoomPoint = mBinding.upperIntroSerieImageView.getScrollPosition();
                        serieWithoutIntroList.get(selectedSeriePosition).setLastPointF(zoomPoint);
                        serieWithoutIntroList.get(selectedSeriePosition).setCurrent_zoom(mBinding.upperIntroSerieImageView.getCurrentZoom());
                    }
                }, 200);
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                Log.i("CaseViewActivity", "click: onDoubleTapEvent: ");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PointF zoomPoint = mBinding.upperIntroSerieImageView.getScrollPosition();
                        serieWithoutIntroList.get(selectedSeriePosition).setLastPointF(zoomPoint);
                        serieWithoutIntroList.get(selectedSeriePosition).setCurrent_zoom(mBinding.upperIntroSerieImageView.getCurrentZoom());
                    }
                }, 300);
                return false;
            }
        });

    }

    /**
     * Shows the lower pane but keeps the upper pane selected, so the next serie tapped still goes
     * to the upper pane. The adapter's updateBackgroundView gets the selected position and true.
     */
    private void showSplitScreen() {

        mBinding.bottomWithoutIntro.setVisibility(View.VISIBLE);
        mBinding.splitImageview.setImageResource(R.drawable.split_on);
        isSplit = true;
        upper_split = true;
        lower_split = false;
        serieImageAdapter.updateBackgroundView(selectedSeriePosition, true);

    }

    /**
     * Hides the lower pane and clears all three split flags, then calls updateBackgroundView with
     * false for the selected position.
     */
    private void hideSplitScreen() {
        mBinding.bottomWithoutIntro.setVisibility(View.GONE);
        mBinding.splitImageview.setImageResource(R.drawable.vertical_split_off);
        isSplit = false;
        upper_split = false;
        lower_split = false;
        serieImageAdapter.updateBackgroundView(selectedSeriePosition, false);
    }

    /**
     * Shows the hint balloon under the overlay button, at most once per activity. Any exception is
     * printed and ignored.
     */
    private void showOverlaysToolTip() {
        try {

            Log.i("CaseViewActivity", "showOverlaysToolTip: isAlreadShow:" + isAlreadyShowTooltip);
            if (isAlreadyShowTooltip) {
                isAlreadyShowTooltip = false;
                // setAutoDismissDuration is called twice on the builder; the later 4000 ms value
                // is the one the built balloon keeps.
                Balloon balloon = new Balloon.Builder(CaseViewActivity.this)
                        .setArrowSize(15)
                        .setArrowOrientation(ArrowOrientation.TOP)
                        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        .setArrowPosition(0.5f)
                        .setWidth(Integer.MIN_VALUE)
                        .setHeight(Integer.MIN_VALUE)
                        .setTextSize(15f)
                        .setPadding(5)
                        .setCornerRadius(8f)
                        .setAlpha(0.9f)
                        .setAutoDismissDuration(3000L)
                        .setText(getString(R.string.tap_this_button))
                        .setTextColor(ContextCompat.getColor(this, R.color.white))
                        .setArrowColor(ContextCompat.getColor(this, R.color.enable_color))
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.enable_color))
                        .setBalloonAnimation(BalloonAnimation.FADE)
                        .setAutoDismissDuration(4000L)
                        .build();

                balloon.showAlignBottom(mBinding.showOverlayImageview);
                balloon.show(mBinding.showOverlayImageview);


            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Opens the case info balloon under the info icon with age, gender, history and clinical
     * findings. Without a parsed Case.xml it does nothing, and any exception is printed.
     */
    private void showInfoDialog()
    {
        try {
            if(mCaseParser!=null)
            {
                Balloon.Builder builder = new Balloon.Builder(this);
                    builder.setLayout(R.layout.case_info_layout)
                            .setArrowSize(15)
                            .setBackgroundColor(ContextCompat.getColor(this, R.color.black_transparent))
                            .setArrowColor(ContextCompat.getColor(this, R.color.dialog_color))
                            .setArrowOrientation(ArrowOrientation.TOP)
                            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                            .setArrowPosition(0.5f)
                            .setWidthRatio(0.8f)
                            .setBalloonAnimation(BalloonAnimation.FADE);
                Balloon balloon = builder.build();
                balloon.showAlignBottom(mBinding.infoImageview);
                balloon.show(mBinding.infoImageview);

                // Age is shown as its number. An age of 0 still reaches this line, because only
                // the icon's visibility depends on the age.
                TextView tv = balloon.getContentView().findViewById(R.id.age_tv);
                tv.setText(String.valueOf(mCaseParser.getAge()));
                TextView gender_tv = balloon.getContentView().findViewById(R.id.gender_tv);
                TextView age_simple_tv = balloon.getContentView().findViewById(R.id.age_simple_tv);
                TextView gender_simple_tv = balloon.getContentView().findViewById(R.id.gender_simple_tv);
                TextView clinical_findings_simple_tv=balloon.getContentView().findViewById(R.id.clinical_findings_simple_tv);
                TextView history_simple_tv=balloon.getContentView().findViewById(R.id.history_simple_tv);
                String gender=String.valueOf(mCaseParser.getmGender().getContent());
                Log.i("CaseViewActivity", "showInfoDialog: gender:"+gender+"-->macse:"+mCaseParser.getCase_oid());

                WebView history_webview=balloon.getContentView().findViewById(R.id.history_webview);
                WebView clinical_finding_webview=balloon.getContentView().findViewById(R.id.clinincal_finding_webview);
                history_webview.setBackgroundColor(ContextCompat.getColor(this, R.color.black_transparent));
                clinical_finding_webview.setBackgroundColor(ContextCompat.getColor(this, R.color.black_transparent));
                Log.i("CaseViewActivity", "showInfoDialog:textSize: "+mCaseParser.getTextComponentList().size());
                // Text components with type id "1" fill the history views and those with id "2"
                // fill the findings views. A component with empty text hides its pair, and an
                // empty component list hides both pairs.
                if(mCaseParser.getTextComponentList()!=null&&mCaseParser.getTextComponentList().size()>0) {
                    for(int i=0;i<mCaseParser.getTextComponentList().size();i++)
                    {
                        Log.i("CaseViewActivity", "showInfoDialog: type_id:"+mCaseParser.getTextComponentList().get(i).getType().getId()+"\n"+mCaseParser.getTextComponentList().get(i).getType().getContent());
                        if(mCaseParser.getTextComponentList().get(i).getType().getId().equals("1"))
                        {
                            // History visibility depends on the text that gets loaded.
                            if(!TextUtils.isEmpty(mCaseParser.getTextComponentList().get(i).getText()))
                            {
                                history_webview.setVisibility(View.VISIBLE);
                                history_simple_tv.setVisibility(View.VISIBLE);
                                // The text is wrapped in a white font tag and loaded with a null
                                // base URL, so it shows in white on the transparent background set
                                // above.
                                history_webview.loadDataWithBaseURL(null, "<font color=\"#ffffff\">" + mCaseParser.getTextComponentList().get(i).getText() + "</font>", "text/html", "utf-8", null);
                            }else
                            {
                                history_webview.setVisibility(View.GONE);
                                history_simple_tv.setVisibility(View.GONE);
                            }
                        }
                        if(mCaseParser.getTextComponentList().get(i).getType().getId().equals("2"))
                        {
                            Log.i("CaseViewActivity", "showInfoDialog: getContent two:"+mCaseParser.getTextComponentList().get(i).getText());
                            // As for history, findings are shown or hidden based on the
                            // component's own text.
                            if(!TextUtils.isEmpty(mCaseParser.getTextComponentList().get(i).getText()))
                            {
                                clinical_finding_webview.setVisibility(View.VISIBLE);
                                clinical_findings_simple_tv.setVisibility(View.VISIBLE);
                                clinical_finding_webview.loadDataWithBaseURL(null, "<font color=\"#ffffff\">" + mCaseParser.getTextComponentList().get(i).getText() + "</font>", "text/html", "utf-8", null);
                            }else
                            {
                                clinical_finding_webview.setVisibility(View.GONE);
                                clinical_findings_simple_tv.setVisibility(View.GONE);
                            }
                        }
                    }
                }else
                {
                    history_webview.setVisibility(View.GONE);
                    history_simple_tv.setVisibility(View.GONE);
                    clinical_finding_webview.setVisibility(View.GONE);
                    clinical_findings_simple_tv.setVisibility(View.GONE);
                }

                

                // The labels and the gender word follow the first language resource string that
                // the workshop language text contains, tried in this order. With no match, the
                // labels and the gender view keep their layout text. Gender "##lang_female##" or
                // "female" gives the female word, "##lang_male##" or "male" the male word, and
                // anything else an empty string.
                if(workshopParser.getmLanguage().getContent().contains(getString(R.string.german))||workshopParser.getmLanguage().getContent().contains(getString(R.string.deutsch))) {
                    setLocalStrings(age_simple_tv, "Alter:", gender_simple_tv, "Geschlecht:", history_simple_tv, "Anamnese:", clinical_findings_simple_tv, "Klinische Befunde:", gender_tv, gender.contains("##lang_female##")||gender.equalsIgnoreCase("female") ? "weiblich" :
                            (gender.contains("##lang_male##")||gender.equalsIgnoreCase("male")) ? "männlich" : "");
                }else if(workshopParser.getmLanguage().getContent().contains(getString(R.string.greek))) {
                    setLocalStrings(age_simple_tv, "Ηλικία:", gender_simple_tv, "Φύλο:", history_simple_tv, "Ιστορία:", clinical_findings_simple_tv, "Κλινικά ευρήματα:", gender_tv, gender.contains("##lang_female##")||gender.equalsIgnoreCase("female") ? "Θήλυ" :
                            (gender.contains("##lang_male##")||gender.equalsIgnoreCase("male")) ? "Άρρεν" : "");
                }else  if(workshopParser.getmLanguage().getContent().contains(getString(R.string.english)))
                {
                    setLocalStrings(age_simple_tv, "Age:", gender_simple_tv, "Gender:", history_simple_tv, "History:", clinical_findings_simple_tv, "Clinical Findings:", gender_tv, gender.contains("##lang_female##")||gender.equalsIgnoreCase("female") ? "Female" :
                            (gender.contains("##lang_male##")||gender.equalsIgnoreCase("male")) ? "Male" : "");
                } else if(workshopParser.getmLanguage().getContent().contains(getString(R.string.spanish))) {
                    setLocalStrings(age_simple_tv, "Edad:", gender_simple_tv, "Género:", history_simple_tv, "Historia:", clinical_findings_simple_tv, "Hallazgos clínicos:", gender_tv, gender.contains("##lang_female##")||gender.equalsIgnoreCase("female") ? "femenino" :
                            (gender.contains("##lang_male##")||gender.equalsIgnoreCase("male")) ? "masculino" : "");
                }else if(workshopParser.getmLanguage().getContent().contains(getString(R.string.french))) {
                    setLocalStrings(age_simple_tv, "Age:", gender_simple_tv, "Genre:", history_simple_tv, "Antecedents:", clinical_findings_simple_tv, "Symptômes cliniques:", gender_tv, gender.contains("##lang_female##")||gender.equalsIgnoreCase("female") ? "femme" :
                            (gender.contains("##lang_male##")||gender.equalsIgnoreCase("male")) ? "homme" : "");
                }else  if(workshopParser.getmLanguage().getContent().contains(getString(R.string.italian)))
                {
                    setLocalStrings(age_simple_tv, "Età:", gender_simple_tv, "Genere:", history_simple_tv, "Cronologia:", clinical_findings_simple_tv, "Reperti Clinici:", gender_tv, gender.contains("##lang_female##")||gender.equalsIgnoreCase("female") ? "femmina" :
                            (gender.contains("##lang_male##")||gender.equalsIgnoreCase("male")) ? "maschio" : "");
                }else if(workshopParser.getmLanguage().getContent().contains(getString(R.string.portuguese))){
                    setLocalStrings(age_simple_tv, "Idade:", gender_simple_tv, "Gênero:", history_simple_tv, "História:", clinical_findings_simple_tv, "Descobertas Clínicas:", gender_tv, gender.contains("##lang_female##")||gender.equalsIgnoreCase("female") ? "feminino" :
                            (gender.contains("##lang_male##")||gender.equalsIgnoreCase("male")) ? "masculino" : "");
                } else if(workshopParser.getmLanguage().getContent().contains(getString(R.string.russian))){
                    setLocalStrings(age_simple_tv, "Возраст:", gender_simple_tv, "Пол:", history_simple_tv, "Истоия:", clinical_findings_simple_tv, "Клинические проявления:", gender_tv, gender.contains("##lang_female##")||gender.equalsIgnoreCase("female") ? "женщина" :
                            (gender.contains("##lang_male##")||gender.equalsIgnoreCase("male")) ? "мужчина" : "");
                }else if(workshopParser.getmLanguage().getContent().contains(getString(R.string.romanian))){
                    setLocalStrings(age_simple_tv, "Vârstă:", gender_simple_tv, "Gen:", history_simple_tv, "Istoric:", clinical_findings_simple_tv, "Constatări clinice:", gender_tv, gender.contains("##lang_female##")||gender.equalsIgnoreCase("female") ? "feminin" :
                            (gender.contains("##lang_male##")||gender.equalsIgnoreCase("male")) ? "masculin" : "");
                }else if(workshopParser.getmLanguage().getContent().contains(getString(R.string.chienese))){
                    setLocalStrings(age_simple_tv, "年龄:", gender_simple_tv, "性别:", history_simple_tv, "病史:", clinical_findings_simple_tv, "临床:", gender_tv, gender.contains("##lang_female##")||gender.equalsIgnoreCase("female") ? "女性" :
                            (gender.contains("##lang_male##")||gender.equalsIgnoreCase("male")) ? "男性" : "");
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Writes the four section labels and the gender word into the balloon's views. Each argument
     * pair gives a view and its text.
     */
    private void setLocalStrings(TextView age_simple_tv, String age, TextView gender_simple_tv, String gender_simple, TextView history_simple_tv, String history, TextView clinical_findings_simple_tv, String clinecalFindings, TextView gender_tv, String gender) {
        age_simple_tv.setText(age);
        gender_simple_tv.setText(gender_simple);
        history_simple_tv.setText(history);
        clinical_findings_simple_tv.setText(clinecalFindings);
        gender_tv.setText(gender);
    }


    /**
     * Renders the thumb layout, showing the slice number, into a drawable for a seek bar. The
     * label is progress + 1, so slice 0 reads "1" and slice 9 reads "10". The view is measured
     * without limits and laid out at its measured size before it is drawn.
     */
    public Drawable getThumb(int progress) {
        ((TextView) thumbView.findViewById(R.id.tvProgress)).setText(String.valueOf(progress+1));

        thumbView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        thumbView.layout(0, 0, thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight());
        thumbView.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }
    /**
     * Parses Case.xml with a SAX reader that feeds CaseParser as content handler.
     * Try-with-resources closes the stream, errors are only logged, and the parser is returned in
     * every case.
     */
    private CaseParser parseCaseXML(File xmlFile) {
        CaseParser myCaseParser=new CaseParser();

        Log.i("CaseViewActivity", "parseCaseXML: xmlFile:"+xmlFile.getAbsolutePath());
        try (FileInputStream fistr = new FileInputStream(xmlFile)) {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // Do not resolve external entities; ignored where the reader does not support it
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            // CaseParser receives the SAX callbacks and fills its own fields while the reader
            // walks the file.
            xr.setContentHandler(myCaseParser);
            InputSource is = new InputSource(fistr);
            xr.parse(is);

            // The oid, sync id and name are read only for the log lines below.
            String oid=myCaseParser.getCase_oid();
            String sync_id=myCaseParser.getCase_syncid();
            String name=myCaseParser.getCase_name();
            Log.i("CaseViewActivity", "Case:parseCaseXML: oid:"+oid);
            Log.i("CaseViewActivity", "Case:parseCaseXML: sync_id:"+sync_id);
            Log.i("CaseViewActivity", "Case:parseCaseXML: name:"+name);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("CaseViewActivity", "parseCaseXML: e:"+e.getLocalizedMessage());
        }
     return myCaseParser;
    }

    /**
     * Parses one serie's Serie.xml into a new parser kept in mySerieParser, then lets
     * setSerieParserData append that serie's tiles. serieFile is the folder whose paths the tiles
     * use.
     */
    private SerieParser parseSerieImagesXML(File serieFile,File serieXmlFile) {
        // The field is replaced before parsing, so even a failed parse leaves mySerieParser
        // pointing at the new, partly filled parser.
        mySerieParser =new SerieParser();

        Log.i("CaseViewActivity", "parseSerieImagesXML: serieFile:"+serieFile.getAbsolutePath());
        try (FileInputStream fistr = new FileInputStream(serieXmlFile)) {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // Do not resolve external entities; ignored where the reader does not support it
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            xr.setContentHandler(mySerieParser);
            InputSource is = new InputSource(fistr);
            xr.parse(is);

            // Skipped when parsing throws, so a serie whose XML fails adds no tiles and does not
            // trigger a redraw.
            setSerieParserData(serieFile);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("CaseViewActivity", "parseXML: e:"+e.getLocalizedMessage());
        }

        // The caller in onCreate ignores this return value and relies on the field instead.
        return mySerieParser;
    }

    /**
     * Adds the entries of the parsed serie (sub type icon, poster image, questions, time gap)
     * to the serie list, marks already answered questions, then refreshes the adapter and the views.
     */
    private void setSerieParserData(File serieFile) {

                Log.i("CaseViewActivity", "parseSerieXML: with images serieIntroList:" + serieWithoutIntroList.size());
                // The serie's identity comes from mySerieParser, the serie parsed last. serieFile
                // only supplies folder paths for the tiles built below.
                String serieId = mySerieParser.getSerie_oid();
                String serie_syncid = mySerieParser.getSerie_syncid();
                String serie_name = mySerieParser.getSerie_name();
                Uri uri;
                if (mySerieParser.getmSubType() != null) {
                    Log.i("CaseViewActivity", "YYY:XXX: if:" + serieFile.getAbsolutePath() + "-->subType id:" + mySerieParser.getmSubType().getId() + "\n name:" + mySerieParser.getSerie_name() + "\nserie oid:" + mySerieParser.getSerie_oid());
                    // Every add in this method sits inside an isFirstTime check, so only the first
                    // observer delivery builds tiles. Later calls only refresh the adapter and
                    // entry 0.
                    if (isFirstTime) {
                        // The sub type id picks the tile icon resource. Ids "0" to "7" each add
                        // one single-layout tile. Any other id adds no tile, but the serie's
                        // questions are still appended below.
                        if (mySerieParser.getmSubType().getId().equals("0")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                            Log.i("CaseViewActivity", "parseCaseXML: else part:" + casePath);
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("1")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165329");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("2")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165385");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("3")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165450");

                            serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("4")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("5")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165359");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("6")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165357");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("7")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165321");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        }

                        // This sort reorders the whole shared question list by numeric
                        // position before the loop, so get(k) below reads the list it tested.
                        // Positions "3" and "10" compare as 3 - 10 = -7, so 3 comes first,
                        // unlike a text sort. A position that is not an integer makes parseInt
                        // throw NumberFormatException.
                        Collections.sort(workshopParser.getQuestionList(), new Comparator<Question>() {
                            @Override
                            public int compare(Question model1, Question model2) {
                                return Integer.parseInt(model1.getPosition()) - Integer.parseInt(model2.getPosition());
                            }
                        });
                        // Appends one question tile for each workshop question whose series oid
                        // equals this serie's oid. These tiles come right after the serie's own
                        // tile, in the sorted position order, and questions with no series oid are
                        // skipped.
                        for (int k = 0; k < workshopParser.getQuestionList().size(); k++) {
                            Log.i("CaseViewActivity", "parseSerieImagesXML:serieId:  workshopParser.serieID:" + workshopParser.getQuestionList().get(k).getSeries_oid() + "\nserieParser.id:" + serieId);
                            if (workshopParser.getQuestionList().get(k).getSeries_oid() != null &&
                                    workshopParser.getQuestionList().get(k).getSeries_oid().equals(serieId)) {


                                uri = Uri.parse("android.resource://com.selleria.ratutor/2131165447");
                                Log.i("CaseViewActivity", "xxxyyy: second else:" + casePath);
                                serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, true, workshopParser.getQuestionList().get(k), false, false));

                                Log.i("CaseViewActivity", "parseSerieImagesXML: serieWithoutIntroList:" + serieWithoutIntroList.size());
                            }

                        }
                        // Rescans the whole strip, earlier series included. Each question tile
                        // whose numeric oid has a stored row is replaced by a new model holding
                        // that row's question and its saved answered thumbnail, with the case
                        // parser slot set to null. A non-numeric oid makes parseInt throw.
                        for (int l = 0; l < serieWithoutIntroList.size(); l++) {
                            if (serieWithoutIntroList.get(l).getQuestion() != null) {
                                Log.i("CaseViewActivity", "yyyzzz: second for: pos:" + l + "-->" + serieWithoutIntroList.get(l).getQuestion().getOid());
                                for (int m = 0; m < questionSingles.size(); m++) {
                                    if (Integer.parseInt(serieWithoutIntroList.get(l).getQuestion().getOid()) == questionSingles.get(m).getQuestion_oid()) {
                                        serieWithoutIntroList.set(l, new SerieWithoutIntroModel(serieWithoutIntroList.get(l).getType(), serieWithoutIntroList.get(l).getPermanent_type(), String.valueOf(questionSingles.get(m).getQuestion().getAnswered_thubnail()), String.valueOf(questionSingles.get(m).getQuestion().getAnswered_thubnail()), serieWithoutIntroList.get(l).getSerieFile(), serieWithoutIntroList.get(l).getSerieParser(), null, serieWithoutIntroList.get(l).getWorkshopParser(), true, questionSingles.get(m).getQuestion(), serieWithoutIntroList.get(l).isSummry_block(), serieWithoutIntroList.get(l).isTimeGap()));
                                    }

                                }
                            }
                        }

                    }
                }
                Log.i("CaseViewActivity", "parseSerieXML: oid:" + serieId + "\nsync_id:" + serie_syncid + "\nname:" + serie_name + "\nSubType:" + mySerieParser.getmSubType());
                // This check is separate from the sub type check, so a serie with both a sub type
                // and a poster image gets tiles from each branch.
                if (mySerieParser.getmPosterImage() != null) {
                    Log.i("CaseViewActivity", "YYY:XXX: 2nd  iff");
                    Log.i("CaseViewActivity", "parseSerieImagesXMLusman: if:" + serieFile.getAbsolutePath());

                    // The poster gives the image to use by its end name, matched against each
                    // image's name. The tile's thumbnail is the file Thumb_<filename> in the serie
                    // folder; for example, a.png gives <folder>/Thumb_a.png.
                    String lastName = mySerieParser.getmPosterImage().getEndName();
                    if (mySerieParser.getImageArrayList() != null) {
                        Log.i("CaseViewActivity", "Case:aa:parseSerieXML: isFirstTime:" + isFirstTime);
                        if (isFirstTime) {
                            for (int i = 0; i < mySerieParser.getImageArrayList().size(); i++) {
                                if (lastName.equals(mySerieParser.getImageArrayList().get(i).getName())) {
                                    String imageName = mySerieParser.getImageArrayList().get(i).getFilename();

                                    Log.i("CaseViewActivity", "Case:aa:parseSerieXML: lastName:" + imageName);
                                    File file = new File(serieFile.getAbsolutePath() + "/Thumb_" + imageName);
                                    Log.i("CaseViewActivity", "Case:aa:parseSerieXML: imagePath:" + file);
                                    // More than one image gives a multi-layout tile and a single
                                    // image a single-layout tile. The break keeps only the first
                                    // image whose name matches.
                                    if (mySerieParser.getImageArrayList().size() > 1) {
                                        serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_MULTI, SerieWithoutIntroModel.TYPE_LAYOUT_MULTI, String.valueOf(file), String.valueOf(file), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                                    } else {
                                        serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(file), String.valueOf(file), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                                    }
                                    break;
                                }
                            }


                            // Same numeric position sort as in the sub type branch, before
                            // the loop, so get(j) below reads the list it tested.
                            Collections.sort(workshopParser.getQuestionList(), new Comparator<Question>() {
                                @Override
                                public int compare(Question model1, Question model2) {
                                    return Integer.parseInt(model1.getPosition()) - Integer.parseInt(model2.getPosition());
                                }
                            });
                            // Same question append as in the sub type branch, matched here on
                            // mySerieParser.getSerie_oid() directly.
                            for (int j = 0; j < workshopParser.getQuestionList().size(); j++) {
                                if (workshopParser.getQuestionList().get(j).getSeries_oid() != null
                                        && workshopParser.getQuestionList().get(j).getSeries_oid().equals(mySerieParser.getSerie_oid())) {
                                    Log.i("CaseViewActivity", "YYY:XXX: 3rd  compare");

                                    uri = Uri.parse("android.resource://com.selleria.ratutor/2131165447");
                                    serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, SerieWithoutIntroModel.TYPE_LAYOUT_SINGLE, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, true, workshopParser.getQuestionList().get(j), false, false));
                                }

                            }

                            // When stored rows exist, each question tile that has a row gets one
                            // of two resource thumbnails chosen by isAnsweredCorrect(). Unlike the
                            // sub type branch, the tile keeps its other fields, the case parser
                            // included.
                            if (questionSingles.size() > 0) {
                                Log.i("CaseViewActivity", "parseSerieImagesXML: quesTest: db question size:" + questionSingles.size());

                                for (int m = 0; m < serieWithoutIntroList.size(); m++) {
                                    if (serieWithoutIntroList.get(m).getQuestion() != null) {
                                        for (int n = 0; n < questionSingles.size(); n++) {
                                            if (Integer.parseInt(serieWithoutIntroList.get(m).getQuestion().getOid()) == questionSingles.get(n).getQuestion_oid()) {
                                                if (questionSingles.get(n).getQuestion().isAnsweredCorrect()) {
                                                    uri = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                                } else {
                                                    uri = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                                }
                                                Log.i("CaseViewActivity", "setSerieParserData: question answered:" + questionSingles.get(n).getQuestion().isAlreadyAnswered());
                                                serieWithoutIntroList.set(m, new SerieWithoutIntroModel(serieWithoutIntroList.get(m).getType(), serieWithoutIntroList.get(m).getPermanent_type(), String.valueOf(uri), String.valueOf(uri), serieWithoutIntroList.get(m).getSerieFile(), serieWithoutIntroList.get(m).getSerieParser(), serieWithoutIntroList.get(m).getCaseParser(), serieWithoutIntroList.get(m).getWorkshopParser(), serieWithoutIntroList.get(m).isQuestion(), questionSingles.get(n).getQuestion(), serieWithoutIntroList.get(m).isSummry_block(), serieWithoutIntroList.get(m).isTimeGap()));
                                            }
                                        }
                                    }
                                }


                            }
                        }


                    }

                }
                // A time gap adds one tile with no thumbnail and the time gap flag set, after this
                // serie's other tiles.
                if (mySerieParser.getTimeGap() != null) {
                    Log.i("CaseViewActivity", "parseSerieImagesXML: quesTest: else iff 3rd");
                    if (isFirstTime) {
                        serieWithoutIntroList.add(new SerieWithoutIntroModel(SerieWithoutIntroModel.TYPE_LAYOUT_TIMEGAP, SerieWithoutIntroModel.TYPE_LAYOUT_TIMEGAP, null, null, serieFile, mySerieParser, null, workshopParser, false, null, false, true));
                    }
                    Log.i("CaseViewActivity", "parseSerieImagesXMLusman: timegap available:" + mySerieParser.getSerie_oid());

                }
                // This runs after every serie, so with several series entry 0 is redrawn each
                // time. Entry 0 must exist and carry a serie parser, because its folder is built
                // as casePath/<that parser's oid>.
                serieImageAdapter.notifyDataSetChanged();
                setSerieImages_DataonViews(0, serieWithoutIntroList.get(0).getSerieParser(), new File(casePath + "/" + serieWithoutIntroList.get(0).getSerieParser().getSerie_oid()));

    }
    /**
     * Builds an HTML page for pane descriptions: white body text, yellow bold links without
     * underline, and extra line spacing after each list item and after each list start.
     */
    private String replaceLinkTags(String questionText) {
        Log.i("CaseViewActivity", "replaceLinkTags: text:" + questionText);
        String linkString = "<html><head><style type=\"text/css\">body{color:#ffffff;} a{color:#FFD200; text-decoration:none; font-weight:bold;}</style></head><body>" + questionText + "</body></html>";
        // A short line break is inserted after every closing list item and every opening list tag,
        // so list entries in the WebView get visible spacing.
        linkString = linkString.replace("</li>", "</li><br style=\"line-height:14px\">");
        linkString = linkString.replace("<ul>", "<ul><br style=\"line-height:14px\">");
        Log.i("CaseViewActivity", "replaceLinkTags: text after:" + linkString);

        // Turn every \u0082...\u0083 marked text into a link to itself
        // A marker with no closing marker after it ends the loop and stays as it is.
        while (linkString.indexOf("\u0082") > 0) {
            // The test uses > 0 rather than >= 0, but the wrapper always puts "<html>" first, so a
            // marker can never sit at index 0. Each pass replaces every copy of the first marked
            // text; for example, the marked word Liver becomes <a href="Liver">Liver</a>, and the
            // search then starts again.
            if (linkString.indexOf("\u0082") > 0 && linkString.indexOf("\u0083", linkString.indexOf("\u0082")) > 0) {
                String foundString = linkString.substring(linkString.indexOf("\u0082") + 1, linkString.indexOf("\u0083", linkString.indexOf("\u0082")));
                linkString = linkString.replace("\u0082" + foundString + "\u0083", "<a href=\"" + foundString + "\">" + foundString + "</a>");
            } else {
                break;
            }
        }
        return linkString;
    }

    /**
     * Same as replaceLinkTags but with black body text and no added list spacing. The question
     * dialogs use it for the answer feedback.
     */
    private String replaceQuestionLinkTags(String questionText) {
        Log.i("CaseViewActivity", "replaceQuestionLinkTags: text:" + questionText);
        String linkString = "<html><head><style type=\"text/css\">body{color:#000000;} a{color:#FFD200; text-decoration:none; font-weight:bold;}</style></head><body>" + questionText + "</body></html>";

        // Turn every \u0082...\u0083 marked text into a link to itself
        // A marker with no closing marker after it ends the loop and stays as it is.
        while (linkString.indexOf("\u0082") > 0) {
            if (linkString.indexOf("\u0082") > 0 && linkString.indexOf("\u0083", linkString.indexOf("\u0082")) > 0) {
                String foundString = linkString.substring(linkString.indexOf("\u0082") + 1, linkString.indexOf("\u0083", linkString.indexOf("\u0082")));
                linkString = linkString.replace("\u0082" + foundString + "\u0083", "<a href=\"" + foundString + "\">" + foundString + "</a>");
            } else {
                break;
            }
        }
        return linkString;
    }


    /**
     * Called when a serie tile is tapped. It stores the adapter's split state, draws the serie,
     * then unlocks the first question tile after it.
     */
    @Override
    public void onSerieImagesClick(int position, SerieParser serieParser, File serieFile, boolean isSplit, boolean upper_split, boolean lower_split) {
        Log.i("CaseViewActivity", "M:M:  onSerieImagesClick");
        this.isSplit = isSplit;
        this.upper_split = upper_split;
        this.lower_split = lower_split;
        setSerieImages_DataonViews(position, serieParser, serieFile);
        // Make the next question after the clicked item clickable
        while (position < serieWithoutIntroList.size()) {
            // Stepping forward skips non-question entries. For example, from 2 with a serie at 3
            // and a question at 4, entry 4 becomes clickable. With no later question, the loop
            // ends at the list size.
            position++;
            if (position < serieWithoutIntroList.size() && serieWithoutIntroList.get(position).isQuestion()) {
                serieWithoutIntroList.get(position).setClickable(true);
                break;
            }
        }
    }


    /**
     * Called for the summary tile. It stores the split state and shows the case text.
     */
    @Override
    public void onSerieCaseDetail(CaseParser caseParser, File serieFile, boolean isSplit, boolean upper_split, boolean lower_split) {
        Log.i("CaseViewActivity", "M:M:  onSerieCaseDetail");
        this.isSplit = isSplit;
        this.upper_split = upper_split;
        this.lower_split = lower_split;
        setSerieWithoutIntro_Case_DataonViews(caseParser);
    }


    /**
     * Toggles the dialog for the tapped question's type: an open dialog of that type closes,
     * otherwise a new one opens. The other four types are dismissed afterwards. A type id outside
     * "0" to "4" does nothing.
     */
    @Override
    public void onSerieQuestionClick(int last_selected_position, int question_position, Question question, boolean isSplit, boolean upper_split, boolean lower_split) {
        Log.i("CaseViewActivity", "onClick:onClick1 onSerieQuestionClick:");
        this.isSplit = isSplit;
        this.upper_split = upper_split;
        this.lower_split = lower_split;
        Log.i("CaseViewActivity", "onSerieWithoutIntroQuestionClick: position:" + question_position + "\n" +
                "question:" + question.getType().getId());
        switch (question.getType().getId()) {
            case "0":
                // A new dialog object replaces the old one only when the old one is not showing,
                // so a tap on the same type while its dialog is open only closes it.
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

    /**
     * Called when a serie tile is tapped. It records the tile as the pick for the newest type-4
     * dialog and shows its thumbnail there, unless that question is already answered or no type-4
     * dialog has been opened yet.
     */
    @Override
    public void onSerieWithoutIntroFourClick(File serieFile, SerieParser serieParser, String thumbail, boolean isSplit, boolean upper_split, boolean lower_split) {
        this.isSplit = isSplit;
        this.upper_split = upper_split;
        this.lower_split = lower_split;
        Log.i("CaseViewActivity", "onSerieWithoutIntroFourClick: thumbnail:" + thumbail + "--IsQuestionAlreadyAnswered:" + isQuestionAlreadyAnswered);
        if (dialogFourBinding != null && !isQuestionAlreadyAnswered) {
            dialog_four_SerieParser = serieParser;
            selected_serie_file = serieFile;
            Glide.with(this).load(thumbail).into(dialogFourBinding.serieThumbnailImageview);
        }

    }

    /**
     * Shows a time gap's text in a balloon above the strip, with the arrow over the tapped tile. A
     * null text does nothing.
     */
    @Override
    public void onSerieTimeGapClick(int position, View itemView, TextComponent textComponent, TimeGap time_data) {
        if (textComponent.getText() != null) {
            // get screen size
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            View layout = mBinding.serieWithoutIntroRecyclerview.getLayoutManager().findContainingItemView(itemView);
            // The arrow position is the tile's centre as a fraction of the screen width: a tile at
            // x 300 that is 200 px wide, on a 1600 px screen, gives (300 + 100) / 1600 = 0.25. The
            // half width uses integer division.
            float startPosition = layout.getX() + (itemView.getWidth() / 2);
            float arrowPosition = (startPosition) / width;
            // Both background and arrow use the same colour, so the balloon and its arrow read as
            // one shape.
            Balloon balloon = new Balloon.Builder(this)
                    .setLayout(R.layout.timegap_info_layout)
                    .setArrowSize(15)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color))
                    .setArrowColor(ContextCompat.getColor(this, R.color.bg_color))
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowPosition(arrowPosition)
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .build();
            balloon.showAlignTop(mBinding.serieWithoutIntroRecyclerview);
            balloon.show(mBinding.serieWithoutIntroRecyclerview);
            View view = balloon.getContentView();
            TextView snapTv = view.findViewById(R.id.timegap_tv);
            // The HTML is reduced to trimmed plain text before it goes into the balloon's text
            // view.
            Spanned sp = Html.fromHtml(textComponent.getText(), Html.FROM_HTML_MODE_COMPACT);
            String text = sp.toString().trim();
            snapTv.setText(text);
        }

    }

    /**
     * Called when a tile drag starts. The drop listeners read the two fields set here.
     */
    @Override
    public void onSerieDragListner(int position, String type) {
        dragged_position = position;
        dragged_type = type;
    }


    /**
     * Yes/no question dialog. OK grades the choice against question.getAnswer(), where "1" stands
     * for yes and "0" for no. The dialog sits between the toolbar and the strip, and touches
     * outside it still reach the strip.
     */
    private void showQuestion_zero_Dialog(int last_selected_position, int position, Question question )
    {
        Log.i("CaseViewActivity", "showQuestionDialog: " + "zero question" + " id:"+question.getType().getId());
        // Held in an array so the click listeners can write it. It stays empty until Yes or No is
        // tapped.
        final String selectedAnswer[] = {""};
        zero_dialog = new Dialog(this);
        zero_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        zero_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only Back or OK close this dialog.
        zero_dialog.setCancelable(false);
        QuestionLayoutZeroBinding dialogBinding = QuestionLayoutZeroBinding.inflate(LayoutInflater.from(this));
        zero_dialog.setContentView(dialogBinding.getRoot());


        // The Yes and No labels follow the first matching language resource, in the same order as
        // the info balloon. With no match, the layout text stays.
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

        // A reopened answered question gets a disabled OK. The right choice is drawn black and the
        // other greyed, and a tick marks the stored selected answer.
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

            // In immediate mode OK stores "1" for a right answer and "0" for a wrong one, while
            // at-end mode stores the tapped choice, so this tick shows whichever value was saved.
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

        // The question text is shown as trimmed plain text with its HTML markup dropped.
        dialogBinding.questionTitleTv.setText(Html.fromHtml(question.getText(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        dialogBinding.answerTypeTv.setText(R.string.select_one_option);
        zero_dialog.show();

        // Reopening in immediate mode shows the saved feedback: the incorrect text after a wrong
        // answer, the correct text after a right one, and nothing when that text is missing.
        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback") && question.isAlreadyAnswered())
        {
            if (!question.isAnsweredCorrect())
            {
                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent()))
                {
                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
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

        // A tap ticks Yes and enables OK. On a reopened answered question, the enabled OK only
        // closes the dialog.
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



        // Places the window under the toolbar, centred. FLAG_NOT_TOUCH_MODAL lets touches outside
        // the window reach the activity, so the strip stays usable while the dialog is open.
        Window window = zero_dialog.getWindow();
        window.getDecorView().setTop(topMarginDefault);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // topMargin becomes the toolbar height here, and the dialog height below depends on it.
        wlp.y =  topMargin = mBinding.toolbarLayout.getHeight();//calculating toolbar height for setting margin to position dialog
        window.setAttributes(wlp);

        int leftMargin = 0;

        //caluclating display height for setting height of dialog
        Point dimensions = getDisplayDimensions(CaseViewActivity.this);
        int width = dimensions.x;
        int height = dimensions.y;
        int dialogWidth = width - leftMargin;
        // The height is the space left between toolbar and strip: a 2000 px display with a 120 px
        // toolbar and a 300 px strip gives 1580 px. The width is the full display width, because
        // leftMargin is 0.
        int dialogHeight = height - topMargin - mBinding.serieWithoutIntroRecyclerview.getHeight();
        window.setLayout(dialogWidth, dialogHeight);

        // Dragging moves the content view with the finger and keeps the grab offset. Content at x
        // 0 grabbed at raw x 500 stores dX -500, and a move to 560 puts it at 60. Actions other
        // than down, move and up return false.
        dialogBinding.rootView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                switch (event.getActionMasked())
                {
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

        // Back reselects the nearest serie tile at or before the question, then closes the dialog
        // without saving anything.
        dialogBinding.backTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                back_OK_ButtonQuestionDialogClick(last_selected_position, position);
                zero_dialog.dismiss();
            }
        });


        // OK closes an already answered question. Otherwise it needs a choice, then grades and
        // stores the choice according to the workshop's feedback property.
        dialogBinding.okTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                if (question.isAlreadyAnswered())
                {
                    zero_dialog.dismiss();
                }
                else
                {
                    if (selectedAnswer[0] == null || selectedAnswer[0].isEmpty())
                    {
                        Toast.makeText(CaseViewActivity.this, R.string.please_select_answer_first, Toast.LENGTH_SHORT).show();
                    }

                    else
                    {

                        // Immediate mode: the tile gets one of two resource thumbnails at once,
                        // the flags are set, and the question is stored under its numeric oid.
                        // With neither feedback property, the choice is not graded or stored, but
                        // the dialog still closes and the next question is unlocked.
                        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback"))
                        {
                            if (selectedAnswer[0].equals(question.getAnswer()))
                            {

                                Log.i("CaseViewActivity", "onClick:zero answer is right");
                                question.setSelected_answer("1");//for right
                                question.setAnsweredCorrect(true);
                                Uri path = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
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
                            // The insert reaches questionSingles only through the observer, whose
                            // next delivery refreshes the views as onCreate describes.
                            mBerlinViewModel.insertQuestion(questionSingle);
                        }

                        else if (workshopParser.getProperties().contains("ShowAnswersFeedbackAtEnd"))
                        {
                            // At-end mode: the question is stored under one neutral thumbnail
                            // whether right or wrong. Results are revealed only once the strip's
                            // last question tile has a stored row.
                            question.setAlreadyAnswered(true);
                            question.setSelected_answer(selectedAnswer[0]);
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
                                    // and position. The first iteration inserts its row and the
                                    // last one schedules the sync; with a single question item,
                                    // one iteration does both.
                                    if(j==0)
                                    {
                                        Uri path = Uri.parse("android.resource://com.selleria.ratutor/2131165444");
                                        // Correctness compares selectedAnswer with
                                        // question.getAnswer(), as in immediate mode. The
                                        // thumbnail is the same URI for either outcome.
                                        if (!selectedAnswer[0].isEmpty() && selectedAnswer[0].equals(question.getAnswer()))
                                        {
                                            Log.i("CaseViewActivity", "onClickok: correct answer");
                                            question.setAnsweredCorrect(true);
                                        }
                                        else if (!selectedAnswer[0].isEmpty())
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
                                    if(j==(questionList.size()-1))
                                    {
                                        int finalJ = j;
                                        Log.i("CaseViewActivity", "onClick:one last question:"+questionList.get(j).getQuestion().getOid());
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        // After 300 ms, if questionSingles holds the oid of the
                                        // strip's last question tile, every question tile with a
                                        // stored row gets a thumbnail from its saved correctness,
                                        // and that row is updated. Until the last question's
                                        // insert has reached questionSingles through the observer,
                                        // this pass finds nothing to reveal.
                                        handler.postDelayed(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                Log.i("CaseViewActivity", "onClick:one  questionSingleList else:"+questionSingles.size());
                                                for (int l = 0; l < questionSingles.size(); l++)
                                                {

                                                   Log.i("CaseViewActivity", "onClick:one databaseQuestions: :"+questionSingles.get(l).getQuestion_oid());

                                                    // The outer match only acts as a gate; the inner
                                                    // loops then walk every strip tile against every
                                                    // stored row.
                                                    if (questionSingles.get(l).getQuestion_oid() == Integer.parseInt(questionList.get(finalJ).getQuestion().getOid()))
                                                    {
                                                        Log.i("CaseViewActivity", "onClick:one exist :"+questionList.get(finalJ).getQuestion().getOid());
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
                                                                        // Each revealed row is written back with its new
                                                                        // thumbnail, so later deliveries carry the revealed
                                                                        // state.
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
                                Toast.makeText(CaseViewActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        }

                        // In immediate mode, if either feedback text exists the dialog stays open to
                        // show the feedback for the given answer; otherwise OK closes it at once.
                        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback") && ((question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) || (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent()))))
                        {
                            if (selectedAnswer[0].equals(question.getAnswer()))
                            {
                                if ( question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent()))
                                {
                                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getCorrectAnswer().getContent()), "text/html", "utf-8", null);

                                        // Once the feedback has been laid out, the scroll view is
                                        // moved to its end so the new text is in view.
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

                        // After 300 ms the next question is unlocked, the next entry gets its
                        // permanent thumbnail back, the nearest serie tile is reselected and the
                        // overlay state is worked out again.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // make the next question in the series clickable
                                if(!(position+1>=serieWithoutIntroList.size())) {
                                    for (int k = position; k + 1 < serieWithoutIntroList.size(); k++) {
                                        if (serieWithoutIntroList.get(k + 1).isQuestion()) {
                                            serieWithoutIntroList.get(k + 1).setClickable(true);
                                            break;
                                        }
                                    }
                                }

                                if(!(position+1>=serieWithoutIntroList.size())) {
                                    // Entry position + 1 gets its permanent thumbnail back,
                                    // whatever its type; for example, after entry 4 is answered,
                                    // entry 5 does.
                                    serieWithoutIntroList.get(position + 1).setThumbnail(serieWithoutIntroList.get(position + 1).getPermanent_thumbnail());
                                }
                                back_OK_ButtonQuestionDialogClick(last_selected_position, position);

                                showTooltip(last_selected_position, position);

                            }
                        }, 300);
                    }
                }
            }
        });

    }

    /**
     * Single-choice question dialog. The answer rows come from AnswerAdapterSingle, and OK grades
     * by comparing the chosen answer's oid with question.getAnswer_oid().
     */
    private void showQuestion_one_Dialog(int lastSelectedPosition, int questionClickedPosition, Question question) {
        // One-element arrays let the adapter callback store the chosen row index and answer for
        // the OK handler. Both stay unset until a row is chosen.
        int[] option_position = new int[1];
        Answer[] selected_answer = new Answer[1];
        Log.i("CaseViewActivity", "run:test: question_position: onedialog");
        one_dialog = new Dialog(CaseViewActivity.this);
        one_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        one_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only Back or OK close this dialog.
        one_dialog.setCancelable(false);

        QuestionLayoutOneAndTwoBinding questionDialogLayoutBinding = QuestionLayoutOneAndTwoBinding.inflate(LayoutInflater.from(CaseViewActivity.this));

        one_dialog.setContentView(questionDialogLayoutBinding.getRoot());

        // Set the initial state of the button based on the conditions
        if (question.isAlreadyAnswered()) {
            // An answered question gets a greyed, disabled OK; an unanswered one gets the enabled
            // colour.
            questionDialogLayoutBinding.okTv.setEnabled(false);
            questionDialogLayoutBinding.okTv.setTextColor(ContextCompat.getColor(CaseViewActivity.this, R.color.disable_color));
        } else {
            questionDialogLayoutBinding.okTv.setEnabled(true);
            questionDialogLayoutBinding.okTv.setTextColor(ContextCompat.getColor(CaseViewActivity.this, R.color.enable_color));
        }

        // The question text is shown as trimmed plain text with its HTML markup dropped.
        Spanned spanned = Html.fromHtml(question.getText(), Html.FROM_HTML_MODE_COMPACT);
        questionDialogLayoutBinding.questionTitleTv.setText(spanned.toString().trim());
        questionDialogLayoutBinding.answerTypeTv.setText(getString(R.string.select_one_option));
        one_dialog.show();
        // The adapter is given the question itself, and its callback fires each time a row is
        // chosen.
        AnswerAdapterSingle answerAdapterSingle = new AnswerAdapterSingle(question, CaseViewActivity.this, new AnswerAdapterSingle.SingleAnswerCallback() {
            @Override
            public void onSingleAnswerSelect(int position, Answer selectedAnswer) {
                Log.i("CaseViewActivity", "onSingleAnswerSelect: position:" + position + "--question--" + question.getText() + "--answer--" + selectedAnswer.getText());
                option_position[0] = position;
                selected_answer[0] = selectedAnswer;
            }
        });

        // Reopening in immediate mode shows the saved feedback for the stored result, or hides the
        // feedback area when that text is missing.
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

        // Back reselects the nearest serie tile and closes the dialog without grading.
        questionDialogLayoutBinding.backTv.setOnClickListener(v -> {
            back_OK_ButtonQuestionDialogClick(lastSelectedPosition, questionClickedPosition);
            one_dialog.dismiss();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CaseViewActivity.this, LinearLayoutManager.VERTICAL, false);
        questionDialogLayoutBinding.answerRecyclerview.setLayoutManager(linearLayoutManager);
        questionDialogLayoutBinding.answerRecyclerview.setAdapter(answerAdapterSingle);

        // Same placement as the yes/no dialog: under the toolbar, not touch modal, and sized to
        // the space between toolbar and strip.
        Window window = one_dialog.getWindow();
        window.getDecorView().setTop(topMarginDefault);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        layoutParams.gravity = Gravity.TOP;
        layoutParams.y = topMargin = mBinding.toolbarLayout.getHeight();

        window.setAttributes(layoutParams);
        Point mPoint = getDisplayDimensions(CaseViewActivity.this);
        window.setLayout(mPoint.x, mPoint.y - topMargin - mBinding.serieWithoutIntroRecyclerview.getHeight());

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

        // OK closes an already answered question. Otherwise the chosen answer is marked selected
        // on the question, the question is marked answered, and grading follows the feedback
        // property.
        questionDialogLayoutBinding.okTv.setOnClickListener(v -> {

            if (question.isAlreadyAnswered()) {
                one_dialog.dismiss();
            } else {
                if (selected_answer[0] != null) {
                    questionDialogLayoutBinding.okTv.setEnabled(true);
                    // option_position indexes the question's own answer list, the one the adapter
                    // was built from.
                    question.getAnswerArrayList().get(option_position[0]).setAnswerSelected(true);
                    question.setAlreadyAnswered(true);
                    if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")) {
                        // The answer is right only when the chosen answer's oid equals the
                        // question's answer oid.
                        if (question.getAnswer_oid().equals(selected_answer[0].getOid())) {
                            Log.i("CaseViewActivity", "onClickok: correct answer");
                            question.setAnsweredCorrect(true);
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
                        int question_id = Integer.parseInt(question.getOid());

                        QuestionSingle questionSingle = new QuestionSingle(question_id, question);
                        mBerlinViewModel.insertQuestion(questionSingle);
                    } else if (workshopParser.getProperties().contains("ShowAnswersFeedbackAtEnd")) {
                        // At-end mode works as in the yes/no dialog: a neutral thumbnail now, and
                        // the reveal only after the strip's last question has a stored row.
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
                                // The loop body never reads db. The first pass grades and inserts
                                // the clicked question and the last one schedules the reveal; with
                                // one question entry, one pass does both. Its thumbnail is the same
                                // URI whether the answer was right or wrong.
                                if (db == 0) {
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

                                }
                                if (db == questionList.size() - 1) {
                                    int finalDb = db;
                                    Log.i("CaseViewActivity", "onClick:one last question:" + questionList.get(db).getQuestion().getOid());

                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.i("CaseViewActivity", "onClick:one  questionSingleList else:" + questionSingles.size());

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
                            // Reached only when the strip holds no question tile at all, which
                            // this handler reports with a toast.
                            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Feedback after answering is shown in immediate mode whenever either feedback
                    // text exists. Otherwise the dialog closes at once.
                    if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback") && ((question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) || (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())))) {
                        // The feedback shown matches the same oid comparison that graded the
                        // answer.
                        if (!question.getAnswer_oid().equals(selected_answer[0].getOid())) {
                            if ((question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent()))) {
                                questionDialogLayoutBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                questionDialogLayoutBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                String htmlData = question.getIncorrectAnswer().getContent();
                                String modifiedHtmlData = replaceQuestionLinkTags(htmlData);
                                questionDialogLayoutBinding.feedbackWebview.loadDataWithBaseURL(null, modifiedHtmlData, "text/html", "utf-8", null);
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


                    // After 300 ms the tile keeps the answered question and the next question and
                    // entry are unlocked. A new SerieImageAdapter over the same list then replaces
                    // the strip's adapter; the field points to the new one, so later calls reach
                    // it.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            serieWithoutIntroList.get(questionClickedPosition).setQuestion(question);
                            serieWithoutIntroList.set(questionClickedPosition, serieWithoutIntroList.get(questionClickedPosition));

                            Log.i("CaseViewActivity", "run:test: question_position: handler" + questionClickedPosition + "\nlistSize:" + serieWithoutIntroList.size());
                            // This unlocks the first question entry after the clicked one, up to
                            // the last entry.
                            for (int i = questionClickedPosition; i < serieWithoutIntroList.size(); i++) {
                                if (i + 1 < serieWithoutIntroList.size()) {
                                    if (serieWithoutIntroList.get(i + 1).isQuestion()) {
                                        serieWithoutIntroList.get(i + 1).setClickable(true);
                                        break;
                                    }
                                }
                            }
                            // This uses the same bound as the loop above, so the last entry's
                            // thumbnail is restored too.
                            if (questionClickedPosition + 1 < serieWithoutIntroList.size()) {
                                serieWithoutIntroList.get(questionClickedPosition + 1).setThumbnail(serieWithoutIntroList.get(questionClickedPosition + 1).getPermanent_thumbnail());
                            }

                            answerAdapterSingle.notifyDataSetChanged();
                            serieImageAdapter = new SerieImageAdapter(CaseViewActivity.this, serieWithoutIntroList, workshopParser.getProperties());
                            mBinding.serieWithoutIntroRecyclerview.setAdapter(serieImageAdapter);
                            serieImageAdapter.notifyDataSetChanged();
                            // Reselection and the overlay check run last, after the strip has its
                            // new adapter.
                            back_OK_ButtonQuestionDialogClick(lastSelectedPosition, questionClickedPosition);
                            showTooltip(lastSelectedPosition, questionClickedPosition);
                        }
                    }, 300);
                } else {
                    Toast.makeText(CaseViewActivity.this, getString(R.string.please_select_answer_first), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Multiple-choice question dialog. It collects the ticked answers and, on OK, counts the
     * question right only when the selection equals the set of answers marked right.
     */
    private void showQuestion_two_Dialog(int last_selected_position, int question_position, Question question) {
        Log.i("CaseViewActivity", "showQuestionDialog: question id:" + question.getType().getId());
        int[] answer_position = new int[1];
        boolean[] isCorrect = {false};
        ArrayList<Answer> selectedAnswerArrayList = new ArrayList<>();
        // Answers ticked when the dialog was open before count as selected, as their rows show.
        for (Answer answer : question.getAnswerArrayList()) {
            // An answer ticked during an earlier opening starts in the selection.
            if (answer.isAnswerSelected()) {
                selectedAnswerArrayList.add(answer);
            }
        }
        // The right answers are those whose right field is exactly "true".
        ArrayList<Answer> rightAnswer = new ArrayList<>();
        for (int i = 0; i < question.getAnswerArrayList().size(); i++) {
            if (question.getAnswerArrayList().get(i).getRight().equals("true")) {
                rightAnswer.add(question.getAnswerArrayList().get(i));
            }
        }

        Log.i("CaseViewActivity", "showQuestion_two_Dialog: rightAnswer:" + rightAnswer.size());


        two_dialog = new Dialog(CaseViewActivity.this);
        two_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        two_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the yes/no and single-choice dialogs, this one can be cancelled, which closes it
        // without Back's reselect.
        two_dialog.setCancelable(true);
        two_dialog.setContentView(R.layout.question_layout_one_and_two);
        QuestionLayoutOneAndTwoBinding dialogBinding = QuestionLayoutOneAndTwoBinding.inflate(
                LayoutInflater.from(CaseViewActivity.this));
        // This setContentView with the binding root replaces the layout set just before it.
        two_dialog.setContentView(dialogBinding.getRoot());

        if (question.isAlreadyAnswered()) {
            dialogBinding.okTv.setEnabled(false);
            dialogBinding.okTv.setTextColor(ContextCompat.getColor(CaseViewActivity.this, R.color.disable_color));
        } else {
            dialogBinding.okTv.setEnabled(true);
            dialogBinding.okTv.setTextColor(ContextCompat.getColor(CaseViewActivity.this, R.color.enable_color));
        }

        dialogBinding.questionTitleTv.setText(Html.fromHtml(question.getText(), Html.FROM_HTML_MODE_COMPACT).toString().trim());
        // The answer type label is the question type's content text.
        dialogBinding.answerTypeTv.setText(question.getType().getContent());
        two_dialog.show();

        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback") && question.isAlreadyAnswered()) {
            if (!question.isAnsweredCorrect()) {
                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {
                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);

                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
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
        // The adapter reports each tick as "Add"; any other value removes the answer from the
        // selection.
        AnswerAdapterMulti adapter = new AnswerAdapterMulti(question, CaseViewActivity.this, new AnswerAdapterMulti.MultiAnswerCallback() {
            @Override
            public void onMultiAnswerSelect(String add_remove, int position, Answer answer) {
                Log.i("CaseViewActivity", "onMultiAnswerSelect: answer_position:" + position);
                Log.i("CaseViewActivity", "onMultiAnswerSelect: answer:" + answer.getText());
                Log.i("CaseViewActivity", "onMultiAnswerSelect: type:" + add_remove);
                // This holds the position of the last answer touched, whether it was added or
                // removed.
                answer_position[0] = position;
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


        // Width and height start as MATCH_PARENT, then setLayout sizes the window to the area
        // between toolbar and strip, as in the other dialogs.
        Window window = two_dialog.getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        windowLayoutParams.gravity = Gravity.TOP;
        windowLayoutParams.y = mBinding.toolbarLayout.getHeight();

        topMargin = mBinding.toolbarLayout.getHeight();


        // Dialog fills the space between the toolbar and the series strip
        Point point = getDisplayDimensions(CaseViewActivity.this);
        int screenWidth = point.x;
        int screenHeight = point.y;

        int dialogWidthPx = screenWidth - (0 * 2);
        // For example, a 2000 px display, a 120 px toolbar and a 300 px strip give a 1580 px
        // height. The width term subtracts 0.
        int dialogHeightPx = screenHeight - topMargin - mBinding.serieWithoutIntroRecyclerview.getHeight();

        window.setLayout(dialogWidthPx, dialogHeightPx);
        window.setAttributes(windowLayoutParams);


        // Lets the user drag the dialog content around
        dialogBinding.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Same drag handling as in the other dialogs, written with switch arrows.
                // ACTION_UP is consumed without moving anything.
                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN -> {
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                    }
                    case MotionEvent.ACTION_UP -> {
                    }
                    case MotionEvent.ACTION_MOVE -> {
                        view.setY(event.getRawY() + dY);
                        view.setX(event.getRawX() + dX);
                    }

                    default -> {
                        return false;
                    }
                }
                return true;
            }
        });


        // Back reselects the nearest serie tile and closes the dialog without grading.
        dialogBinding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("CaseViewActivity", "onClick:cancel: questionPsoition:" + question_position);
                Log.i("CaseViewActivity", "onClick:cancel: serieWithoutIntoSize:" + serieWithoutIntroList.size());
                back_OK_ButtonQuestionDialogClick(last_selected_position, question_position);
                two_dialog.dismiss();

            }
        });


        // OK closes an already answered question. Otherwise it needs at least one ticked answer.
        dialogBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (question.isAlreadyAnswered()) {
                    two_dialog.dismiss();
                } else {

                    if (selectedAnswerArrayList.size() > 0) {

                        // Correct only if every selected answer is right and all right answers are selected
                        for (int i = 0; i < selectedAnswerArrayList.size(); i++) {
                            // Example with right answers A and C: ticking A and C ends true;
                            // ticking A alone fails the size check; ticking A and B passes on A
                            // and then fails on B.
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


                        // Immediate mode: the tile's thumbnail follows isCorrect at once. Only a
                        // correct selection has its answers marked selected before the question is
                        // stored.
                        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")) {
                            Log.i("CaseViewActivity", "onClick: isCorrect: imeediate true");

                            if (isCorrect[0]) {
                                // Every answer in the selection is marked selected.
                                for (Answer answer : selectedAnswerArrayList) {
                                    answer.setAnswerSelected(true);
                                }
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
                            // The question is marked answered only after grading, so a failed
                            // insert above would still leave it unanswered.
                            question.setAlreadyAnswered(true);
                            QuestionSingle questionSingle = new QuestionSingle(Integer.parseInt(question.getOid()), question);
                            mBerlinViewModel.insertQuestion(questionSingle);


                        } else if (workshopParser.getProperties().contains("ShowAnswersFeedbackAtEnd")) {
                            // At-end mode follows the other dialogs: the grade is stored under one
                            // neutral thumbnail and revealed for every tile once the strip's last
                            // question has a stored row.
                            question.setAlreadyAnswered(true);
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


                                    // The first pass stores the current question with the same
                                    // thumbnail, so its result is recorded but not shown yet. The
                                    // pass for the last question entry schedules the reveal; with
                                    // one entry, one pass does both.
                                    if (i == 0) {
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
                                    }
                                    if (i == questionList.size() - 1) {
                                        Log.i("CaseViewActivity", "onClick:one last question:" + questionList.get(i).getQuestion().getOid());
                                        int finalI = i;
                                        // On the last question, reveal the results of all stored answers
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            // Runs 300 ms later. It is gated on the last question
                                            // tile's oid being in questionSingles, then updates
                                            // every matching tile and row.
                                            @Override
                                            public void run() {
                                                Log.i("CaseViewActivity", "onClick:one  questionSingleList else:" + questionSingles.size());
                                                for (int j = 0; j < questionSingles.size(); j++) {
                                                    Log.i("CaseViewActivity", "onClick:one databaseQuestions: :" + questionSingles.get(j).getQuestion_oid());
                                                    if (questionSingles.get(j).getQuestion_oid() == Integer.parseInt(questionList.get(finalI).getQuestion().getOid())) {
                                                        Log.i("CaseViewActivity", "onClick:one exist :" + questionList.get(finalI).getQuestion().getOid());
                                                        for (int k = 0; k < serieWithoutIntroList.size(); k++) {


                                                            if (serieWithoutIntroList.get(k).getQuestion() != null) {
                                                                for (int l = 0; l < questionSingles.size(); l++) {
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
                                Toast.makeText(CaseViewActivity.this, "" + getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }

                        }


                        // In immediate mode, if either feedback text exists, the dialog stays open
                        // to show the one for this result; otherwise it closes straight away.
                        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback") && (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent()) || question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent()))) {
                            // The feedback shown follows isCorrect, the same result that graded
                            // the answer.
                            if (!isCorrect[0]) {
                                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {
                                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);

                                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);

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
                                // OK is enabled again, so a later tap reaches the answered branch
                                // and only closes the dialog.
                                dialogBinding.okTv.setEnabled(true);
                                try {
                                    Log.i("CaseViewActivity", "run:run: questionPosition:" + question_position + "\nposition+1:" + (question_position + 1) + "\nserieWithoutIntroList.size()-1:" + (serieWithoutIntroList.size() - 1));
                                    // Both branches unlock entry question_position + 1 on the
                                    // first pass, whatever its type. When the question is the last
                                    // entry, neither branch matches and nothing is unlocked. For
                                    // example, question 3 in a list of 6 unlocks entry 4.
                                    for (int i = question_position; i < serieWithoutIntroList.size(); i++) {

                                        if (question_position + 1 == serieWithoutIntroList.size() - 1) {
                                            serieWithoutIntroList.get(i + 1).setClickable(true);
                                            break;
                                        } else if (question_position + 1 < serieWithoutIntroList.size() - 1) {
                                            serieWithoutIntroList.get(i + 1).setClickable(true);
                                            break;

                                        }

                                    }
                                    // The next item, the last one included, gets its permanent
                                    // thumbnail back.
                                    if (question_position + 1 < serieWithoutIntroList.size()) {
                                        serieWithoutIntroList.get(question_position + 1).setThumbnail(serieWithoutIntroList.get(question_position + 1).getPermanent_thumbnail());
                                    }
                                    // The tile keeps the answered question object, so reopening it
                                    // shows the stored state.
                                    serieWithoutIntroList.get(question_position).setQuestion(question);
                                    serieWithoutIntroList.set(question_position, serieWithoutIntroList.get(question_position));
                                    adapter.notifyDataSetChanged();
                                    serieImageAdapter.notifyDataSetChanged();
                                    back_OK_ButtonQuestionDialogClick(last_selected_position, question_position);
                                    showTooltip(last_selected_position, question_position);

                                } catch (Exception e) {
                                    // An exception in this refresh is only printed.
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
    /**
     * Free-text question dialog. The typed text counts as right when it contains
     * question.getAnswer() exactly as written.
     */
    private void showQuestion_three_Dialog(final int last_selected_position, final int question_position, final Question question) {
        Log.i("CaseViewActivity", "showQuestionDialog: question id:" + question.getType().getId());
        final String entered_answered[] = {""};
        // The answer is split on commas only to list it in correctAnsweredListview; for example,
        // "a,b" gives two rows.
        List<String> answerList = Arrays.asList(question.getAnswer().split(","));

        three_dialog = new Dialog(this);
        three_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        three_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        three_dialog.setCancelable(true);
        three_dialog.setContentView(R.layout.question_layout_three);
        // The soft input starts hidden, but for an unanswered question the field takes focus and
        // Utils.showKeyboard is called below.
        three_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        QuestionLayoutThreeBinding dialogBinding = QuestionLayoutThreeBinding.inflate(LayoutInflater.from(this));
        three_dialog.setContentView(dialogBinding.getRoot());

        Question_Three_AnswerAdapter answerAdapterThree = new Question_Three_AnswerAdapter(CaseViewActivity.this, answerList);
        dialogBinding.correctAnsweredListview.setAdapter(answerAdapterThree);
          //setting visibility of layouts
        if (question.isAlreadyAnswered()) {
            //already answered
            dialogBinding.okTv.setEnabled(false);
            dialogBinding.okTv.setTextColor(ContextCompat.getColor(this, R.color.disable_color));

            // A reopened answered question shows the saved text and the accepted answers instead
            // of the input field.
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
        // The keyboard's Done action copies the trimmed text, toggles the keyboard and clears
        // focus. OK reads the field again, so pressing Done is not needed to answer.
        dialogBinding.addTextEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        Log.i("CaseViewActivity", "Here you can write the code");
                        entered_answered[0] = dialogBinding.addTextEdittext.getText().toString().trim();
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        dialogBinding.addTextEdittext.clearFocus();
                        Log.i("CaseViewActivity", "onKey:enter: " + entered_answered[0]);
                        return true;
                }
                return false;
            }
        });


        // FROM_HTML_MODE_LEGACY is 0, so the summed flags equal FROM_HTML_MODE_COMPACT.
        dialogBinding.questionTitleTv.setText(String.valueOf((Html.fromHtml(question.getText(), Html.FROM_HTML_MODE_COMPACT+Html.FROM_HTML_MODE_LEGACY+Html.FROM_HTML_MODE_LEGACY+Html.FROM_HTML_MODE_LEGACY)).toString().trim()));
        three_dialog.show();


        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

        // Reopening in immediate mode shows the saved feedback for the stored result.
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



        // Same placement as the other dialogs: under the toolbar, above the strip, not touch
        // modal.
        Window window = three_dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        View decorView = window.getDecorView();
        decorView.setTop(topMarginDefault);

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        params.gravity = Gravity.TOP;
        params.y = topMargin = mBinding.toolbarLayout.getHeight();
        window.setAttributes((WindowManager.LayoutParams) params);
        Point screenSizeDialog = getDisplayDimensions(CaseViewActivity.this);

        window.setLayout(screenSizeDialog.x, screenSizeDialog.y - topMargin - mBinding.serieWithoutIntroRecyclerview.getHeight());

        dialogBinding.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - motionEvent.getRawX();
                        dY = view.getY() - motionEvent.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        view.setY(motionEvent.getRawY() + dY);
                        view.setX(motionEvent.getRawX() + dX);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;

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
                // Back reselects the nearest serie tile and closes the dialog without grading.
                back_OK_ButtonQuestionDialogClick(last_selected_position, question_position);
                three_dialog.dismiss();
            }
        });
         /*OK button click*/
        dialogBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read again on every OK tap, so text typed without pressing Done
                // still counts.
                entered_answered[0] = dialogBinding.addTextEdittext.getText().toString().trim();
                if (question.isAlreadyAnswered()) {
                    three_dialog.dismiss();
                } else {

                    if (!entered_answered[0].isEmpty()) {
                        Log.i("CaseViewActivity", "onClick:ok " + question.getAnswer());
                        Log.i("CaseViewActivity", "onClick:ok entered answer: " + entered_answered[0]);
                        // The typed text is saved as the selected answer, which a reopened dialog
                        // shows.
                        question.setSelected_answer(String.valueOf(entered_answered[0]));

                        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")) {
                            // The test is containment, not equality. With answer "liver", "fatty
                            // liver" is right and "Liver" is wrong, since contains is
                            // case-sensitive. An answer "a,b" needs that whole text, comma
                            // included.
                            if (entered_answered[0].contains(question.getAnswer())) {
                                Log.i("CaseViewActivity", "onClick:ok correct");

                                question.setAnsweredCorrect(true);
                                Uri tick = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(tick));
                                question.setAnswered_thubnail(String.valueOf(tick));

                            } else {
                                question.setAnsweredCorrect(false);
                                Log.i("CaseViewActivity", "onClickok: incorrect");
                                Uri uri = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(uri));
                                Log.i("CaseViewActivity", "onClick:ok not correct ");
                                question.setAnswered_thubnail(String.valueOf(uri));
                            }
                            question.setAlreadyAnswered(true);
                            QuestionSingle singleQuestionToAnswer = new QuestionSingle(Integer.parseInt(question.getOid()), question);
                            mBerlinViewModel.insertQuestion(singleQuestionToAnswer);
                        }
                        else if (workshopParser.getProperties().contains("ShowAnswersFeedbackAtEnd")) {
                            // At-end mode: the result is stored under a neutral thumbnail and
                            // revealed for all tiles only once the strip's last question has a
                            // stored row.
                            question.setAlreadyAnswered(true);

                            ArrayList<SerieWithoutIntroModel> questionList;
                            questionList = new ArrayList<>();

                            for (int i = 0; i < serieWithoutIntroList.size(); i++) {
                                if(serieWithoutIntroList.get(i).getQuestion() !=null)
                                {
                                    Log.i("CaseViewActivity", "onClick:one "+serieWithoutIntroList.get(i).getQuestion().getOid()+"--->pos--"+i+"---question position:"+question_position);
                                  questionList.add(serieWithoutIntroList.get(i));
                                }
                            }
                            Log.i("CaseViewActivity", "onClick:one questionList:"+questionList.size());
                            // The first pass stores the current question, not
                            // questionList.get(i), with the URI from the next line. The last pass
                            // (with one entry, the same one) schedules the reveal that sets every stored question's thumbnail
                            // from its saved correctness.
                            if (questionList.size() > 0) {
                                for (int i = 0; i < questionList.size(); i++) {

                                    if (i == 0) {
                                        // neutral thumbnail until the series finishes
                                        Uri box = Uri.parse("android.resource://com.selleria.ratutor/2131165444");
                                        // The same containment test as in immediate mode decides
                                        // the stored correctness.
                                        if (entered_answered[0].contains(question.getAnswer())) {
                                            Log.i("CaseViewActivity", "onClickok: correct answer");
                                            question.setAnsweredCorrect(true);
                                        } else {
                                            question.setAnsweredCorrect(false);
                                            Log.i("CaseViewActivity", "onClickok: incorrect");
                                        }

                                        serieWithoutIntroList.get(question_position).setThumbnail(String.valueOf(box));
                                        question.setAnswered_thubnail(String.valueOf(box));
                                        QuestionSingle singleQuestionToAnswer = new QuestionSingle(Integer.parseInt(question.getOid()), question);
                                        mBerlinViewModel.insertQuestion(singleQuestionToAnswer);


                                    }
                                    if (i == questionList.size() - 1) {
                                        Log.i("CaseViewActivity", "onClick:one last question:"+questionList.get(i).getQuestion().getOid());

                                        final int finalI = i;
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                //all the questions is to be fetched from databases and thumb image will be updated where equal pairs are there.

                                                Log.i("CaseViewActivity", "onClick:one  questionSingleList else:"+questionSingles.size());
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


                        // Outside immediate mode, or if the question has no feedback content either
                        // way, the dialog closes at once. Otherwise it stays open showing the
                        // feedback that matches the same contains test used for scoring.
                        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback") && ((question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent()))
                                || (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())))) {


                            // The feedback shown follows the same containment test that graded the
                            // answer.
                            if (!entered_answered[0].contains(question.getAnswer())) {
                                //question answered but answer was incorrect
                                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {
                                    dialogBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                    dialogBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                    dialogBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);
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
                        // Unlike in the other dialogs, the tile update, the adapter swap and the
                        // unlocking run at once; only reselection and the overlay check wait 300
                        // ms.
                        dialogBinding.okTv.setEnabled(true);
                        serieWithoutIntroList.get(question_position).setQuestion(question);
                        serieWithoutIntroList.set(question_position, serieWithoutIntroList.get(question_position));

                        answerAdapterThree.notifyDataSetChanged();
                        // A new adapter over the same list replaces the strip's adapter, and the
                        // field now refers to the new one.
                        serieImageAdapter = new SerieImageAdapter(CaseViewActivity.this, serieWithoutIntroList, workshopParser.getProperties());
                        mBinding.serieWithoutIntroRecyclerview.setAdapter(serieImageAdapter);

                        // make the next question after this one clickable
                        for (int i = question_position; i < serieWithoutIntroList.size() - 1; i++) {
                            // The bound uses question_position, not i. Nothing is unlocked when
                            // the current position is the last entry.
                            if ((question_position + 1) < serieWithoutIntroList.size()) {

                                if (serieWithoutIntroList.get(i + 1).isQuestion()) {
                                    serieWithoutIntroList.get(i + 1).setClickable(true);
                                    break;
                                }

                            }
                        }
                        // Entry question_position + 1 gets its permanent thumbnail back; for
                        // example, after entry 4 is answered, entry 5 does.
                        if ((question_position + 1) < serieWithoutIntroList.size()) {
                            serieWithoutIntroList.get(question_position + 1).setThumbnail(serieWithoutIntroList.get(question_position + 1).getPermanent_thumbnail());
                        }

                        // The dialog switches to the answered view at once, showing the stored
                        // text beside the accepted answers.
                        dialogBinding.showAnswerLayout.setVisibility(View.VISIBLE);
                        dialogBinding.writeAnswerLayout.setVisibility(View.INVISIBLE);
                        dialogBinding.perviousAnsweredTv.setText(question.getSelected_answer());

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

    // Shows the dialog where a series has to be picked as the answer, and handles that answer.
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void showQuestion_four_Dialog(int last_selected_position, int question_position, Question question) {
        // There is no setCancelable call, so this dialog keeps the Dialog default and can be
        // cancelled.
        four_dialog = new Dialog(CaseViewActivity.this);
        four_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        four_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        four_dialog.setContentView(R.layout.question_layout_four);
        // The binding goes into a field so onSerieWithoutIntroFourClick can load a picked tile's
        // thumbnail into this dialog.
        dialogFourBinding = QuestionLayoutFourBinding.inflate(LayoutInflater.from(this));
        four_dialog.setContentView(dialogFourBinding.getRoot());
        Log.i("CaseViewActivity", "showQuestion_four_Dialog: show for dialog");
        dialogFourBinding.questionTitleTv.setText(Html.fromHtml(question.getText(), Html.FROM_HTML_MODE_COMPACT).toString().trim());

        Log.i("CaseViewActivity", "showQuestion_four_Dialog: isAlreadyAnswered:" + question.isAlreadyAnswered());
        // isQuestionAlreadyAnswered mirrors the question, so tile taps cannot change an answered
        // pick. An answered question shows its stored thumbnail and the tvCorrectSerie label.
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


        four_dialog.show();


        // Reopening in immediate mode shows the saved feedback for the stored result.
        if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")
                && question.isAlreadyAnswered()) {

            if (!question.isAnsweredCorrect()) {
                if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {

                    dialogFourBinding.feedbackLayout.setVisibility(View.VISIBLE);
                    dialogFourBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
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


        // Same placement as the other dialogs: under the toolbar, above the strip, not touch
        // modal.
        Window window = four_dialog.getWindow();
        window.getDecorView().setTop(topMarginDefault);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        layoutParams.gravity = Gravity.TOP;
        topMargin = mBinding.toolbarLayout.getHeight();
        layoutParams.y = topMargin;
        window.setAttributes(layoutParams);

        Point point = getDisplayDimensions(this);

        window.setLayout(point.x,
                point.y - topMargin - mBinding.serieWithoutIntroRecyclerview.getHeight());

        // Lets the dialog content be dragged around.
        dialogFourBinding.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_UP returns true at once; the other handled actions fall through to the
                // final true.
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
                back_OK_ButtonQuestionDialogClick(last_selected_position, question_position);
                four_dialog.dismiss();
            }
        });

        // OK closes an already answered question. Otherwise either feedback mode needs a picked
        // serie, and the pick's oid is compared with question.getAnswer().
        dialogFourBinding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (question.isAlreadyAnswered()) {
                    four_dialog.dismiss();
                } else {
                    if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback")) {
                        Log.i("CaseViewActivity", "onClick: cc: if");
                        if (dialog_four_SerieParser != null) {
                            // The pick is right when its serie oid equals the answer text.
                            if (dialog_four_SerieParser.getSerie_oid().equals(question.getAnswer())) {
                                Log.i("CaseViewActivity", "onClick:four true answer");
                                question.setAnsweredCorrect(true);
                                Uri tick = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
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
                        // At-end mode checks for a pick first, then does the same neutral store
                        // and delayed reveal as the other dialogs.
                        if (dialog_four_SerieParser == null) {
                            Toast.makeText(CaseViewActivity.this, "" + getString(R.string.select_perspective_serie_first), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ArrayList<SerieWithoutIntroModel> questionList = new ArrayList<>();
                        for (int i = 0; i < serieWithoutIntroList.size(); i++) {
                            if (serieWithoutIntroList.get(i).getQuestion() != null) {
                                Log.i("CaseViewActivity", "onClick:one " + serieWithoutIntroList.get(i).getQuestion().getOid() + "--->pos--" + i + "---question position:" + question_position);
                                questionList.add(serieWithoutIntroList.get(i));
                            }
                        }
                        Log.i("CaseViewActivity", "onClick:one questionList:" + questionList.size());
                        if (questionList.size() > 0) {
                            for (int m = 0; m < questionList.size(); m++) {
                                // The first entry stores this question as answered under the
                                // neutral "box" thumbnail, which hides the result. The last entry
                                // schedules the reveal; with one entry, both happen.
                                if (m == 0) {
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
                                    QuestionSingle questionSingle = new QuestionSingle(Integer.parseInt(question.getOid()), question);

                                    mBerlinViewModel.insertQuestion(questionSingle);
                                }
                                if (m == questionList.size() - 1) {
                                    Log.i("CaseViewActivity", "onClick:one last question:" + questionList.get(m).getQuestion().getOid());

                                    int finalM = m;

                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.i("CaseViewActivity", "onClick:one  questionSingleList else:" + questionSingles.size());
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

                    // In immediate mode, feedback follows whether the pick matches the answer,
                    // whichever content exists. Otherwise, or if neither correct nor incorrect
                    // content exists, the dialog closes at once.
                    if (workshopParser.getProperties().contains("ShowAnswersImmediateFeedback") && ((question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) ||
                            (question.getCorrectAnswer() != null && !TextUtils.isEmpty(question.getCorrectAnswer().getContent())))) {
                        // Reached only in immediate mode, where a missing pick has already
                        // returned, so dialog_four_SerieParser is set here.
                        if (!dialog_four_SerieParser.getSerie_oid().equals(question.getAnswer())) {
                            if (question.getIncorrectAnswer() != null && !TextUtils.isEmpty(question.getIncorrectAnswer().getContent())) {
                                dialogFourBinding.feedbackLayout.setVisibility(View.VISIBLE);
                                dialogFourBinding.feedbackWebview.getSettings().setDefaultFontSize(11);
                                dialogFourBinding.feedbackWebview.loadDataWithBaseURL(null, replaceQuestionLinkTags(question.getIncorrectAnswer().getContent()), "text/html", "utf-8", null);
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
                    // Runs in either mode once a tile has been picked. The expected serie is
                    // parsed to get its thumbnail, the question is stored, the tile is updated and
                    // the strip adapter is replaced.
                    if (selected_serie_file != null) {
                        Log.i("CaseViewActivity", "onClick: cc: second if");
                        File parent = selected_serie_file.getParentFile();
                        Log.i("CaseViewActivity", "onClick:four question serie: " + question.getAnswer());
                        Log.i("CaseViewActivity", "onClick:four   selected serieFile: " + selected_serie_file.getAbsolutePath());
                        Log.i("CaseViewActivity", "onClick:four   selected parentFile: " + parent.getAbsolutePath());

                        // The expected serie's folder is a sibling of the picked one, named by
                        // question.getAnswer(). For example, a pick at <case>/S1 with answer S2
                        // gives <case>/S2/Serie.xml.
                        File selected_serie_folder = new File(parent.getAbsolutePath() + "/" + question.getAnswer());

                        File currentSerieFile = new File(parent.getAbsolutePath() + "/" + question.getAnswer() + "/Serie.xml");
                        Log.i("CaseViewActivity", "onClick: currentSerieFile:" + currentSerieFile.getAbsolutePath());

                        // parseSerie builds a separate parser, so mySerieParser and the strip stay
                        // as they are.
                        SerieParser serieSerieParser = parseSerie(currentSerieFile);
                        // From here on, tile taps no longer replace the pick shown in this dialog.
                        isQuestionAlreadyAnswered = true;


                        dialogFourBinding.okTv.setEnabled(true);

                        // The stored thumbnail is the expected serie's poster thumbnail, not the
                        // pick's, and the answered dialog shows it as the correct serie.
                        String imageName = serieSerieParser.getmPosterImage().getEndName();
                        Log.i("CaseViewActivity", "Case:aabb:parseSerieXML: imagename:" + imageName);



                        if (serieSerieParser.getImageArrayList() != null) {
                            Log.i("CaseViewActivity", "Case:aabb:parseSerieXML: images not null");

                            for (int j = 0; j < serieSerieParser.getImageArrayList().size(); j++) {
                                // Unlike the tile builder, this loop has no break, so the last
                                // image whose name matches sets the thumbnail.
                                if (imageName.equals(((Image) serieSerieParser.getImageArrayList().get(j)).getName())) {
                                    String lastName = ((Image) serieSerieParser.getImageArrayList().get(j)).getFilename();

                                    Log.i("CaseViewActivity", "Case:aabb:parseSerieXML: lastName:" + lastName);

                                    File imagePath = new File(selected_serie_folder.getAbsolutePath() + "/Thumb_" + lastName);
                                    Log.i("CaseViewActivity", "Case:aabb:parseSerieXML: imagePath:" + imagePath);

                                    question.setSelected_thumbnail(imagePath.getAbsolutePath());

                                }
                            }
                        }
                        // This insert runs in both modes, after any insert made earlier in this
                        // handler.
                        question.setAlreadyAnswered(true);
                        QuestionSingle questionSingle = new QuestionSingle(Integer.parseInt(question.getOid()), question);

                        mBerlinViewModel.insertQuestion(questionSingle);


                        serieWithoutIntroList.get(question_position).setQuestion(question);
                        serieWithoutIntroList.set(question_position, serieWithoutIntroList.get(question_position));
                        dialogFourBinding.tvCorrectSerie.setVisibility(View.VISIBLE);
                        serieImageAdapter = new SerieImageAdapter(CaseViewActivity.this, serieWithoutIntroList, workshopParser.getProperties());
                        mBinding.serieWithoutIntroRecyclerview.setAdapter(serieImageAdapter);
                        // After 300 ms the next question and entry are unlocked, then reselection
                        // and the overlay check run.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Makes the next question after this one clickable.
                                for (int i = question_position; i < serieWithoutIntroList.size() - 1; i++) {
                                    if ((question_position + 1) < serieWithoutIntroList.size()) {
                                        if (serieWithoutIntroList.get(i + 1).isQuestion()) {
                                            serieWithoutIntroList.get(i + 1).setClickable(true);
                                            break;
                                        }
                                    }
                                }
                                if ((question_position + 1) < serieWithoutIntroList.size()) {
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

    // Selects the nearest case (non-question) entry at or before the question position.
    private void back_OK_ButtonQuestionDialogClick(int last_selected_position, int question_position) {
        Log.i("CaseViewActivity", "onClick:cancel: questionPsoition:" + question_position);
        Log.i("CaseViewActivity", "onClick:cancel: serieWithoutIntoSize:" + serieWithoutIntroList.size());
        // Walks down from the end and stops at the first non-question entry at or below
        // question_position. Example: with entries S0, Q1, Q2, S3, Q4, a question at 4 selects 3
        // and a question at 2 selects 0. With no such entry, nothing is selected.
        for (int k = serieWithoutIntroList.size() - 1; k >= 0; k--) {
            if (k <= question_position) {
                Log.i("CaseViewActivity", "onClick:cancel:" + k);
                if (!serieWithoutIntroList.get(k).isQuestion()) {
                    Log.i("CaseViewActivity", "onClick:cancel: last case position: " + k);
                    // Both the earlier selection and the found serie position go to the adapter.
                    serieImageAdapter.selectSerieOnDismiss_OK(last_selected_position, k);
                    break;
                }
            }
        }
    }

    // Collects the questions following the position and, after a short delay, updates the overlay button and tooltip.
    private void showTooltip(int last_selected_position, int question_position) {
        Log.i("CaseViewActivity", "showTooltip: lastSelectedPosition:" + last_selected_position + "-->current Postion:" + question_position);
        // The strip scrolls back to the tile that was selected before the dialog opened.
        mBinding.serieWithoutIntroRecyclerview.scrollToPosition(last_selected_position);
        mandotry_question_list.clear();
        // Collects the unbroken run of question tiles right after question_position. With Q5 and
        // Q6 after 4 and a serie at 7, the list is Q5, Q6; a non-question next entry leaves it
        // empty.
        for (int j = question_position; j < serieWithoutIntroList.size() && ((j + 1) < serieWithoutIntroList.size() && serieWithoutIntroList.get(j + 1).isQuestion()); j++) {
            mandotry_question_list.add(serieWithoutIntroList.get(j + 1).getQuestion());
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs 350 ms later and reads mandotry_question_list as it stands then, which a serie
        // redraw in between may have refilled.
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
                            // Any optional question in the run shows the hint, enables the button
                            // and turns overlays on, whatever the other questions are.
                            showOverlaysToolTip();
                            mBinding.showOverlayLayout.setEnabled(true);
                            isShowOverlay = true;
                            mBinding.upperIntroSerieImageView.showOverlays(true);
                            mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
                            mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(CaseViewActivity.this, R.color.light_overlay), PorterDuff.Mode.MULTIPLY);
                        } else if (!isShowOverlay) {
                            // A flag already true keeps the overlays shown: an optional question
                            // earlier in this list set it, or the serie's own decision, which runs
                            // first, showed forced overlays once its required questions were
                            // answered.
                            isShowOverlay = false;
                            mBinding.upperIntroSerieImageView.showOverlays(false);
                            disableOverlayBtn();
                        }
                    }
                // No following questions: decide the overlay from the serie's images and forceoverlay setting
                } else {
                    Log.i("CaseViewActivity", "run: test:test:test: else  listSize:");
                    // The image check and the serie matched below both use selectedSeriePosition,
                    // the serie shown.
                    if (serieWithoutIntroList.get(selectedSeriePosition).getSerieParser().getImageArrayList() != null && serieWithoutIntroList.get(selectedSeriePosition).getSerieParser().getImageArrayList().size() > 0) {
                        Log.i("CaseViewActivity", "run: test:test:test: else  second if last selcted position:" + last_selected_position);
                        // Finds the case's entry for the shown serie by oid. forceoverlay "false"
                        // with overlays enables the button with overlays hidden, and any other
                        // value shows them. forceoverlay "false" without overlays changes nothing.
                        for (int pos = 0; pos < mCaseParser.getSerieArrayList().size(); pos++) {
                            SerieParser serieParser = serieWithoutIntroList.get(selectedSeriePosition).getSerieParser();

                            if (serieParser != null) {
                                if (mCaseParser.getSerieArrayList().get(pos).getOid().equals(serieParser.getSerie_oid())) {
                                    if (mCaseParser.getSerieArrayList().get(pos).getForceoverlay().equals("false")) {
                                        Log.i("CaseViewActivity", "run: test:test:test: else  third if serie parser not null:" + mCaseParser.getSerieArrayList().get(pos).getForceoverlay() + "--->serie oid:" + serieParser.getSerie_oid() + "\noverlaySize:" + serieParser.getOverlayArrayList().size());
                                        if (serieParser.getOverlayArrayList().size() > 0) {
                                            mBinding.showOverlayLayout.setEnabled(true);
                                            isShowOverlay = false;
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
                        // A shown entry without images hides overlays and greys the button.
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
        // Returns the usable width and height in pixels, which the question dialogs use for their
        // size.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // getMetrics gives the app area and getRealMetrics the whole screen; the difference
        // between their heights is compared with the navigation bar height.
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        display.getRealMetrics(metrics);
        int actualHeightPixels = metrics.heightPixels;
        int statusBarHeight = getStatusBarHeight(context);
        int navigationBarHeight = getNavigationBarHeight(context);
        // The status bar is subtracted when the real height exceeds the reported one by nothing or by the navigation bar
        boolean isGestureNavigation = (actualHeightPixels - heightPixels) == 0 || (actualHeightPixels - heightPixels) == navigationBarHeight;

        // Example: a real height of 2400 and a reported 2274 with a 126 px navigation bar differ
        // by exactly that bar, so an 80 px status bar is subtracted, giving 2194. Any other
        // difference keeps the reported height.
        if (isGestureNavigation) {
            heightPixels -= statusBarHeight;
        }
        return new Point(widthPixels, heightPixels);
    }

    // B: Helper fuction
    public int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height dimension by name. getIdentifier returns 0 when
        // the resource is missing, so the result stays 0.
        int result = 0;
        Resources resources = context.getResources();

        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    // C: Helper fuction
    public int getNavigationBarHeight(Context context) {
        // Same lookup for navigation_bar_height, giving 0 when it is missing.
        int result = 0;
        Resources resources = context.getResources();

        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;
    }

    // f: Helper fuction
    private void setSerieWithoutIntro_Case_DataonViews(CaseParser caseParser) {
        // Shows the case text in the upper pane's text area, whatever the split state. Type id "0"
        // is the title as plain text and "3" the description as HTML with marked links.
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
                // Font size 19 and the transparent background are set before the page loads.
                mBinding.upperIntroDescriptionWithoutIntroWebview.getSettings().setDefaultFontSize(19);
                mBinding.upperIntroDescriptionWithoutIntroWebview.loadDataWithBaseURL(null, replaceLinkTags(textComponet.get(j).getText()), "text/html", "utf-8", null);
            }
        }
    }

	/**
	 * Shows one serie. It first works out the overlay button and flag from the serie's questions,
	 * then sets selectedSeriePosition. The chosen pane then gets the serie's sorted images and
	 * seek bar, or its text when it has no poster image.
	 */
	private void setSerieImages_DataonViews(final int position,
			final SerieParser serieParser,
			File serieFile) {
		// Only a serie with overlays can enable the button; otherwise the else branch at the end
		// hides overlays and greys the button.
		if (serieParser.getOverlayArrayList()
				.size() > 0) {
			Log.i("CaseViewActivity", "setSerieImages_DataonViews: come here:: if: sizelist not 0 :" + position);

			// Looks at question tiles from position on. At the first one with a stored row, the
			// button is enabled, overlays are shown again if isShowOverlay is set, and both loops
			// end. Every row checked before that match hides overlays and greys the button.
			// Example: a match in row 2 follows two greying passes, so the button ends enabled.
			outerloppp:
			for (int i = position; i < serieWithoutIntroList.size(); i++) {

				if (serieWithoutIntroList.get(i).isQuestion()) {

					Log.i("CaseViewActivity", "setSerieImages_DataonViews: listQuestion: first if:" + serieWithoutIntroList.get(i).getQuestion().getOid());

					if (questionSingles.size() > 0) {
						for (int j = 0; j < questionSingles.size(); j++) {
							Log.i("CaseViewActivity", "setSerieImages_DataonViews: listQuestion: question_oid:" + serieWithoutIntroList.get(i).getQuestion().getOid() + "\nDatabase question oid:" + questionSingles.get(j).getQuestion_oid());

							if (questionSingles.get(j).getQuestion_oid() == Integer.parseInt(serieWithoutIntroList.get(i).getQuestion().getOid())) {

								Log.i("CaseViewActivity", "setSerieImages_DataonViews: serrieArrayList::: listQuestion: if");
								enableOverlayBtn();

								// In split with the upper pane selected, only the upper image
								// changes. With the lower pane selected, both panes and both
								// images change.
								if (isSplit) {
									Log.i("CaseViewActivity", "setSerieImages_DataonViews: come here: isSplit: if:" + isSplit);

									if (upper_split) {
										Log.i("CaseViewActivity", "setSerieImages_DataonViews: come here: isShowOverlay:" + isShowOverlay + "--> upperSplit:" + lower_split);

										mBinding.upperWithoutIntro.setVisibility(View.VISIBLE);

										if (isShowOverlay) {
											mBinding.upperIntroSerieImageView.showOverlays(true);
											mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
											mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(this, R.color.light_overlay),
													PorterDuff.Mode.MULTIPLY);
										}

									} else {
										mBinding.upperWithoutIntro.setVisibility(View.VISIBLE);
										mBinding.bottomWithoutIntro.setVisibility(View.VISIBLE);

										Log.i("CaseViewActivity", "setSerieImages_DataonViews: come here: isShowOverlay:" + isShowOverlay + "--> lowerSplit:" + lower_split);

										if (isShowOverlay) {
											mBinding.upperIntroSerieImageView.showOverlays(true);
											mBinding.bottomIntroSerieImageView.showOverlays(true);
											mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
											mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(this, R.color.light_overlay),
													PorterDuff.Mode.MULTIPLY);
										}
									}
								} else {
									Log.i("CaseViewActivity", "setSerieImages_DataonViews: come here: isSplit: else:" + isSplit);

									if (isShowOverlay) {
										mBinding.upperIntroSerieImageView.showOverlays(true);
										mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
										mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(this, R.color.light_overlay),
												PorterDuff.Mode.MULTIPLY);
									}
								}

								break outerloppp;

							} else {
								Log.i("CaseViewActivity", "setSerieImages_DataonViews: serrieArrayList::: listQuestion: else");

								mBinding.upperIntroSerieImageView.showOverlays(false);
								disableOverlayBtn();
							}
						}
					}
				}
			}

			// Collects the first unbroken run of question tiles at or after position, skipping
			// non-question entries before it. From 0, S0, Q1, Q2, S3 gives Q1, Q2, and S0, S1, Q2
			// gives Q2.
			mandotry_question_list.clear();
			//getting all mandotry questions active questions
			for (int i = position; i < serieWithoutIntroList.size(); i++) {
				if (serieWithoutIntroList.get(i).isQuestion()) {
					mandotry_question_list.add(serieWithoutIntroList.get(i).getQuestion());
					Log.i("CaseViewActivity", "setSerieImages_DataonViews: mandotry_list: if:" + mandotry_question_list.size());
				} else {
					if (mandotry_question_list.isEmpty()) {
						continue;
					} else {
						break;
					}
				}
			}
			// After 300 ms, only the last question of the run decides. Required and answered:
			// forceoverlay decides how overlays are shown or offered. Required and unanswered:
			// overlays stay hidden. Optional: forceoverlay decides. An empty run also follows
			// forceoverlay.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mandotry_question_list.size() > 0) {
						Log.i("CaseViewActivity", "run: test:test:test: mandotry list if size greator then zero :  " + mandotry_question_list.size());
						for (int i = 0; i < mandotry_question_list.size(); i++) {
							// Only the last index is acted on, so earlier questions in the run
							// never change the result.
							if (i == mandotry_question_list.size() - 1) {
								Log.i("CaseViewActivity", "setSerieImages_DataonViews: mandotry_list: last item:" + mandotry_question_list.size() + "--isShowOverlay:" + isShowOverlay);

								if (mandotry_question_list.get(i).getIsrequired()
										.equals("true")) {
									Log.i("CaseViewActivity", "run: test:test:test:22 mandotry  " + mandotry_question_list.size());
									if (mandotry_question_list.get(i).isAlreadyAnswered()) {
										Log.i("CaseViewActivity", "run: test:test:test:22  answered already");
										isShowOverlay = true;

										// With a serie parser on the entry, the matching case
										// serie decides. forceoverlay "true" shows overlays in the
										// pane or panes that the split flags select.
										if (serieWithoutIntroList.get(position)
												.getSerieParser() != null) {
											Log.i("CaseViewActivity", "run: test:test:test: isEnabled:" + isShowOverlay);

											if (isShowOverlay) {
												for (int k = 0; k < mCaseParser.getSerieArrayList()
														.size(); k++) {
													Log.i("CaseViewActivity", "setSerieImages_DataonViews: serieOverlay list:" + ((Serie) mCaseParser.getSerieArrayList()
															.get(k))
															.getOid() + "-->serieParser:" + serieParser.getSerie_oid());

													if (((Serie) mCaseParser.getSerieArrayList()
															.get(k))
															.getOid()
															.equals(serieParser.getSerie_oid())) {
														if (((Serie) mCaseParser.getSerieArrayList()
																.get(k))
																.getForceoverlay()
																.equals("true")) {

															if (isSplit) {
																Log.i("CaseViewActivity", "run:aa gya: isSplit:" + isSplit + "-->upperSplit:" + upper_split + "-->lowerSplit:" + lower_split);

																mBinding.upperWithoutIntro.setVisibility(View.VISIBLE);

																if (upper_split) {
																	isShowOverlay = true;
																	mBinding.showOverlayLayout.setEnabled(
																			true);
																	mBinding.upperIntroSerieImageView.showOverlays(true);
																} else {
																	mBinding.bottomWithoutIntro.setVisibility(View.VISIBLE);

																	isShowOverlay = true;
																	mBinding.showOverlayLayout.setEnabled(
																			true);
																	mBinding.upperIntroSerieImageView.showOverlays(true);
																	mBinding.bottomIntroSerieImageView.showOverlays(true);
																}
															} else {
																isShowOverlay = true;

																mBinding.showOverlayLayout.setEnabled(true);
																mBinding.upperIntroSerieImageView.showOverlays(true);
															}

															mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
															mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(CaseViewActivity.this, R.color.light_overlay),
																	PorterDuff.Mode.MULTIPLY);
														} else {
															// Not forced: the tooltip is shown and the button
															// enabled while the overlays stay hidden.
															showOverlaysToolTip();

															isShowOverlay = false;
															mBinding.upperIntroSerieImageView.showOverlays(
																	false);
															enableOverlayBtn();
														}
														break;
													}
												}

											} else {
												showOverlaysToolTip();
												enableOverlayBtn();
											}
										} else {
											// An entry without a serie parser hides overlays and
											// greys the button.
											isShowOverlay = false;
											mBinding.upperIntroSerieImageView.showOverlays(false);
											disableOverlayBtn();
										}

									} else {

										Log.i("CaseViewActivity", "run: test:test:test:22 not answered already");

										// A required question that is not yet answered keeps
										// overlays hidden and the button grey.
										isShowOverlay = false;

										mBinding.upperIntroSerieImageView.showOverlays(false);
										disableOverlayBtn();

										break;
									}
								} else {
									// Optional last question: forceoverlay "true" shows overlays
									// on the upper image only; any other value shows the hint with
									// overlays off and the button usable.
									Log.i("CaseViewActivity", "run: test:test:test:22 not mandotry  " + mandotry_question_list.size());

									for (int k = 0; k < mCaseParser.getSerieArrayList()
											.size(); k++) {

										Log.i("CaseViewActivity", "setSerieImages_DataonViews: serieOverlay list:" + ((Serie) mCaseParser.getSerieArrayList()
												.get(k))
												.getOid() + "-->serieParser:" + serieParser.getSerie_oid());

										if (((Serie) mCaseParser.getSerieArrayList()
												.get(k))
												.getOid()
												.equals(serieParser.getSerie_oid())) {
											if (((Serie) mCaseParser.getSerieArrayList()
													.get(k))
													.getForceoverlay()
													.equals("true")) {

												mBinding.showOverlayLayout.setEnabled(true);
												isShowOverlay = true;

												mBinding.upperIntroSerieImageView.showOverlays(true);
												mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
												mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(CaseViewActivity.this, R.color.light_overlay),
														PorterDuff.Mode.MULTIPLY);
											} else {
												showOverlaysToolTip();

												isShowOverlay = false;
												mBinding.upperIntroSerieImageView.showOverlays(false);
												enableOverlayBtn();
											}
											break;
										}

									}
								}
							}
						}
					} else {
						// No question run: forceoverlay alone decides, with the same split
						// handling as the answered branch.
						Log.i("CaseViewActivity", "run: test:test:test: mandotry list else size not greator then zero :  ");

						for (int k = 0; k < mCaseParser.getSerieArrayList()
								.size(); k++) {
							Log.i("CaseViewActivity", "setSerieImages_DataonViews: serieOverlay list:" + ((Serie) mCaseParser.getSerieArrayList()
									.get(k))
									.getOid() + "-->serieParser:" + serieParser.getSerie_oid());

							if (((Serie) mCaseParser.getSerieArrayList()
									.get(k))
									.getOid()
									.equals(serieParser.getSerie_oid())) {
								if (((Serie) mCaseParser.getSerieArrayList()
										.get(k))
										.getForceoverlay()
										.equals("true")) {

									if (isSplit) {
										Log.i("CaseViewActivity", "run:aa gya: isSplit:" + isSplit + "-->upperSplit:" + upper_split + "-->lowerSplit:" + lower_split);

										mBinding.upperWithoutIntro.setVisibility(View.VISIBLE);

										if (upper_split) {
											mBinding.showOverlayLayout.setEnabled(true);
											isShowOverlay = true;
											mBinding.upperIntroSerieImageView.showOverlays(true);
										} else {
											mBinding.bottomWithoutIntro.setVisibility(View.VISIBLE);

											mBinding.showOverlayLayout.setEnabled(true);
											isShowOverlay = true;
											mBinding.upperIntroSerieImageView.showOverlays(true);
											mBinding.bottomIntroSerieImageView.showOverlays(true);
										}
									} else {
										mBinding.showOverlayLayout.setEnabled(true);
										isShowOverlay = true;

										mBinding.upperIntroSerieImageView.showOverlays(true);
									}

									mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activated);
									mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(CaseViewActivity.this, R.color.light_overlay),
											PorterDuff.Mode.MULTIPLY);
								} else {
									showOverlaysToolTip();
									isShowOverlay = false;
									mBinding.upperIntroSerieImageView.showOverlays(false);
									enableOverlayBtn();
								}

								break;
							}

						}
					}
				}
			}, 300);

		} else {
			Log.i("CaseViewActivity", "setSerieImages_DataonViews: come here::: else: sizelist 0");

			// A serie without overlays turns them off and greys the button.
			isShowOverlay = false;
			mBinding.upperIntroSerieImageView.showOverlays(false);
			disableOverlayBtn();
		}

		// Set only now, so the delayed overlay checks above use position directly, while the image
		// code below stores its state on this index.
		selectedSeriePosition = position;

		ArrayList<Image> imageArrayList = new ArrayList<>();

		Log.i("CaseViewActivity", "setSerieWithoutIntroDataonViews: path: " + serieFile.getAbsolutePath());

		// A poster image marks an image serie. Without one, the serie's text components are shown
		// instead.
		if (serieParser.getmPosterImage() != null) {

			if (isSplit) {

				if (upper_split) {
					mBinding.upperWithoutIntro.setVisibility(View.VISIBLE);
					// simpleFileList is shared by both panes, so it is emptied and rebuilt here, and
					// each pane's seek bar puts its own files back; index i must stay the i-th image
					// by position.
					simpleFileList.clear();

					mBinding.upperIntroShowDetailsWebViewLayout.setVisibility(View.GONE);
					mBinding.upperIntroShowImagesLayout.setVisibility(View.VISIBLE);

					// The images are copied and sorted by numeric position, so file i is the image
					// at the i-th position; positions "3" and "1", for example, come out as 1, 3.
					imageArrayList.addAll(serieParser.getImageArrayList());

					Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews: imageArrayList:" + imageArrayList.size());

					Collections.sort(imageArrayList, new Comparator<Image>() {
						@Override
						public int compare(Image o1, Image o2) {
							return Integer.parseInt(o1.getPosition()) -
									Integer.parseInt(o2.getPosition());
						}                    });

					// Each file path is the image's filename inside the serie folder.
					for (int i = 0; i < imageArrayList.size(); i++) {
						File file = new File(serieFile.getAbsolutePath() + "/" +
								imageArrayList.get(i).getFilename());
						simpleFileList.add(file);
					}

					Log.i("CaseViewActivity", "method: touchView:" + serieWithoutIntroList.get(position)
							.getLastPointF() + "---Position:" + position);

					// A single image hides the seek bar and restores the saved zoom and centre, or
					// resets to zoom 1 at 0,0 when nothing was saved.
					if (imageArrayList.size() == 1) {
						readSerieParserDetail(0, serieParser);
						mBinding.upperIntroSeekbar.setVisibility(View.GONE);
						mBinding.upperIntroSerieImageView.setDrawable_CustomImage(simpleFileList
								.get(0).getAbsolutePath());
						mBinding.upperIntroProgressBar.setVisibility(View.GONE);

						// Here position and selectedSeriePosition are the same index, so reads
						// through either refer to one entry.
						if (serieWithoutIntroList.get(position).getLastPointF() != null) {
							Log.i("CaseViewActivity", "method: touchView: first if:" + serieWithoutIntroList.get(selectedSeriePosition)
									.getCurrent_zoom());

							mBinding.upperIntroSerieImageView.setScrollPosition(serieWithoutIntroList.get(selectedSeriePosition)
									.getCurrent_zoom(), serieWithoutIntroList.get(selectedSeriePosition)
									.getLastPointF().x, serieWithoutIntroList.get(selectedSeriePosition)
									.getLastPointF().y);

						} else {
							serieWithoutIntroList.get(selectedSeriePosition)
									.setLastPointF(null);
							mBinding.upperIntroSerieImageView.setScrollPosition(1f, 0, 0);

						}
					} else {
						// Several images: the bar runs from 0 to count - 1 and the saved slice
						// index comes back; 0, the default, shows the first image.
						mBinding.upperIntroSeekbar.setVisibility(View.VISIBLE);

						if (serieWithoutIntroList.get(position).getLastPointF() != null) {
							Log.i("CaseViewActivity", "method: touchView: second if:" + serieWithoutIntroList.get(selectedSeriePosition)
									.getCurrent_zoom());

							mBinding.upperIntroSerieImageView.setScrollPosition(serieWithoutIntroList.get(selectedSeriePosition)
									.getCurrent_zoom(), serieWithoutIntroList.get(selectedSeriePosition)
									.getLastPointF().x, serieWithoutIntroList.get(selectedSeriePosition)
									.getLastPointF().y);
						} else {
							serieWithoutIntroList.get(selectedSeriePosition)
									.setLastPointF(null);
							mBinding.upperIntroSerieImageView.setScrollPosition(1f, 0, 0);

						}

						// A lastPosition of 0 sets the bar to 0; any other saved index sets the
						// bar and loads that file.
						if (serieWithoutIntroList.get(selectedSeriePosition)
								.getLastPosition() ==
								0) {
							Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews::" +
									"  last index: if current position:" + selectedSeriePosition + "\nlast position:" +
									serieWithoutIntroList.get(selectedSeriePosition)
											.getLastPosition());

							mBinding.upperIntroSeekbar.setProgress(0);

							serieWithoutIntroList.get(selectedSeriePosition)
									.setLastPosition(0);
						} else {
							Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews::" +
									"  last stored: else: current position:" + position + "\nlast position:" +
									serieWithoutIntroList.get(position).getLastPosition() + "\n--list Size:" + simpleFileList.size());

							mBinding.upperIntroSeekbar.setProgress(serieWithoutIntroList.get(
									selectedSeriePosition)
									.getLastPosition());

							mBinding.upperIntroSerieImageView.setDrawable_CustomImage(simpleFileList
									.get(
											serieWithoutIntroList.get(
													selectedSeriePosition)
													.getLastPosition())
									.getAbsolutePath());
							mBinding.upperIntroProgressBar.setVisibility(View.GONE);
						}

						if (serieWithoutIntroList.get(selectedSeriePosition)
								.getLastPosition() ==
								0) {
							mBinding.upperIntroSerieImageView.setDrawable_CustomImage(simpleFileList
									.get(0).getAbsolutePath());
							mBinding.upperIntroProgressBar.setVisibility(View.GONE);
						}

						// A fresh thumb view is inflated before getThumb draws from it.
						thumbView = LayoutInflater.from(this)
								.inflate(R.layout.seek_bar_thumb, null, false);

						// With 12 images, the bar runs from 0 to 11 and the thumb labels read 1 to
						// 12.
						mBinding.upperIntroSeekbar.setMax(simpleFileList.size() - 1);
						mBinding.upperIntroSeekbar.setMin(0);

						mBinding.upperIntroSeekbar.setThumb(getThumb(serieWithoutIntroList.get(
								position)
								.getLastPosition()));

						// The overlays for the saved slice are sent to a pane, chosen by the split
						// flags inside readSerieParserDetail.
						readSerieParserDetail(serieWithoutIntroList.get(
								position)
								.getLastPosition(), serieParser);

						Drawable drawableImage = mBinding.upperIntroSerieImageView.getDrawableImage();

						Log.i("CaseViewActivity", "onClick: currentProgress drawable:" + serieWithoutIntroList.get(selectedSeriePosition)
								.getCurrent_contrast());

						// A stored contrast of 0 means none was set, so the factor 1 is used;
						// otherwise the factor is percent / 100, so 80 gives 0.8.
						if (serieWithoutIntroList.get(selectedSeriePosition)
								.getCurrent_contrast() ==
								0) {
							mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage), 1, 1));
						} else {
							mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage), serieWithoutIntroList.get(selectedSeriePosition)
									.getCurrent_contrast() / 100f, 1));

						}

						// Each move loads the image at that index, records the index as
						// lastPosition of the selected entry so it is restored next time, redraws
						// the thumb, refreshes the thumbnail adapter and then reapplies contrast.
						// Exceptions are caught and only printed.
						// The other pane refills the shared simpleFileList, so this pane keeps its own files
						// and puts them back before each move.
						final ArrayList<File> paneFiles = new ArrayList<>(simpleFileList);
						mBinding.upperIntroSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
							@Override
							public void onProgressChanged(SeekBar seekBar, final int progress, boolean b) {

								try {
									simpleFileList.clear();
									simpleFileList.addAll(paneFiles);

									mBinding.upperIntroSerieImageView.setVisibility(View.VISIBLE);
									mBinding.upperIntroProgressBar.setVisibility(View.VISIBLE);
									mBinding.upperIntroSeekbar.setVisibility(View.VISIBLE);

									// Progress never exceeds the bar's maximum, count - 1, so the
									// index stays inside simpleFileList.
									if (progress <= simpleFileList.size()) {

										readSerieParserDetail(progress, serieParser);

										mBinding.upperIntroSerieImageView.setDrawable_CustomImage(simpleFileList.get(progress).getAbsolutePath());
										mBinding.upperIntroProgressBar.setVisibility(View.GONE);
										Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews::" +
												"  last index: " + " current " +
												"progress" + progress + "--selected position:" + selectedSeriePosition);

										//                                        storing lastposition for showing again
										serieWithoutIntroList.get(
												selectedSeriePosition).setLastPosition(progress);
										mBinding.upperIntroSeekbar.setThumb(getThumb(progress));

										// The strip adapter is notified after the slice index is
										// stored on the entry.
										serieImageAdapter.notifyDataSetChanged();

										Log.i("CaseViewActivity", "onClick: currentProgress " +
												"drawable:" +
												serieWithoutIntroList.get(
														selectedSeriePosition)
														.getCurrent_contrast());

										// Runs on the UI thread, which alone may set the image. It
										// reads the drawable and the contrast value when it runs.
										runOnUiThread(() -> {
											Drawable sliceDrawable = mBinding.upperIntroSerieImageView.getDrawableImage();

											if (serieWithoutIntroList.get(selectedSeriePosition)
													.getCurrent_contrast() ==
													0) {
												mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(sliceDrawable), 1, 1));
											} else {

												mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(sliceDrawable), serieWithoutIntroList.get(selectedSeriePosition)
														.getCurrent_contrast() / 100f, 1));
											}

										});
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {

							}

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {

							}
						});
					}

					Log.i("CaseViewActivity", "setSerieWithoutIntroDataonViews: series des:" + serieParser.getSeries_description());
					String formatter = serieParser.getSeries_description();

					// A non-empty description is shown as plain text with line breaks between
					// lists, items, headings, divs, quotes and paragraphs; an empty one hides the
					// view.
					if (!TextUtils.isEmpty(serieParser.getSeries_description())) {
						Log.i("CaseViewActivity", "setSerieWithoutIntroDataonViews: series des1:" + formatter);
						mBinding.upperIntroSerieDesTv.setVisibility(View.VISIBLE);
						mBinding.upperIntroSerieDesTv.setText(Html.fromHtml(serieParser.getSeries_description(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString().trim());
					} else {
						mBinding.upperIntroSerieDesTv.setVisibility(View.GONE);
					}
				} else {
					// Lower pane selected in split: both panes are shown and this serie fills the
					// lower one, with the same steps as the upper pane.
					mBinding.upperWithoutIntro.setVisibility(View.VISIBLE);
					mBinding.bottomWithoutIntro.setVisibility(View.VISIBLE);

					simpleFileList.clear();

					mBinding.bottomIntroShowDetailsWebViewLayout.setVisibility(View.GONE);
					mBinding.bottomIntroShowImagesLayout.setVisibility(View.VISIBLE);

					imageArrayList.addAll(serieParser.getImageArrayList());

					Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews: imageArrayList:" + imageArrayList.size());

					Collections.sort(imageArrayList, new Comparator<Image>() {
						@Override
						public int compare(Image o1, Image o2) {
							return Integer.parseInt(o1.getPosition()) -
									Integer.parseInt(o2.getPosition());
						}                    });

					for (int i = 0; i < imageArrayList.size(); i++) {
						File file = new File(serieFile.getAbsolutePath() + "/" +
								imageArrayList.get(i).getFilename());
						simpleFileList.add(file);
					}

					Log.i("CaseViewActivity", "method: touchView:" + serieWithoutIntroList.get(position)
							.getLastPointF() + "---Position:" + position);

					if (imageArrayList.size() == 1) {
						// readSerieParserDetail sends overlays to the lower image only while
						// lower_split is set.
						readSerieParserDetail(0, serieParser);
						mBinding.bottomIntroSeekbar.setVisibility(View.GONE);

						mBinding.bottomIntroSerieImageView.setDrawable_CustomImage(simpleFileList
								.get(0).getAbsolutePath());
						mBinding.bottomIntroProgressBar.setVisibility(View.GONE);

						if (serieWithoutIntroList.get(position).getLastPointF() != null) {
							Log.i("CaseViewActivity", "method: touchView: first if:" + serieWithoutIntroList.get(selectedSeriePosition)
									.getCurrent_zoom());

							mBinding.bottomIntroSerieImageView.setScrollPosition(serieWithoutIntroList.get(selectedSeriePosition)
									.getCurrent_zoom(), serieWithoutIntroList.get(selectedSeriePosition)
									.getLastPointF().x, serieWithoutIntroList.get(selectedSeriePosition)
									.getLastPointF().y);

						} else {
							serieWithoutIntroList.get(selectedSeriePosition)
									.setLastPointF(null);
							mBinding.bottomIntroSerieImageView.setScrollPosition(1f, 0, 0);

						}
					} else {
						mBinding.bottomIntroSeekbar.setVisibility(View.VISIBLE);

						if (serieWithoutIntroList.get(position).getLastPointF() != null) {
							Log.i("CaseViewActivity", "method: touchView: second if:" + serieWithoutIntroList.get(selectedSeriePosition)
									.getCurrent_zoom());

							mBinding.bottomIntroSerieImageView.setScrollPosition(serieWithoutIntroList.get(selectedSeriePosition)
									.getCurrent_zoom(), serieWithoutIntroList.get(selectedSeriePosition)
									.getLastPointF().x, serieWithoutIntroList.get(selectedSeriePosition)
									.getLastPointF().y);
						} else {
							serieWithoutIntroList.get(selectedSeriePosition)
									.setLastPointF(null);
							mBinding.bottomIntroSerieImageView.setScrollPosition(1f, 0, 0);

						}

						if (serieWithoutIntroList.get(selectedSeriePosition)
								.getLastPosition() ==
								0) {
							Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews::" +
									"  last index: if current position:" + selectedSeriePosition + "\nlast position:" +
									serieWithoutIntroList.get(selectedSeriePosition)
											.getLastPosition());

							mBinding.bottomIntroSeekbar.setProgress(0);

							serieWithoutIntroList.get(selectedSeriePosition)
									.setLastPosition(0);
						} else {
							Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews::" +
									"  last stored: else: current position:" + position + "\nlast position:" +
									serieWithoutIntroList.get(position).getLastPosition() + "\n--list Size:" + simpleFileList.size());

							mBinding.bottomIntroSeekbar.setProgress(serieWithoutIntroList.get(
									selectedSeriePosition)
									.getLastPosition());

							mBinding.bottomIntroSerieImageView.setDrawable_CustomImage(simpleFileList
									.get(
											serieWithoutIntroList.get(
													selectedSeriePosition)
													.getLastPosition())
									.getAbsolutePath());
							mBinding.bottomIntroProgressBar.setVisibility(View.GONE);
						}

						if (serieWithoutIntroList.get(selectedSeriePosition)
								.getLastPosition() ==
								0) {
							mBinding.bottomIntroSerieImageView.setDrawable_CustomImage(simpleFileList
									.get(0).getAbsolutePath());
							mBinding.bottomIntroProgressBar.setVisibility(View.GONE);
						}

						thumbView = LayoutInflater.from(this)
								.inflate(R.layout.seek_bar_thumb, null, false);

						// Same range rule as the upper bar: from 0 to the image count minus one.
						mBinding.bottomIntroSeekbar.setMax(simpleFileList.size() - 1);
						mBinding.bottomIntroSeekbar.setMin(0);

						mBinding.bottomIntroSeekbar.setThumb(getThumb(serieWithoutIntroList.get(
								position)
								.getLastPosition()));

						readSerieParserDetail(serieWithoutIntroList.get(
								position)
								.getLastPosition(), serieParser);

						Drawable drawableImage = mBinding.bottomIntroSerieImageView.getDrawableImage();

						Log.i("CaseViewActivity", "onClick: currentProgress drawable:" + serieWithoutIntroList.get(selectedSeriePosition)
								.getCurrent_contrast());

						if (serieWithoutIntroList.get(selectedSeriePosition)
								.getCurrent_contrast() ==
								0) {
							mBinding.bottomIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage), 1, 1));
						} else {
							mBinding.bottomIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage), serieWithoutIntroList.get(selectedSeriePosition)
									.getCurrent_contrast() / 100f, 1));

						}

						// The other pane refills the shared simpleFileList, so this pane keeps its own files
						// and puts them back before each move.
						final ArrayList<File> paneFiles = new ArrayList<>(simpleFileList);
						mBinding.bottomIntroSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
							@Override
							public void onProgressChanged(SeekBar seekBar, final int progress, boolean b) {

								try {
									simpleFileList.clear();
									simpleFileList.addAll(paneFiles);

									mBinding.bottomIntroSerieImageView.setVisibility(View.VISIBLE);
									mBinding.bottomIntroProgressBar.setVisibility(View.VISIBLE);
									mBinding.bottomIntroSeekbar.setVisibility(View.VISIBLE);

									// Same bound as the upper bar: progress stays within the
									// restored file list.
									if (progress <= simpleFileList.size()) {

										readSerieParserDetail(progress, serieParser);

										mBinding.bottomIntroSerieImageView.setDrawable_CustomImage(simpleFileList.get(progress).getAbsolutePath());
										mBinding.bottomIntroProgressBar.setVisibility(View.GONE);
										Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews::" +
												"  last index: " + " current " +
												"progress" + progress + "--selected position:" + selectedSeriePosition);

										//                                        storing lastposition for showing again
										serieWithoutIntroList.get(
												selectedSeriePosition).setLastPosition(progress);
										mBinding.bottomIntroSeekbar.setThumb(getThumb(progress));

										serieImageAdapter.notifyDataSetChanged();

										Log.i("CaseViewActivity", "onClick: currentProgress " +
												"drawable:" +
												serieWithoutIntroList.get(
														selectedSeriePosition)
														.getCurrent_contrast());

										runOnUiThread(() -> {
											Drawable sliceDrawable = mBinding.bottomIntroSerieImageView.getDrawableImage();

											if (serieWithoutIntroList.get(selectedSeriePosition)
													.getCurrent_contrast() ==
													0) {
												mBinding.bottomIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(sliceDrawable), 1, 1));
											} else {

												mBinding.bottomIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(sliceDrawable), serieWithoutIntroList.get(selectedSeriePosition)
														.getCurrent_contrast() / 100f, 1));
											}

										});
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {

							}

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {

							}
						});
					}
					Log.i("CaseViewActivity", "setSerieWithoutIntroDataonViews: series des:" + serieParser.getSeries_description());
					String formatter = serieParser.getSeries_description();

					if (!TextUtils.isEmpty(serieParser.getSeries_description())) {
						Log.i("CaseViewActivity", "setSerieWithoutIntroDataonViews: series des1:" + formatter);
						mBinding.bottomIntroSerieDesTv.setVisibility(View.VISIBLE);
						mBinding.bottomIntroSerieDesTv.setText(Html.fromHtml(serieParser.getSeries_description(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString().trim());
					} else {
						mBinding.bottomIntroSerieDesTv.setVisibility(View.GONE);
					}
				}
			} else {
				// Not split: the serie fills the upper pane, with the same steps as the split
				// upper case.
				simpleFileList.clear();

				mBinding.upperIntroShowDetailsWebViewLayout.setVisibility(View.GONE);
				mBinding.upperIntroShowImagesLayout.setVisibility(View.VISIBLE);

				imageArrayList.addAll(serieParser.getImageArrayList());

				Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews: imageArrayList:" + imageArrayList.size());

				Collections.sort(imageArrayList, new Comparator<Image>() {
					@Override
					public int compare(Image o1, Image o2) {
						return Integer.parseInt(o1.getPosition()) -
								Integer.parseInt(o2.getPosition());
					}                });

				for (int i = 0; i < imageArrayList.size(); i++) {
					File file = new File(serieFile.getAbsolutePath() + "/" +
							imageArrayList.get(i).getFilename());
					simpleFileList.add(file);
				}

				Log.i("CaseViewActivity", "method: touchView:" + serieWithoutIntroList.get(position)
						.getLastPointF() + "---Position:" + position);

				if (imageArrayList.size() == 1) {
					readSerieParserDetail(0, serieParser);
					mBinding.upperIntroSeekbar.setVisibility(View.GONE);
					mBinding.upperIntroSerieImageView.setDrawable_CustomImage(simpleFileList
							.get(0).getAbsolutePath());
					mBinding.upperIntroProgressBar.setVisibility(View.GONE);

					if (serieWithoutIntroList.get(position).getLastPointF() != null) {
						Log.i("CaseViewActivity", "method: touchView: first if:" + serieWithoutIntroList.get(selectedSeriePosition)
								.getCurrent_zoom());

						mBinding.upperIntroSerieImageView.setScrollPosition(serieWithoutIntroList.get(selectedSeriePosition)
								.getCurrent_zoom(), serieWithoutIntroList.get(selectedSeriePosition)
								.getLastPointF().x, serieWithoutIntroList.get(selectedSeriePosition)
								.getLastPointF().y);

					} else {
						serieWithoutIntroList.get(selectedSeriePosition)
								.setLastPointF(null);
						mBinding.upperIntroSerieImageView.setScrollPosition(1f, 0, 0);

					}
				} else {
					mBinding.upperIntroSeekbar.setVisibility(View.VISIBLE);

					if (serieWithoutIntroList.get(position).getLastPointF() != null) {
						Log.i("CaseViewActivity", "method: touchView: second if:" + serieWithoutIntroList.get(selectedSeriePosition)
								.getCurrent_zoom());

						mBinding.upperIntroSerieImageView.setScrollPosition(serieWithoutIntroList.get(selectedSeriePosition)
								.getCurrent_zoom(), serieWithoutIntroList.get(selectedSeriePosition)
								.getLastPointF().x, serieWithoutIntroList.get(selectedSeriePosition)
								.getLastPointF().y);
					} else {
						serieWithoutIntroList.get(selectedSeriePosition)
								.setLastPointF(null);
						mBinding.upperIntroSerieImageView.setScrollPosition(1f, 0, 0);

					}

					if (serieWithoutIntroList.get(selectedSeriePosition)
							.getLastPosition() ==
							0) {
						Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews::" +
								"  last index: if current position:" + selectedSeriePosition + "\nlast position:" +
								serieWithoutIntroList.get(selectedSeriePosition)
										.getLastPosition());

						mBinding.upperIntroSeekbar.setProgress(0);

						serieWithoutIntroList.get(selectedSeriePosition)
								.setLastPosition(0);
					} else {
						Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews::" +
								"  last stored: else: current position:" + position + "\nlast position:" +
								serieWithoutIntroList.get(position).getLastPosition() + "\n--list Size:" + simpleFileList.size());

						mBinding.upperIntroSeekbar.setProgress(serieWithoutIntroList.get(
								selectedSeriePosition)
								.getLastPosition());

						mBinding.upperIntroSerieImageView.setDrawable_CustomImage(simpleFileList
								.get(
										serieWithoutIntroList.get(
												selectedSeriePosition)
												.getLastPosition())
								.getAbsolutePath());
						mBinding.upperIntroProgressBar.setVisibility(View.GONE);
					}

					if (serieWithoutIntroList.get(selectedSeriePosition)
							.getLastPosition() ==
							0) {
						mBinding.upperIntroSerieImageView.setDrawable_CustomImage(simpleFileList
								.get(0).getAbsolutePath());
						mBinding.upperIntroProgressBar.setVisibility(View.GONE);
					}

					thumbView = LayoutInflater.from(this)
							.inflate(R.layout.seek_bar_thumb, null, false);

					// The bar covers every slice index of the shown serie.
					mBinding.upperIntroSeekbar.setMax(simpleFileList.size() - 1);
					mBinding.upperIntroSeekbar.setMin(0);

					mBinding.upperIntroSeekbar.setThumb(getThumb(serieWithoutIntroList.get(
							position)
							.getLastPosition()));

					readSerieParserDetail(serieWithoutIntroList.get(
							position)
							.getLastPosition(), serieParser);

					Drawable drawableImage = mBinding.upperIntroSerieImageView.getDrawableImage();

					Log.i("CaseViewActivity", "onClick: currentProgress drawable:" + serieWithoutIntroList.get(selectedSeriePosition)
							.getCurrent_contrast());

					if (serieWithoutIntroList.get(selectedSeriePosition)
							.getCurrent_contrast() ==
							0) {
						mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage), 1, 1));
					} else {
						mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage), serieWithoutIntroList.get(selectedSeriePosition)
								.getCurrent_contrast() / 100f, 1));

					}

					// The other pane refills the shared simpleFileList, so this pane keeps its own files
					// and puts them back before each move.
					final ArrayList<File> paneFiles = new ArrayList<>(simpleFileList);
					mBinding.upperIntroSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						@Override
						public void onProgressChanged(SeekBar seekBar, final int progress, boolean b) {

							try {
								simpleFileList.clear();
								simpleFileList.addAll(paneFiles);

								mBinding.upperIntroSerieImageView.setVisibility(View.VISIBLE);
								mBinding.upperIntroProgressBar.setVisibility(View.VISIBLE);
								mBinding.upperIntroSeekbar.setVisibility(View.VISIBLE);

								if (progress <= simpleFileList.size()) {

									readSerieParserDetail(progress, serieParser);

									mBinding.upperIntroSerieImageView.setDrawable_CustomImage(simpleFileList.get(progress).getAbsolutePath());
									mBinding.upperIntroProgressBar.setVisibility(View.GONE);
									Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews::" +
											"  last index: " + " current " +
											"progress" + progress + "--selected position:" + selectedSeriePosition);

									//                                        storing lastposition for showing again
									serieWithoutIntroList.get(
											selectedSeriePosition).setLastPosition(progress);
									mBinding.upperIntroSeekbar.setThumb(getThumb(progress));

									serieImageAdapter.notifyDataSetChanged();

									Log.i("CaseViewActivity", "onClick: currentProgress " +
											"drawable:" +
											serieWithoutIntroList.get(
													selectedSeriePosition)
													.getCurrent_contrast());

									runOnUiThread(() -> {
										Drawable sliceDrawable = mBinding.upperIntroSerieImageView.getDrawableImage();

										if (serieWithoutIntroList.get(selectedSeriePosition)
												.getCurrent_contrast() ==
												0) {
											mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(sliceDrawable), 1, 1));
										} else {

											mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(sliceDrawable), serieWithoutIntroList.get(selectedSeriePosition)
													.getCurrent_contrast() / 100f, 1));
										}
									});
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {

						}

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {

						}
					});
				}

				Log.i("CaseViewActivity", "setSerieWithoutIntroDataonViews: series des:" + serieParser.getSeries_description());
				String formatter = serieParser.getSeries_description();

				if (!TextUtils.isEmpty(serieParser.getSeries_description())) {
					Log.i("CaseViewActivity", "setSerieWithoutIntroDataonViews: series des1:" + formatter);
					mBinding.upperIntroSerieDesTv.setVisibility(View.VISIBLE);
					mBinding.upperIntroSerieDesTv.setText(Html.fromHtml(serieParser.getSeries_description(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
							Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
							Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
							Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
							Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE |
							Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString().trim());
				} else {
					mBinding.upperIntroSerieDesTv.setVisibility(View.GONE);
				}
			}
		} else {
			// Text serie: type id "10" is the title and "11" the description, shown in the pane
			// the split flags select. Other ids are ignored.
			Log.i("CaseViewActivity", "A:A: setSerieImages_DataonViews");

			if (isSplit) {
				if (upper_split) {
					mBinding.upperWithoutIntro.setVisibility(View.VISIBLE);

					mBinding.upperIntroShowDetailsWebViewLayout.setVisibility(View.VISIBLE);
					mBinding.upperIntroShowImagesLayout.setVisibility(View.GONE);

					ArrayList<TextComponent> textComponentList = serieParser.getTextComponentList();

					for (int i = 0; i < textComponentList.size(); i++) {

						if (textComponentList.get(i).getType().getId().equals("10")) {
							mBinding.upperIntroTitleWithoutIntroTv.setText(Html.fromHtml(textComponentList.get(i).getText(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
									Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
									Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
									Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
									Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE |
									Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString().trim());
						}

						if (textComponentList.get(i).getType().getId().equals("11")) {
							mBinding.upperIntroDescriptionWithoutIntroWebview.setBackgroundColor(ContextCompat.getColor(this, R.color.black_transparent));

							mBinding.upperIntroDescriptionWithoutIntroWebview.getSettings().setDefaultFontSize(19);
							mBinding.upperIntroDescriptionWithoutIntroWebview.loadDataWithBaseURL(null,replaceLinkTags(textComponentList.get(i).getText()), "text/html",
									"utf-8", null);
						}
					}
				} else {
					mBinding.upperWithoutIntro.setVisibility(View.VISIBLE);
					mBinding.bottomWithoutIntro.setVisibility(View.VISIBLE);

					mBinding.bottomIntroShowDetailsWebViewLayout.setVisibility(View.VISIBLE);
					mBinding.bottomIntroShowImagesLayout.setVisibility(View.GONE);

					ArrayList<TextComponent> textComponentList = serieParser.getTextComponentList();

					for (int i = 0; i < textComponentList.size(); i++) {

						if (textComponentList.get(i).getType().getId().equals("10")) {
							mBinding.bottomIntroTitleWithoutIntroTv.setText(Html.fromHtml(textComponentList.get(i).getText(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
									Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
									Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
									Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
									Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE |
									Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString().trim());
						}

						if (textComponentList.get(i).getType().getId().equals("11")) {
							mBinding.bottomIntroDescriptionWithoutIntroWebview.setBackgroundColor(ContextCompat.getColor(this, R.color.black_transparent));

							mBinding.bottomIntroDescriptionWithoutIntroWebview.getSettings().setDefaultFontSize(19);
							mBinding.bottomIntroDescriptionWithoutIntroWebview.loadDataWithBaseURL(null, replaceLinkTags(textComponentList.get(i).getText()), "text/html",
									"utf-8", null);
						}
					}
				}
			} else {
				mBinding.upperIntroShowDetailsWebViewLayout.setVisibility(View.VISIBLE);
				mBinding.upperIntroShowImagesLayout.setVisibility(View.GONE);

				ArrayList<TextComponent> textComponentList = serieParser.getTextComponentList();

				for (int i = 0; i < textComponentList.size(); i++) {

					if (textComponentList.get(i).getType().getId().equals("10")) {
						mBinding.upperIntroTitleWithoutIntroTv.setText(Html.fromHtml(textComponentList.get(i).getText(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE |
								Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString().trim());
					}

					if (textComponentList.get(i).getType().getId().equals("11")) {
						mBinding.upperIntroDescriptionWithoutIntroWebview.setBackgroundColor(ContextCompat.getColor(this, R.color.black_transparent));

						mBinding.upperIntroDescriptionWithoutIntroWebview.getSettings().setDefaultFontSize(19);
						mBinding.upperIntroDescriptionWithoutIntroWebview.loadDataWithBaseURL(null, replaceLinkTags(textComponentList.get(i).getText()), "text/html",
								"utf-8", null);
					}
				}
			}
		}
	}

    /**
     * Greys the overlay button: inactive icon, dimmed tint, and no clicks.
     */
    private void disableOverlayBtn() {
        mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activate);
        mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(this, R.color.dimmed_overlay), PorterDuff.Mode.MULTIPLY);
        mBinding.showOverlayLayout.setEnabled(false);
    }

    /**
     * Makes the overlay button usable, with the inactive icon and the light tint. The overlays
     * themselves are not turned on here.
     */
    private void enableOverlayBtn() {
        mBinding.showOverlayImageview.setImageResource(R.drawable.overlay_activate);
        mBinding.showOverlayImageview.setColorFilter(ContextCompat.getColor(this, R.color.light_overlay), PorterDuff.Mode.MULTIPLY);
        mBinding.showOverlayLayout.setEnabled(true);
    }

    /**
     * Finds the serie image whose filename equals that of file position in simpleFileList and
     * gathers the overlays its overlay ids refer to. It then hands them, with the image, to the
     * pane the split flags select. Example: an image referring to ids 2 and 5 gets the serie
     * overlays with those ids, in that order.
     */
    private void readSerieParserDetail(int position, SerieParser serieParser) {
        Log.i("CaseViewActivity", "feadSerieParserDetail: serieParser images:" + serieParser.getImageArrayList());
        // The index must lie inside simpleFileList, otherwise get throws.
        Log.i("CaseViewActivity", "feadSerieParserDetail: serieParser: filePath:" + simpleFileList.get(position).getAbsolutePath());
        ArrayList<Image> images = serieParser.getImageArrayList();
        ArrayList<Overlay> overlays = serieParser.getOverlayArrayList();
        ArrayList<Overlay> overlayArrayList = new ArrayList<>();

        for (int x = 0; x < images.size(); x++) {
            Log.i("CaseViewActivity", "feadSerieParserDetail: serieParser:image name:" + images.get(x).getFilename());
            Log.i("CaseViewActivity", "feadSerieParserDetail: serieParser:image filelistName:" + simpleFileList.get(position).getName());
            if (simpleFileList.get(position).getName().equals(images.get(x).getFilename())) {
                overlayArrayList.clear();
                ArrayList<ImageOverlay> imageOverlays = images.get(x).getImageOverlayArrayList();
                if (imageOverlays.size() > 0) {
                    for (int y = 0; y < imageOverlays.size(); y++) {
                        for (int z = 0; z < overlays.size(); z++) {
                            // Each of the image's overlay references is matched by id against
                            // every overlay of the serie.
                            if (imageOverlays.get(y).getId().equals(overlays.get(z).getId())) {
                                Log.i("CaseViewActivity", "feadSerieParserDetail: serieParser:image overlay list size:" + overlays.get(z).getLabel());
                                overlayArrayList.add(overlays.get(z));
                            }
                        }
                    }
                }
                OverlayModel overlayModel = new OverlayModel(overlayArrayList, images.get(x));

                // In split with neither pane flag set, nothing is sent.
                if (isSplit) {
                    if (upper_split)
                        mBinding.upperIntroSerieImageView.setImage(overlayModel);
                    else if (lower_split)
                        mBinding.bottomIntroSerieImageView.setImage(overlayModel);
                } else {
                    mBinding.upperIntroSerieImageView.setImage(overlayModel);
                }
            }
        }
    }

    /**
     * Parses a Serie.xml into a fresh parser without touching mySerieParser or the strip; the
     * type-4 dialog uses it to read the expected serie. Errors are only logged, and the parser is
     * returned even when it is empty or partly filled.
     */
    private SerieParser parseSerie(File serieXmlFile) {
        SerieParser serieParser = new SerieParser();
        Log.i("CaseViewActivity", "parseSerieXML: SerieXmlFile:" + serieXmlFile.getAbsolutePath());
        try (FileInputStream fileInputStream = new FileInputStream(serieXmlFile)) {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            // Do not resolve external entities; ignore parsers that lack these features
            try {
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            reader.setContentHandler(serieParser);
            // SerieParser, set as content handler above, fills its fields while the reader walks
            // the file.
            reader.parse(new InputSource(fileInputStream));
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("CaseViewActivity", "parseXML: e:" + e.getLocalizedMessage());
        }
        return serieParser;
    }
}
