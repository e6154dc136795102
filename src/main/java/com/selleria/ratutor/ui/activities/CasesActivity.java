/*
 * Shows the cases of one workshop, which arrives as Gson JSON, as a list with one thumbnail per
 * case, and lets the user clear stored records for the workshop's questions. onCreate reads each
 * case's Case.xml and its series' Serie.xml files from internal storage to fill
 * caseDetailModelList, which the RecyclerView adapter displays. Parsing runs before the adapter
 * exists, so the refreshes that need it are either deferred or guarded. onResume obtains the
 * BerlinViewModel that the reset dialog relies on and enables the reset button only when some
 * record exists. Tapping a case opens CaseViewActivity with the case path, the case name and the
 * workshop JSON.
 */
package com.selleria.ratutor.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.CaseAdapter;
import com.selleria.ratutor.database.BerlinViewModel;
import com.selleria.ratutor.databinding.ActivityCasesBinding;
import com.selleria.ratutor.databinding.DeleteSuccessDialogBinding;
import com.selleria.ratutor.databinding.ResetDialogBinding;
import com.selleria.ratutor.models.caseDetails.CaseDetailsModel;
import com.selleria.ratutor.models.caseModels.Serie;
import com.selleria.ratutor.models.workshopModels.Case;
import com.selleria.ratutor.parserEntites.CaseParser;
import com.selleria.ratutor.parserEntites.SerieParser;
import com.selleria.ratutor.parserEntites.WorkshopParser;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class CasesActivity extends BaseActivity implements CaseAdapter.onCaseClickListener {
    private static final String TAG = "CasesActivity";
    private ActivityCasesBinding mBinding;
    private BerlinViewModel mBerlinViewModel;
    /**
     * Deserialized from the workshopJson extra in onCreate and used by the case models, the reset
     * dialog and onResume.
     */
    private WorkshopParser workshopParser;
    /**
     * Folder of this workshop, filesDir/<workshop oid>, in which each case sits in a subfolder
     * named by its own oid.
     */
    private String casePath;
    private String workshopName;
    private CaseAdapter adapter;
    /**
     * Holds at most one entry per case, filled during onCreate and sorted by the position read
     * from Case.xml.
     */
    private ArrayList<CaseDetailsModel> caseDetailModelList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cases);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        ArrayList<File> filesList = new ArrayList<>();

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(R.string.workshop);
        File filesDir = getFilesDir();

        File wsRootPathObject = new File(filesDir.getAbsolutePath());

        Gson gson = new Gson();
        // Requires the workshopJson extra holding a workshop with its case and question lists,
        // because the following lines read them directly.
        workshopParser = gson.fromJson(getIntent().getStringExtra("workshopJson"), WorkshopParser.class);
        ArrayList<Case> casesFiles = workshopParser.getCaseList();
        // Cases are read in ascending position order; for example, positions 3, 1, 2 are parsed as
        // 1, 2, 3. The model list is later re-sorted by Case.xml position in any case.
        Collections.sort(casesFiles, new Comparator<Case>() {
            @Override
            public int compare(Case lhs, Case rhs) {
                return lhs.getPosition() - rhs.getPosition();
            }
        });
        // Case folders are resolved under this path as casePath/<case oid>.
        casePath = wsRootPathObject.getAbsolutePath() + "/" + workshopParser.getOid();

        Log.i(TAG, "onCreate: casePath:" + casePath);

        workshopName = workshopParser.getName();


        caseDetailModelList = new ArrayList<>();


        mBinding.workshopNameTv.setText(workshopName);


        for (int i = 0; i < casesFiles.size(); i++) {
            File caseFile = new File(casePath + "/" + casesFiles.get(i).getOid());
            filesList.add(caseFile);
            // The second argument is the Case.xml inside the case folder, and the first is the
            // folder that the serie paths are built from.
            parseCaseXML(caseFile, new File(caseFile.getAbsolutePath() + "/Case.xml"));
            Log.i(TAG, "onUnZipComplete: list of files:" + caseFile.getAbsolutePath());

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mBinding.casesRecyclerview.setLayoutManager(linearLayoutManager);

        // The list already holds every entry parsed so far. The delayed posts from parseCaseXML
        // sort it later and refresh this adapter.
        adapter = new CaseAdapter(caseDetailModelList, this);
        mBinding.casesRecyclerview.setAdapter(adapter);
        mBinding.backLayout.setOnClickListener(view -> {

            onBackPressed();
        });


        // mBerlinViewModel is only assigned in onResume, which runs before any click can reach
        // this listener.
        mBinding.resetBtn.setOnClickListener(view -> {
            Dialog resetDialog = new Dialog(CasesActivity.this);
            resetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            resetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            resetDialog.setCancelable(false);

            ResetDialogBinding bindingResetDialog = ResetDialogBinding.inflate(LayoutInflater.from(CasesActivity.this));

            resetDialog.setContentView(bindingResetDialog.getRoot());
            bindingResetDialog.detailsTv.setText(getResources().getString(R.string.your_answers_for) + " '" + workshopName + " ' " + getResources().getString(R.string.will_be_reset_are_you_sure));

            bindingResetDialog.resetTv.setOnClickListener(resetView -> {
                resetDialog.dismiss();
                // Deletes by each question oid parsed as an int, so a non-numeric oid throws
                // NumberFormatException here.
                for (int i = 0; i < workshopParser.getQuestionList().size(); i++) {

                    mBerlinViewModel.deleteSingleQuestion(Integer.parseInt(workshopParser.getQuestionList().get(i).getOid()));

                }


                // Disabled at once because every question of the workshop has just been deleted;
                // onResume checks again when the activity comes back to the foreground.
                mBinding.resetBtn.setTextColor(ContextCompat.getColor(CasesActivity.this, R.color.disable_color));
                mBinding.resetBtn.setEnabled(false);

                Dialog resetSuccessDialog = new Dialog(CasesActivity.this);
                resetSuccessDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                resetSuccessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                resetSuccessDialog.setCancelable(false);

                DeleteSuccessDialogBinding deleteSuccessDialogBinding = DeleteSuccessDialogBinding.inflate(
                        LayoutInflater.from(CasesActivity.this));
                resetSuccessDialog.setContentView(deleteSuccessDialogBinding.getRoot());

                deleteSuccessDialogBinding.okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetSuccessDialog.dismiss();
                    }
                });
                resetSuccessDialog.show();
            });
            bindingResetDialog.cancelTv.setOnClickListener(cancelView -> {
                resetDialog.dismiss();
            });
            resetDialog.show();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade matches the transition used when this activity starts CaseViewActivity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    /**
     * Parses Case.xml and adds one CaseDetailsModel for the case. The model uses the first image
     * of the first serie, by position, that has any images. If no serie has images, the last serie
     * adds a fallback book icon instead. Example: series at positions 2, 1, 3 are sorted to 1, 2,
     * 3. Serie 1 has no images, and serie 2 lists a.jpg and b.jpg, so a.jpg is used and serie 3 is
     * never read. A case with no series adds nothing.
     */
    private void parseCaseXML(File case_file, File serieXmlFile) {

        try (FileInputStream fis = new FileInputStream(serieXmlFile)) {

            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

            SAXParser saxParser = saxParserFactory.newSAXParser();

            XMLReader xmlReader = saxParser.getXMLReader();
            CaseParser caseParser = new CaseParser();


            xmlReader.setContentHandler(caseParser);

            InputSource inputSource = new InputSource(fis);

            xmlReader.parse(inputSource);
            Log.i(TAG, "parseCaseXML:xxxx: " + "caseParser: Name-->" + caseParser.getCase_name() + "-->poster image id:" + caseParser.getmPosterImage().getSyncid());
            ArrayList<Serie> serieArrayList = caseParser.getSerieArrayList();
            Collections.sort(serieArrayList, new Comparator<Serie>() {
                @Override
                public int compare(Serie lhs, Serie rhs) {
                    // Positions are strings, so a non-numeric one throws, and the catch below
                    // leaves the whole case out.
                    return (Integer.parseInt(lhs.getPosition()) - Integer.parseInt(rhs.getPosition()));
                }
            });

            for (int i = 0; i < serieArrayList.size(); i++) {

                // Each serie's descriptor is read from case_file/<serie oid>/Serie.xml.
                File serieFile = new File(case_file + "/" + serieArrayList.get(i).getOid() + "/Serie.xml");
                SerieParser serieParser = parseSerieXML(serieFile);

                Log.i(TAG, "parseCaseXML:xxxx: " + "serie: Name-->" + serieParser.getSerie_name() +
                        "\nserie Path:" + serieFile.getAbsolutePath()

                        + "-->poster image id:" + serieParser.getImageArrayList().size());


                if (serieParser.getImageArrayList().size() > 0) {

                    // Only index 0 is ever used, because the break after adding the model ends
                    // this loop on its first pass.
                    for (int j = 0; j < serieParser.getImageArrayList().size(); j++) {


                        String serieImageFileName = serieParser.getImageArrayList().get(j).getFilename();

                        File serieImagePath = new File(case_file + "/" + serieArrayList.get(i).getOid());

                        // The image path is case_file/<serie oid>/<image file name>.
                        File serieImage_two_step_path = new File(serieImagePath.getAbsolutePath() + "/" + serieImageFileName);


                        Log.i(TAG, "parseCaseXML:xxxx: " + "serie: imagePath" + serieImagePath.getAbsolutePath()
                                + "serieXmlFile:" + serieImage_two_step_path.getAbsolutePath()

                        );

                        CaseDetailsModel caseDetailsModel = new CaseDetailsModel(case_file, serieImage_two_step_path.getAbsolutePath(), caseParser, workshopParser);
                        caseDetailModelList.add(caseDetailsModel);

                        // The no-argument Handler binds to the main looper because onCreate runs
                        // there. The post therefore runs after onCreate returns, when the adapter
                        // field is set, so notifyDataSetChanged has a target. Each case with an
                        // image posts its own sort.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Collections.sort(caseDetailModelList, new Comparator<CaseDetailsModel>() {
                                    @Override
                                    public int compare(CaseDetailsModel lhs, CaseDetailsModel rhs) {
                                        return (Integer.parseInt(lhs.getCaseParser().getCase_position()) - Integer.parseInt(rhs.getCaseParser().getCase_position()));
                                    }
                                });

                                adapter.notifyDataSetChanged();


                            }
                        }, 200);
                        break;

                    }
                    // Stops scanning series once this case has its model.
                    break;


                } else {
                    // Only the last serie adds the fallback, so each earlier serie without images
                    // just moves on to the next one.
                    if (i == serieArrayList.size() - 1) {

                        // No serie has images: fall back to the default book icon
                        Uri u = Uri.parse("android.resource://com.selleria.ratutor/" + R.drawable.book_icon_two);

                        Log.i(TAG, "parseCaseXML: else part:" + "-->name 200:" + getResources().getIdentifier("book_icon_two", "drawable", getPackageName()));
                        CaseDetailsModel caseDetailsModel = new CaseDetailsModel(case_file, String.valueOf(u), caseParser, workshopParser);
                        caseDetailModelList.add(caseDetailsModel);

                        // Sorted at once here, and the delayed posts from image cases re-sort the
                        // list again later.
                        Collections.sort(caseDetailModelList, new Comparator<CaseDetailsModel>() {
                            @Override
                            public int compare(CaseDetailsModel lhs, CaseDetailsModel rhs) {
                                return (Integer.parseInt(lhs.getCaseParser().getCase_position()) - Integer.parseInt(rhs.getCaseParser().getCase_position()));
                            }
                        });

                        // Parsing runs in onCreate before the adapter exists, which then shows the list.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    } else {
                        continue;
                    }
                }

            }
        } catch (Exception e) {
            // An exception raised before the model is added, such as a missing Case.xml or a bad
            // position, leaves this case out of the list.
            e.printStackTrace();
            Log.i(TAG, "parseCaseXML:xxxx: " + "parseXML: e:" + e.getLocalizedMessage());
        }
    }

    /**
     * Returns the handler even when opening or parsing fails, holding whatever it collected before
     * the error, so the caller always gets an object back.
     */
    private SerieParser parseSerieXML(File serieXmlFile) {
        SerieParser serieParser = new SerieParser();

        try (FileInputStream fis = new FileInputStream(serieXmlFile)) {

            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

            SAXParser saxParser = saxParserFactory.newSAXParser();

            XMLReader xmlReader = saxParser.getXMLReader();

            xmlReader.setContentHandler(serieParser);

            InputSource inputSource = new InputSource(fis);

            xmlReader.parse(inputSource);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "parseXML: e:" + e.getLocalizedMessage());
        }
        return serieParser;
    }

    @Override
    public void onCaseClick(CaseParser caseParser, String workshopJson, String caseName, String path) {

        startNextActivity(path, caseName, workshopJson);
        Log.i(TAG, "onCaseClick: path:" + path);
        Log.i(TAG, "onCaseClick: caseName:" + caseName);


    }

    /**
     * Extras are stored under the keys path, casename (all lowercase) and workshopJson, and a
     * receiver must use these exact keys.
     */
    public void startNextActivity(String caseFilePath, String caseName, String workshopJson) {
        Log.i(TAG, "startNextActivity: path:" + caseFilePath + "\ncaseName:" + caseName + "\nworkshopJson:" + workshopJson);
        Intent caseIntent = new Intent(CasesActivity.this, CaseViewActivity.class);
        caseIntent.putExtra("path", caseFilePath);
        caseIntent.putExtra("casename", caseName);
        caseIntent.putExtra("workshopJson", workshopJson);

        startActivity(caseIntent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // ViewModelProvider returns the same BerlinViewModel for this activity on later resumes,
        // and it must be set before the reset listener can work.
        mBerlinViewModel = new ViewModelProvider(this).get(BerlinViewModel.class);
        // The button ends enabled if any question has a stored record and disabled otherwise: each
        // miss disables and continues, and the first hit enables and stops. Example: oids 5, 7, 9
        // with only 7 stored disable at 5, enable at 7 and never check 9. An empty question list
        // leaves the button unchanged.
        for (int i = 0; i < workshopParser.getQuestionList().size(); i++) {
            if (mBerlinViewModel.checkQuestion(Integer.parseInt(workshopParser.getQuestionList().get(i).getOid())) > 0) {
                Log.i(TAG, "onResume: exist:");
                mBinding.resetBtn.setEnabled(true);
                mBinding.resetBtn.setTextColor(ContextCompat.getColor(CasesActivity.this, R.color.enable_color));
                break;
            } else {
                Log.i(TAG, "onResume: question not exist");
                mBinding.resetBtn.setTextColor(ContextCompat.getColor(CasesActivity.this, R.color.disable_color));
                mBinding.resetBtn.setEnabled(false);
                continue;
            }
        }


    }
}
