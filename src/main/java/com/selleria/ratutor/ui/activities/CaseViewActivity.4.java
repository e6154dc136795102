package com.selleria.ratutor.ui.activities;

import android.net.Uri;
import android.util.Log;

import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.database.entities.QuestionSingle;
import com.selleria.ratutor.models.serieModels.Image;
import com.selleria.ratutor.models.serieWithoutIntroModel.SerieWithoutIntroModel;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.parserEntites.SerieParser;
import com.selleria.ratutor.parserEntites.WorkshopParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {
    private SerieParser mySerieParser;
    private List<QuestionSingle> questionSingles;
    private ArrayList<SerieWithoutIntroModel> serieWithoutIntroList;
    private WorkshopParser workshopParser;
    private SerieImageAdapter serieImageAdapter;
    private String casePath;
    /**
     * Gates every add in setSerieParserData, so calls made when it is false only refresh the
     * views.
     */
    private boolean isFirstTime;

    /**
     * Adds the entries of the parsed serie (sub type icon, poster image, questions, time gap)
     * to the serie list, marks already answered questions, then refreshes the adapter and the views.
     */
    private void setSerieParserData(File serieFile) {

                Log.i("CaseViewActivity", "parseSerieXML: with images serieIntroList:" + serieWithoutIntroList.size());
                String serieId = mySerieParser.getSerie_oid();
                String serie_syncid = mySerieParser.getSerie_syncid();
                String serie_name = mySerieParser.getSerie_name();
                Uri uri;
                if (mySerieParser.getmSubType() != null) {
                    Log.i("CaseViewActivity", "YYY:XXX: if:" + serieFile.getAbsolutePath() + "-->subType id:" + mySerieParser.getmSubType().getId() + "\n name:" + mySerieParser.getSerie_name() + "\nserie oid:" + mySerieParser.getSerie_oid());
                    // When isFirstTime is false nothing is added, but the adapter is still
                    // notified and entry 0 is still shown at the end.
                    if (isFirstTime) {
                        // Ids "0" to "7" each add one icon entry, and "0", "3" and "4" share the
                        // same resource. Any other id adds no icon, but the question loop below
                        // still runs.
                        if (mySerieParser.getmSubType().getId().equals("0")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                            Log.i("CaseViewActivity", "parseCaseXML: else part:" + casePath);
                            // Arguments in order: type, permanent type, two image paths, serie
                            // file, serie parser, case parser, workshop parser, question flag,
                            // question, summary block flag, time gap flag.
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("1")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165329");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("2")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165385");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("3")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165450");

                            serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("4")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165450");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("5")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165359");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("6")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165357");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        } else if (mySerieParser.getmSubType().getId().equals("7")) {
                            uri = Uri.parse("android.resource://com.selleria.ratutor/2131165321");
                            serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                        }

                        for (int k = 0; k < workshopParser.getQuestionList().size(); k++) {
                            Log.i("CaseViewActivity", "parseSerieImagesXML:serieId:  workshopParser.serieID:" + workshopParser.getQuestionList().get(k).getSeries_oid() + "\nserieParser.id:" + serieId);
                            // Questions without a series oid are skipped. Only questions of this
                            // serie get an entry.
                            if (workshopParser.getQuestionList().get(k).getSeries_oid() != null &&
                                    workshopParser.getQuestionList().get(k).getSeries_oid().equals(serieId)) {

                                // This sort reorders the whole shared question list by numeric
                                // position each time a matching question is found, so get(k) below
                                // reads index k of the sorted order. Positions "3" and "10"
                                // compare as 3 - 10 = -7, so 3 comes first, unlike a text sort. A
                                // position that is not an integer makes parseInt throw
                                // NumberFormatException.
                                Collections.sort(workshopParser.getQuestionList(), new Comparator<Question>() {
                                    @Override
                                    public int compare(Question model1, Question model2) {
                                        return Integer.parseInt(model1.getPosition()) - Integer.parseInt(model2.getPosition());
                                    }
                                });


                                uri = Uri.parse("android.resource://com.selleria.ratutor/2131165447");
                                Log.i("CaseViewActivity", "xxxyyy: second else:" + casePath);
                                serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, true, workshopParser.getQuestionList().get(k), false, false));

                                Log.i("CaseViewActivity", "parseSerieImagesXML: serieWithoutIntroList:" + serieWithoutIntroList.size());
                            }

                        }
                        // Scans the whole list, not just entries added in this call, so question
                        // entries from earlier series are checked again.
                        for (int l = 0; l < serieWithoutIntroList.size(); l++) {
                            if (serieWithoutIntroList.get(l).getQuestion() != null) {
                                Log.i("CaseViewActivity", "yyyzzz: second for: pos:" + l + "-->" + serieWithoutIntroList.get(l).getQuestion().getOid());
                                for (int m = 0; m < questionSingles.size(); m++) {
                                    // The oid must parse as an int or this throws. If several
                                    // stored answers share the oid, the last match wins, because
                                    // each match replaces the entry again.
                                    if (Integer.parseInt(serieWithoutIntroList.get(l).getQuestion().getOid()) == questionSingles.get(m).getQuestion_oid()) {
                                        // Rebuilds the entry from its old values. Both image paths
                                        // become the stored answered thumbnail, the case parser is
                                        // set to null, and the question becomes the stored one.
                                        serieWithoutIntroList.set(l, new SerieWithoutIntroModel(serieWithoutIntroList.get(l).getType(), serieWithoutIntroList.get(l).getPermanent_type(), String.valueOf(questionSingles.get(m).getQuestion().getAnswered_thubnail()), String.valueOf(questionSingles.get(m).getQuestion().getAnswered_thubnail()), serieWithoutIntroList.get(l).getSerieFile(), serieWithoutIntroList.get(l).getSerieParser(), null, serieWithoutIntroList.get(l).getWorkshopParser(), true, questionSingles.get(m).getQuestion(), serieWithoutIntroList.get(l).isSummry_block(), serieWithoutIntroList.get(l).isTimeGap()));
                                    }

                                }
                            }
                        }

                    }
                }
                Log.i("CaseViewActivity", "parseSerieXML: oid:" + serieId + "\nsync_id:" + serie_syncid + "\nname:" + serie_name + "\nSubType:" + mySerieParser.getmSubType());
                if (mySerieParser.getmPosterImage() != null) {
                    Log.i("CaseViewActivity", "YYY:XXX: 2nd  iff");
                    Log.i("CaseViewActivity", "parseSerieImagesXMLusman: if:" + serieFile.getAbsolutePath());

                    String lastName = mySerieParser.getmPosterImage().getEndName();
                    if (mySerieParser.getImageArrayList() != null) {
                        Log.i("CaseViewActivity", "Case:aa:parseSerieXML: isFirstTime:" + isFirstTime);
                        if (isFirstTime) {
                            for (int i = 0; i < mySerieParser.getImageArrayList().size(); i++) {
                                // Only the first image whose name equals the poster end name is
                                // used. The break stops further matches.
                                if (lastName.equals(mySerieParser.getImageArrayList().get(i).getName())) {
                                    String imageName = mySerieParser.getImageArrayList().get(i).getFilename();

                                    Log.i("CaseViewActivity", "Case:aa:parseSerieXML: lastName:" + imageName);
                                    // The thumbnail sits inside the serie folder, for example
                                    // "/x/serie" and "a.jpg" give "/x/serie/Thumb_a.jpg".
                                    File file = new File(serieFile.getAbsolutePath() + "/Thumb_" + imageName);
                                    Log.i("CaseViewActivity", "Case:aa:parseSerieXML: imagePath:" + file);
                                    // A serie with more than one image gets type 1, and a single
                                    // image gets type 2.
                                    if (mySerieParser.getImageArrayList().size() > 1) {
                                        serieWithoutIntroList.add(new SerieWithoutIntroModel( 1, 1, String.valueOf(file), String.valueOf(file), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                                    } else {
                                        serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(file), String.valueOf(file), serieFile, mySerieParser, null, workshopParser, false, null, false, false));
                                    }
                                    break;
                                }
                            }


                            for (int j = 0; j < workshopParser.getQuestionList().size(); j++) {
                                if (workshopParser.getQuestionList().get(j).getSeries_oid() != null
                                        && workshopParser.getQuestionList().get(j).getSeries_oid().equals(mySerieParser.getSerie_oid())) {
                                    // Same numeric position sort as in the sub type branch. It
                                    // runs again for every matching question, and get(j) below
                                    // reads the list in its new order.
                                    Collections.sort(workshopParser.getQuestionList(), new Comparator<Question>() {
                                        @Override
                                        public int compare(Question model1, Question model2) {
                                            return Integer.parseInt(model1.getPosition()) - Integer.parseInt(model2.getPosition());
                                        }
                                    });
                                    Log.i("CaseViewActivity", "YYY:XXX: 3rd  compare");

                                    uri = Uri.parse("android.resource://com.selleria.ratutor/2131165447");
                                    serieWithoutIntroList.add(new SerieWithoutIntroModel(2, 2, String.valueOf(uri), String.valueOf(uri), serieFile, mySerieParser, null, workshopParser, true, workshopParser.getQuestionList().get(j), false, false));
                                }

                            }

                            // With no stored answers, the question entries keep the default icon
                            // set at the add above.
                            if (questionSingles.size() > 0) {
                                Log.i("CaseViewActivity", "parseSerieImagesXML: quesTest: db question size:" + questionSingles.size());

                                for (int m = 0; m < serieWithoutIntroList.size(); m++) {
                                    if (serieWithoutIntroList.get(m).getQuestion() != null) {
                                        for (int n = 0; n < questionSingles.size(); n++) {
                                            if (Integer.parseInt(serieWithoutIntroList.get(m).getQuestion().getOid()) == questionSingles.get(n).getQuestion_oid()) {
                                                // The correct and incorrect answer icons differ only
                                                // in this resource.
                                                if (questionSingles.get(n).getQuestion().isAnsweredCorrect()) {
                                                    uri = Uri.parse("android.resource://com.selleria.ratutor/2131165445");
                                                } else {
                                                    uri = Uri.parse("android.resource://com.selleria.ratutor/2131165443");
                                                }
                                                Log.i("CaseViewActivity", "setSerieParserData: question answered:" + questionSingles.get(n).getQuestion().isAlreadyAnswered());
                                                // Same rebuild as above, but it keeps the entry's
                                                // case parser and question flag and uses the correct
                                                // or incorrect icon.
                                                serieWithoutIntroList.set(m, new SerieWithoutIntroModel(serieWithoutIntroList.get(m).getType(), serieWithoutIntroList.get(m).getPermanent_type(), String.valueOf(uri), String.valueOf(uri), serieWithoutIntroList.get(m).getSerieFile(), serieWithoutIntroList.get(m).getSerieParser(), serieWithoutIntroList.get(m).getCaseParser(), serieWithoutIntroList.get(m).getWorkshopParser(), serieWithoutIntroList.get(m).isQuestion(), questionSingles.get(n).getQuestion(), serieWithoutIntroList.get(m).isSummry_block(), serieWithoutIntroList.get(m).isTimeGap()));
                                            }
                                        }
                                    }
                                }


                            }
                        }


                    }

                }
                if (mySerieParser.getTimeGap() != null) {
                    Log.i("CaseViewActivity", "parseSerieImagesXML: quesTest: else iff 3rd");
                    if (isFirstTime) {
                        // The time gap entry is type 3 with no image paths and the time gap flag
                        // set.
                        serieWithoutIntroList.add(new SerieWithoutIntroModel(3, 3, null, null, serieFile, mySerieParser, null, workshopParser, false, null, false, true));
                    }
                    Log.i("CaseViewActivity", "parseSerieImagesXMLusman: timegap available:" + mySerieParser.getSerie_oid());

                }
                // Runs even when nothing was added, so the adapter always sees the current list.
                serieImageAdapter.notifyDataSetChanged();
                // Expects at least one entry. An empty list throws IndexOutOfBoundsException. It
                // always shows entry 0, which may belong to an earlier serie. The folder is
                // casePath plus "/" plus that serie's oid, so "/data/case" and "12" give
                // "/data/case/12".
                setSerieImages_DataonViews(0, serieWithoutIntroList.get(0).getSerieParser(), new File(casePath + "/" + serieWithoutIntroList.get(0).getSerieParser().getSerie_oid()));

    }

}
