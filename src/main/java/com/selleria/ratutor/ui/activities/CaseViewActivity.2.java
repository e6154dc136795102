package com.selleria.ratutor.ui.activities;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.projectUtils.Utils;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import java.util.ArrayList;

/**
 * Screen for browsing a case's series. It handles the overlay toggle, split screen, contrast
 * settings, and keeps each series' zoom and scroll position up to date.
 */
public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {

    private ActivityCaseViewBinding mBinding;

    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    private SerieImageAdapter serieImageAdapter;
    /**
     * Index into serieWithoutIntroList. Every handler reads it without a bounds check, so it must
     * stay a valid index while the list is non-empty.
     */
    private int selectedSeriePosition;
    private boolean isShowOverlay;
    boolean isAlreadyShowTooltip;
    private boolean isSplit;
    /**
     * upper_split and lower_split only mean something while isSplit is true. showSplitScreen and
     * hideSplitScreen are the only places shown that set all three.
     */
    boolean upper_split;
    boolean lower_split;

    private void setListener() {

        mBinding.infoImageview.setOnClickListener(v -> showInfoDialog());

        mBinding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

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

        mBinding.splitImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles split screen based only on isSplit.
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

                // A new balloon is built on every click, sized to 80% width and anchored under the
                // settings icon.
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

                // These lookups depend on the balloon being built first, because the bars live in
                // its inflated case_setting_layout.
                SeekBar seekBar = balloon.getContentView().findViewById(R.id.gamma_seekbar);
                SeekBar seekBar2 = balloon.getContentView().findViewById(R.id.contrast_seekbar);
                SeekBar seekBar3 = balloon.getContentView().findViewById(R.id.overlay_font_size_seekbar);
                // Contrast is stored as a whole percent, and 0 means none has been stored yet. The
                // bitmap factor is progress / 100, so 150 gives 1.5f and 100 gives the neutral
                // 1.0f. The brightness argument is always 1.
                int currentProgress = serieWithoutIntroList.get(selectedSeriePosition).getCurrent_contrast();
                Log.i("CaseViewActivity", "onClick: currentProgress current item:" + currentProgress);
                Log.i("CaseViewActivity", "onClick: currentProgress selectedSeriePostion:" + serieWithoutIntroList.get(selectedSeriePosition).getCurrent_contrast());

                // Any failure here is printed and swallowed, and the balloon stays open.
                try {
                    // No stored contrast yet: start from the neutral value 100
                    if (currentProgress == 0) {
                        seekBar2.setProgress(100);
                        Drawable drawable = mBinding.upperIntroSerieImageView.getDrawableImage();
                        Log.i("CaseViewActivity", "onClick: currentProgress progress:" + currentProgress);
                        mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawable), 100 / 100.00f, 1));
                    } else {
                        seekBar2.setProgress(currentProgress);
                        Drawable drawable = mBinding.upperIntroSerieImageView.getDrawableImage();
                        Log.i("CaseViewActivity", "onClick: currentProgress progress:" + currentProgress);
                        mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawable), serieWithoutIntroList.get(selectedSeriePosition).getCurrent_contrast() / 100.00f, 1));
                    }

                    seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                            Drawable drawable = mBinding.upperIntroSerieImageView.getDrawableImage();
                            Log.i("CaseViewActivity", "onClick: currentProgress progress:" + i);
                            // Writing the progress back to the selected model lets the seek bar
                            // reopen at the same value next time.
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

        mBinding.upperIntroSerieImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Every touch stores the current scroll point and zoom on the selected series, so
                // they follow the user's gestures.
                PointF zoomPoint = mBinding.upperIntroSerieImageView.getScrollPosition();
                serieWithoutIntroList.get(selectedSeriePosition).setLastPointF(zoomPoint);
                serieWithoutIntroList.get(selectedSeriePosition).setCurrent_zoom(mBinding.upperIntroSerieImageView.getCurrentZoom());

                return true;
            }
        });
        mBinding.upperIntroSerieImageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                Log.i("CaseViewActivity", "click: onSingleTapConfirmed: ");
                // The index is read when the runnable runs, not when it is posted, so a selection
                // change within 200 ms stores these values on the newly selected series. Deferring
                // the read lets the snapshot reflect the view after it has handled the tap.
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
                // Returning false reports the gesture as not consumed, leaving it to other
                // handlers.
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                Log.i("CaseViewActivity", "click: onDoubleTapEvent: ");
                // onDoubleTapEvent fires for each event of the second tap (down, move, up), so
                // several snapshots may be queued; the last one runs 300 ms after the final event.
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
     * Entering split always selects the upper pane. The adapter is told to redraw the current
     * position's background in split mode.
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
     * Leaving split clears both pane flags, so the next showSplitScreen starts again from the
     * upper pane.
     */
    private void hideSplitScreen() {
        mBinding.bottomWithoutIntro.setVisibility(View.GONE);
        mBinding.splitImageview.setImageResource(R.drawable.vertical_split_off);
        isSplit = false;
        upper_split = false;
        lower_split = false;
        serieImageAdapter.updateBackgroundView(selectedSeriePosition, false);
    }

    private void showOverlaysToolTip() {
        try {

            Log.i("CaseViewActivity", "showOverlaysToolTip: isAlreadShow:" + isAlreadyShowTooltip);
            // The tooltip is shown only while the flag is true. Clearing it before building makes
            // it show once until something sets it again, even if building fails.
            if (isAlreadyShowTooltip) {
                isAlreadyShowTooltip = false;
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

}
