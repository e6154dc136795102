package com.selleria.ratutor.ui.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.database.entities.QuestionSingle;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.models.caseModels.Serie;
import com.selleria.ratutor.models.serieModels.Image;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.models.workshopModels.TextComponent;
import com.selleria.ratutor.parserEntites.CaseParser;
import com.selleria.ratutor.parserEntites.SerieParser;
import com.selleria.ratutor.projectUtils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Activity showing the series of a case in one or two panes, and receiving clicks from
 * SerieImageAdapter.
 */
public class CaseViewActivity extends BaseActivity
		implements SerieImageAdapter.SerieClickInterface {
	private CaseParser mCaseParser;
	private View thumbView;
	/**
	 * Image files of the series shown last, sorted by position; seekbar progress indexes into this
	 * list.
	 */
	private final ArrayList<File> simpleFileList = new ArrayList<>();
	private SerieImageAdapter serieImageAdapter;

	private boolean isShowOverlay;
	private boolean isSplit;
	/**
	 * Index into serieWithoutIntroList of the entry shown last; the seekbar listeners read it when
	 * they fire.
	 */
	private int selectedSeriePosition;
	private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
	private List<QuestionSingle> questionSingles;
	/**
	 * Questions that decide the overlay state of the shown entry; rebuilt on each call and read by
	 * the delayed task.
	 */
	private final ArrayList<Question> mandotry_question_list;
	/**
	 * Only consulted when isSplit is true; upper_split true selects the upper pane.
	 */
	boolean upper_split, lower_split;
	private ActivityCaseViewBinding mBinding;

	/**
	 * Fills one pane with the entry at position of serieWithoutIntroList. Without split mode, or
	 * in split mode with upper_split, the upper pane is used; otherwise the lower pane is filled
	 * and both panes are made visible. A series with a poster image is shown as an image stack
	 * with a seekbar, one without as a title and HTML text. The overlay button state is settled
	 * first and then revised by a delayed task.
	 */
	private void setSerieImages_DataonViews(final int position,
			final SerieParser serieParser,
			File serieFile) {
		// Overlay handling applies only when this series has overlays; otherwise they are hidden
		// and the button disabled in the else branch at the end.
		if (serieParser.getOverlayArrayList()
				.size() > 0) {
			Log.i("CaseViewActivity", "setSerieImages_DataonViews: come here:: if: sizelist not 0 :" + position);

			// Scans every entry from position to the end, not only the leading run collected
			// below. The first question that has a stored QuestionSingle enables the overlay
			// button and ends the whole scan through the labeled break. Every mismatch on the way
			// hides the overlays and disables the button, so the state after the loop is that of
			// the last comparison made.
			outerloppp:
			for (int i = position; i < serieWithoutIntroList.size(); i++) {

				if (serieWithoutIntroList.get(i).isQuestion()) {

					Log.i("CaseViewActivity", "setSerieImages_DataonViews: listQuestion: first if:" + serieWithoutIntroList.get(i).getQuestion().getOid());

					if (questionSingles.size() > 0) {
						for (int j = 0; j < questionSingles.size(); j++) {
							Log.i("CaseViewActivity", "setSerieImages_DataonViews: listQuestion: question_oid:" + serieWithoutIntroList.get(i).getQuestion().getOid() + "\nDatabase question oid:" + questionSingles.get(j).getQuestion_oid());

							// The entry's oid is a string and the stored one an int, so it is
							// parsed first; a non-numeric oid throws NumberFormatException.
							if (questionSingles.get(j).getQuestion_oid() == Integer.parseInt(serieWithoutIntroList.get(i).getQuestion().getOid())) {

								Log.i("CaseViewActivity", "setSerieImages_DataonViews: serrieArrayList::: listQuestion: if");
								enableOverlayBtn();

								if (isSplit) {
									Log.i("CaseViewActivity", "setSerieImages_DataonViews: come here: isSplit: if:" + isSplit);

									// The upper branch touches only the upper image view; the
									// lower branch shows both panes and switches overlays on both
									// image views.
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

			// Collects the first unbroken run of question entries at or after position.
			// Non-question entries before the first question are skipped, and the first
			// non-question entry after one ends the run. Example: entries [serie, Q1, Q2, serie,
			// Q3] give [Q1, Q2] from position 0 and [Q3] from position 3.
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
			// The overlay decision below runs 300 ms later on the main looper, after this method
			// has laid out the pane, and it overrides whatever the question scan above set. It
			// reads mandotry_question_list, isSplit and upper_split when it runs, not when it was
			// posted, so another call within those 300 ms changes what every pending runnable
			// sees.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mandotry_question_list.size() > 0) {
						Log.i("CaseViewActivity", "run: test:test:test: mandotry list if size greator then zero :  " + mandotry_question_list.size());
						// Only the last question of the run decides the overlay state; earlier
						// entries are passed over.
						for (int i = 0; i < mandotry_question_list.size(); i++) {
							if (i == mandotry_question_list.size() - 1) {
								Log.i("CaseViewActivity", "setSerieImages_DataonViews: mandotry_list: last item:" + mandotry_question_list.size() + "--isShowOverlay:" + isShowOverlay);

								// Only the exact string "true" counts as required; any other value
								// takes the not-required branch below.
								if (mandotry_question_list.get(i).getIsrequired()
										.equals("true")) {
									Log.i("CaseViewActivity", "run: test:test:test:22 mandotry  " + mandotry_question_list.size());
									// Required and already answered: isShowOverlay becomes true,
									// and the series' forceoverlay flag decides whether overlays
									// appear at once or only the tooltip and an enabled button are
									// shown.
									if (mandotry_question_list.get(i).isAlreadyAnswered()) {
										Log.i("CaseViewActivity", "run: test:test:test:22  answered already");
										isShowOverlay = true;

										// If the entry at position has no serie parser, overlays
										// are switched off and the button disabled even though the
										// question was answered.
										if (serieWithoutIntroList.get(position)
												.getSerieParser() != null) {
											Log.i("CaseViewActivity", "run: test:test:test: isEnabled:" + isShowOverlay);

											if (isShowOverlay) {
												// Finds the Serie of the case whose oid equals this
												// parser's serie oid and stops at the first match.
												// If none matches, the state set by the earlier scan
												// stays.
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

															// Forced overlays are switched on right away: in
															// split mode the upper pane always, and the lower
															// pane too when it is the one being filled.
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
															// enabled while the overlays stay hidden;
															// isShowOverlay is still set to true.
															showOverlaysToolTip();

															isShowOverlay = true;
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
											isShowOverlay = false;
											mBinding.upperIntroSerieImageView.showOverlays(false);
											disableOverlayBtn();
										}

									} else {

										// Required but not answered: overlays stay hidden and the
										// button disabled until the question is answered.
										Log.i("CaseViewActivity", "run: test:test:test:22 not answered already");

										isShowOverlay = false;

										mBinding.upperIntroSerieImageView.showOverlays(false);
										disableOverlayBtn();

										break;
									}
								} else {
									// Not required: forceoverlay alone decides, and only the upper
									// image view is switched, whatever the split state.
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

												isShowOverlay = true;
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
						// No question follows position: forceoverlay alone decides, with the same
						// split handling as the required-and-answered branch.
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
									isShowOverlay = true;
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

			isShowOverlay = false;
			mBinding.upperIntroSerieImageView.showOverlays(false);
			disableOverlayBtn();
		}

		// Set after the overlay scan and before the seekbar listeners are attached. The listeners
		// and their background tasks read this field when they fire, so they write lastPosition
		// and read contrast for the most recently shown entry, not necessarily the one they were
		// attached for.
		selectedSeriePosition = position;

		ArrayList<Image> imageArrayList = new ArrayList<>();

		Log.i("CaseViewActivity", "setSerieWithoutIntroDataonViews: path: " + serieFile.getAbsolutePath());

		// A poster image selects the image-stack layout. Without one, the text layout further down
		// is used and simpleFileList keeps its previous contents.
		if (serieParser.getmPosterImage() != null) {

			if (isSplit) {

				if (upper_split) {
					mBinding.upperWithoutIntro.setVisibility(View.VISIBLE);
					// simpleFileList is shared by both panes and their listeners, so it is emptied
					// and rebuilt here; index i must stay the i-th image by position.
					simpleFileList.clear();

					mBinding.upperIntroShowDetailsWebViewLayout.setVisibility(View.GONE);
					mBinding.upperIntroShowImagesLayout.setVisibility(View.VISIBLE);

					imageArrayList.addAll(serieParser.getImageArrayList());

					Log.i("CaseViewActivity", "setSerieWithoutIntro_Serie_DataonViews: imageArrayList:" + imageArrayList.size());

					// Images are ordered by their numeric position; a string sort would put "10"
					// before "2". Example: positions "10", "2", "1" give 1, 2, 10. A position that
					// is not an integer throws NumberFormatException here.
					Collections.sort(imageArrayList, new Comparator<Image>() {
						@Override
						public int compare(Image o1, Image o2) {
							return Integer.parseInt(o1.getPosition()) -
									Integer.parseInt(o2.getPosition());
						}                    });

					for (int i = 0; i < imageArrayList.size(); i++) {
						// Each file is the series folder joined with "/" and the image's file
						// name.
						File file = new File(serieFile.getAbsolutePath() + "/" +
								imageArrayList.get(i).getFilename());
						simpleFileList.add(file);
					}

					Log.i("CaseViewActivity", "method: touchView:" + serieWithoutIntroList.get(position)
							.getLastPointF() + "---Position:" + position);

					// A single image needs no seekbar; details for index 0 are read and the image
					// is loaded directly.
					if (imageArrayList.size() == 1) {
						readSerieParserDetail(0, serieParser);
						mBinding.upperIntroSeekbar.setVisibility(View.GONE);
						mBinding.upperIntroSerieImageView.setDrawable_CustomImage(simpleFileList
								.get(0).getAbsolutePath());
						mBinding.upperIntroProgressBar.setVisibility(View.GONE);

						// A stored touch point restores the saved zoom and scroll; without one the
						// view is reset to zoom 1 at 0,0.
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

						// A stored lastPosition of 0 means the first image. Any other value is
						// restored as the seekbar progress and used as an index into
						// simpleFileList, so it must be below the new list's size.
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

						// The thumb layout is inflated again on each call and replaces the
						// previous thumbView before getThumb is used.
						thumbView = LayoutInflater.from(this)
								.inflate(R.layout.seek_bar_thumb, null, false);

						// The range 0..size-1 makes seekbar progress a direct index into
						// simpleFileList; five images give 0..4. SeekBar.setMin needs API level
						// 26.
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

						// A stored contrast of 0 counts as unset and gives factor 1; any other
						// value is divided by 100, so 150 gives 1.5f. Brightness stays at 1. The
						// bitmap is rebuilt from the drawable just loaded.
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
						mBinding.upperIntroSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
							@Override
							public void onProgressChanged(SeekBar seekBar, final int progress, boolean b) {

								try {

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

										// Each move starts a new single-thread executor. The task
										// reads the drawable and the contrast value when it runs,
										// not when the seekbar moved.
										Executors.newSingleThreadExecutor().execute(() -> {
											Drawable drawableImage13 = mBinding.upperIntroSerieImageView.getDrawableImage();

											if (serieWithoutIntroList.get(selectedSeriePosition)
													.getCurrent_contrast() ==
													0) {
												mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage13), 1, 1));
											} else {

												mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage13), serieWithoutIntroList.get(selectedSeriePosition)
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

					// The description is shown only when non-empty. Block elements are separated
					// by single line breaks, and toString drops all styling, leaving trimmed plain
					// text. Html.fromHtml with flags needs API level 24.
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
					// Filling the lower pane keeps the upper pane visible beside it.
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

						mBinding.bottomIntroSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
							@Override
							public void onProgressChanged(SeekBar seekBar, final int progress, boolean b) {

								try {

									mBinding.bottomIntroSerieImageView.setVisibility(View.VISIBLE);
									mBinding.bottomIntroProgressBar.setVisibility(View.VISIBLE);
									mBinding.bottomIntroSeekbar.setVisibility(View.VISIBLE);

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

										Executors.newSingleThreadExecutor().execute(() -> {
											Drawable drawableImage13 = mBinding.bottomIntroSerieImageView.getDrawableImage();

											if (serieWithoutIntroList.get(selectedSeriePosition)
													.getCurrent_contrast() ==
													0) {
												mBinding.bottomIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage13), 1, 1));
											} else {

												mBinding.bottomIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage13), serieWithoutIntroList.get(selectedSeriePosition)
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

					mBinding.upperIntroSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						@Override
						public void onProgressChanged(SeekBar seekBar, final int progress, boolean b) {

							try {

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

									Executors.newSingleThreadExecutor().execute(() -> {
										Drawable drawableImage1 = mBinding.upperIntroSerieImageView.getDrawableImage();

										if (serieWithoutIntroList.get(selectedSeriePosition)
												.getCurrent_contrast() ==
												0) {
											mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage1), 1, 1));
										} else {

											mBinding.upperIntroSerieImageView.setImageBitmap(Utils.changeBitmapContrastBrightness(Utils.drawableToBitmap(drawableImage1), serieWithoutIntroList.get(selectedSeriePosition)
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
			// Text layout: the web view block replaces the image block, and neither the seekbar
			// nor simpleFileList is touched.
			Log.i("CaseViewActivity", "A:A: setSerieImages_DataonViews");

			if (isSplit) {
				if (upper_split) {
					mBinding.upperWithoutIntro.setVisibility(View.VISIBLE);

					mBinding.upperIntroShowDetailsWebViewLayout.setVisibility(View.VISIBLE);
					mBinding.upperIntroShowImagesLayout.setVisibility(View.GONE);

					ArrayList<TextComponent> textComponentList = serieParser.getTextComponentList();

					for (int i = 0; i < textComponentList.size(); i++) {

						// Type id "10" fills the title text view and "11" the description web
						// view. Other types are ignored, and a later component of the same type
						// overwrites an earlier one.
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

							// The description uses a default font size of 19. Its HTML goes
							// through replaceLinkTags first and is loaded with a null base URL, so
							// relative references have nothing to resolve against.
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
}
