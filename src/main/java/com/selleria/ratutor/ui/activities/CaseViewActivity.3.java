package com.selleria.ratutor.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selleria.ratutor.R;
import com.selleria.ratutor.adapter.SerieImageAdapter;
import com.selleria.ratutor.databinding.ActivityCaseViewBinding;
import com.selleria.ratutor.parserEntites.CaseParser;
import com.selleria.ratutor.parserEntites.SerieParser;
import com.selleria.ratutor.parserEntites.WorkshopParser;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.io.File;
import java.io.FileInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Screen for one case. It shows the case info balloon, draws the slider thumb, and loads case and
 * serie data from XML files.
 */
public class CaseViewActivity extends BaseActivity implements SerieImageAdapter.SerieClickInterface {

    private ActivityCaseViewBinding mBinding;
    private SerieParser mySerieParser;
    private WorkshopParser workshopParser;
    private CaseParser mCaseParser;
    private View thumbView;
    /**
     * Fills and shows the case info balloon, but only once mCaseParser is set. Any exception is
     * caught and printed, so a missing view or field leaves the balloon partly filled instead of
     * ending the activity.
     */
    private void showInfoDialog()
    {
        try {
            if(mCaseParser!=null)
            {
                Balloon.Builder builder = new Balloon.Builder(this);
                    builder.setLayout(R.layout.case_info_layout)
                            .setArrowSize_2(15)
                            .setBackgroundColor_2(ContextCompat.getColor(this, R.color.black_transparent))
                            .setArrowColor_2(ContextCompat.getColor(this, R.color.dialog_color))
                            .setArrowOrientation_2(ArrowOrientation.TOP)
                            .setArrowPositionRules_2(ArrowPositionRules.ALIGN_ANCHOR)
                            .setArrowPosition_2(0.5f)
                            .setWidthRatio_2(0.8f)
                            .setBalloonAnimation_2(BalloonAnimation.FADE);
                Balloon balloon = builder.build();
                balloon.showAlignBottom(mBinding.infoImageview);
                balloon.show(mBinding.infoImageview);

                TextView tv = balloon.getContentView().findViewById(R.id.age_tv);
                tv.setText(String.valueOf(mCaseParser.getAge()));
                TextView gender_tv = balloon.getContentView().findViewById(R.id.gender_tv);
                TextView age_simple_tv = balloon.getContentView().findViewById(R.id.age_simple_tv);
                TextView gender_simple_tv = balloon.getContentView().findViewById(R.id.gender_simple_tv);
                TextView clinical_findings_simple_tv=balloon.getContentView().findViewById(R.id.clinical_findings_simple_tv);
                TextView history_simple_tv=balloon.getContentView().findViewById(R.id.history_simple_tv);
                // String.valueOf turns a null content into "null". That matches neither gender, so
                // the gender label is set to an empty string.
                String gender=String.valueOf(mCaseParser.getmGender().getContent());
                Log.i("CaseViewActivity", "showInfoDialog: gender:"+gender+"-->macse:"+mCaseParser.getCase_oid());

                WebView history_webview=balloon.getContentView().findViewById(R.id.history_webview);
                WebView clinical_finding_webview=balloon.getContentView().findViewById(R.id.clinincal_finding_webview);
                history_webview.setBackgroundColor(ContextCompat.getColor(this, R.color.black_transparent));
                clinical_finding_webview.setBackgroundColor(ContextCompat.getColor(this, R.color.black_transparent));
                Log.i("CaseViewActivity", "showInfoDialog:textSize: "+mCaseParser.getTextComponentList().size());
                // Type id "1" drives the history section and id "2" the clinical findings. If
                // several components share an id, the last one wins, because each pass overwrites
                // the visibility and the loaded page.
                if(mCaseParser.getTextComponentList()!=null&&mCaseParser.getTextComponentList().size()>0) {
                    for(int i=0;i<mCaseParser.getTextComponentList().size();i++)
                    {
                        Log.i("CaseViewActivity", "showInfoDialog: type_id:"+mCaseParser.getTextComponentList().get(i).getType().getId()+"\n"+mCaseParser.getTextComponentList().get(i).getType().getContent());
                        if(mCaseParser.getTextComponentList().get(i).getType().getId().equals("1"))
                        {
                            // History visibility depends on the type's content being non-empty,
                            // while the text that gets loaded comes from getText().
                            if(!TextUtils.isEmpty(mCaseParser.getTextComponentList().get(i).getType().getContent()))
                            {
                                history_webview.setVisibility(View.VISIBLE);
                                history_simple_tv.setVisibility(View.VISIBLE);
                                // Wrapping the text in a white font tag keeps it readable on the
                                // transparent dark background. A null base URL loads it as plain
                                // HTML in UTF-8.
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
                            // Unlike history, findings are shown or hidden based on the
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

                

                // The workshop language is matched by substring against the string resources, and
                // the first branch that matches wins. If no language matches, none of the labels
                // or the gender text are set here.
                if(workshopParser.getmLanguage().getContent().contains(getString(R.string.german))||workshopParser.getmLanguage().getContent().contains(getString(R.string.deutsch))) {
                    // A gender matches either the "##lang_female##"/"##lang_male##" marker or the
                    // plain word in any case. Anything else shows an empty string.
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
     * Writes each label text into the view passed just before it, in matching pairs.
     */
    private void setLocalStrings(TextView age_simple_tv, String age, TextView gender_simple_tv, String gender_simple, TextView history_simple_tv, String history, TextView clinical_findings_simple_tv, String clinecalFindings, TextView gender_tv, String gender) {
        age_simple_tv.setText(age);
        gender_simple_tv.setText(gender_simple);
        history_simple_tv.setText(history);
        clinical_findings_simple_tv.setText(clinecalFindings);
        gender_tv.setText(gender);
    }


    /**
     * Renders thumbView off screen into a bitmap for use as a slider thumb. The label shows
     * progress + 1, so progress 0 reads "1". thumbView must be set before this is called.
     */
    public Drawable getThumb(int progress) {
        ((TextView) thumbView.findViewById(R.id.tvProgress)).setText(String.valueOf(progress+1));

        // UNSPECIFIED lets the view take its natural size. If that size is zero,
        // Bitmap.createBitmap throws.
        thumbView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view needs bounds from layout() before draw(), or nothing would be painted onto the
        // canvas.
        thumbView.layout(0, 0, thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight());
        thumbView.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }
    /**
     * Parses a case XML file with SAX into a new CaseParser. It returns that parser even when
     * parsing fails, holding whatever was read before the error, so callers never get null here.
     */
    private CaseParser parseCaseXML(File xmlFile) {
        CaseParser myCaseParser=new CaseParser();

        Log.i("CaseViewActivity", "parseCaseXML: xmlFile:"+xmlFile.getAbsolutePath());
        try {

            FileInputStream fistr = new FileInputStream(xmlFile);
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // Do not resolve external entities; ignored where the reader does not support it
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            xr.setContentHandler(myCaseParser);
            InputSource is = new InputSource(fistr);
            xr.parse(is);

            // These values are read only to be logged.
            String oid=myCaseParser.getCase_oid();
            String sync_id=myCaseParser.getCase_syncid();
            String name=myCaseParser.getCase_name();
            Log.i("CaseViewActivity", "Case:parseCaseXML: oid:"+oid);
            Log.i("CaseViewActivity", "Case:parseCaseXML: sync_id:"+sync_id);
            Log.i("CaseViewActivity", "Case:parseCaseXML: name:"+name);
            fistr.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("CaseViewActivity", "parseCaseXML: e:"+e.getLocalizedMessage());
        }
     return myCaseParser;
    }

    /**
     * Parses serieXmlFile into a new SerieParser and replaces the mySerieParser field with it
     * before returning it. serieFile is not parsed; it is only logged and handed to
     * setSerieParserData.
     */
    private SerieParser parseSerieImagesXML(File serieFile,File serieXmlFile) {
        mySerieParser =new SerieParser();

        Log.i("CaseViewActivity", "parseSerieImagesXML: serieFile:"+serieFile.getAbsolutePath());
        try {

            FileInputStream fistr = new FileInputStream(serieXmlFile);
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

            // This runs after parse() has filled mySerieParser, and is skipped when parsing
            // throws.
            setSerieParserData(serieFile);

            fistr.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("CaseViewActivity", "parseXML: e:"+e.getLocalizedMessage());
        }

        return mySerieParser;
    }



}
