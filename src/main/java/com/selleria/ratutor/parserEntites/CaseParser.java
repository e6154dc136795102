/*
 * Reads a case XML document through SAX callbacks and collects its values into fields that the
 * getters expose once parsing has finished. startElement creates or fills holder objects from tag
 * attributes, characters gathers the text inside the current element, and endElement stores that
 * text into the matching field or holder and appends finished Serie and TextComponent objects to
 * their lists. The three callbacks share currentValue and currentElement. The lists are created
 * only in the constructor, so one instance should parse one document; a second parse appends to
 * the earlier results.
 */
package com.selleria.ratutor.parserEntites;

import android.util.Log;

import com.selleria.ratutor.models.caseModels.Creator;
import com.selleria.ratutor.models.caseModels.Gender;
import com.selleria.ratutor.models.caseModels.Importer;
import com.selleria.ratutor.models.caseModels.Modifyer;
import com.selleria.ratutor.models.caseModels.Serie;
import com.selleria.ratutor.models.caseModels.Status;
import com.selleria.ratutor.models.commonModels.Language;
import com.selleria.ratutor.models.commonModels.PosterImage;
import com.selleria.ratutor.models.commonModels.Type;
import com.selleria.ratutor.models.workshopModels.TextComponent;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CaseParser extends DefaultHandler {

    private static final String TAG = "CaseParser";

    /**
     * These strings come from the Case tag's attributes or from child element text and stay null
     * if that attribute or element never appears.
     */
    private String case_oid;
    private String case_position;
    private String case_properties;
    private String case_summry_block;
    private String case_syncid;
    private String case_name;
    private String case_modify_date;
    private String case_entry_date;
    /**
     * Stays 0 when no Age element is seen.
     */
    private int case_age;
    private String case_examintation_date;

    /**
     * Each holder is created when its start tag is seen, so its getter returns null for a document
     * that lacks that tag, and a repeated tag replaces the earlier object.
     */
    private Status mStatus;
    private Gender mGender;
    private Creator mCreator;
    private Importer mImporter;
    private Modifyer mModifyer;
    private PosterImage mPosterImage;
    private Serie mSerie;
    private Type mType;
    private Language mlanguage;
    private TextComponent mTextComponent;

    private ArrayList<Serie> serieArrayList;
    private ArrayList<TextComponent> textComponentList;

    /**
     * currentElement is set by every start tag and cleared by every end tag. Text is kept only
     * between a start tag and the next tag. For <Serie>a<x/>b</Serie> the content becomes "",
     * because x's start clears "a" and "b" arrives while the flag is false.
     */
    boolean currentElement = false;
    /**
     * Text of the current element, built up across characters calls and reset at each start and
     * end tag.
     */
    String currentValue = "";

    public CaseParser(){
        // The poster image is created here rather than at its tag, so getmPosterImage never
        // returns null and repeated PosterImage tags overwrite one shared object.
        mPosterImage=new PosterImage();
        serieArrayList=new ArrayList<>();
        textComponentList=new ArrayList<>();
    }

    public String getCase_oid() {
        return case_oid;
    }

    public String getCase_position() {
        return case_position;
    }

    public String getCase_properties() {
        return case_properties;
    }

    public String getCase_summry_block() {
        return case_summry_block;
    }

    public String getCase_syncid() {
        return case_syncid;
    }

    public String getCase_name() {
        return case_name;
    }

    public String getCase_modify_date() {
        return case_modify_date;
    }

    public String getCase_entry_date() {
        return case_entry_date;
    }

    public Status getmStatus() {
        return mStatus;
    }

    public Gender getmGender() {
        return mGender;
    }

    public String getCase_examintation_date() {
        return case_examintation_date;
    }

    public int getAge() {
        return case_age;
    }

    public Creator getmCreator() {
        return mCreator;
    }

    public Importer getmImporter() {
        return mImporter;
    }

    public Modifyer getmModifyer() {
        return mModifyer;
    }

    public PosterImage getmPosterImage() {
        return mPosterImage;
    }

    public ArrayList<Serie> getSerieArrayList() {
        return serieArrayList;
    }

    public ArrayList<TextComponent> getTextComponentList() {
        return textComponentList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

        currentElement = true;
        // Text before this tag (a parent's indentation) is not part of this element's value.
        currentValue = "";
        // Attributes.getValue returns null for a missing attribute, so an absent oid or syncid
        // leaves the field null rather than failing.
        if (qName.equals("Case")){
            case_oid=attributes.getValue("oid");
            case_position=attributes.getValue("position");
            case_properties=attributes.getValue("properties");
            case_summry_block=attributes.getValue("summery_block");
            case_syncid=attributes.getValue("syncid");
        }  else if (qName.equals("Status")){
            mStatus=new Status();
            mStatus.setId(attributes.getValue("id"));
        } else if (qName.equals("Gender")){
            mGender=new Gender();
            mGender.setId(attributes.getValue("id"));
        } else if (qName.equals("Creator")){
            mCreator=new Creator();
            mCreator.setOid(attributes.getValue("oid"));
            mCreator.setSyncid(attributes.getValue("syncid"));
        } else if (qName.equals("Importer")){
            mImporter=new Importer();
            mImporter.setOid(attributes.getValue("oid"));
            mImporter.setSyncid(attributes.getValue("syncid"));
        } else if (qName.equals("Modifyer")){
            mModifyer=new Modifyer();
            mModifyer.setOid(attributes.getValue("oid"));
            mModifyer.setSyncid(attributes.getValue("syncid"));
        } else if (qName.equals("PosterImage")){
            mPosterImage.setOid(attributes.getValue("oid"));
            mPosterImage.setSyncid(attributes.getValue("syncid"));
            mPosterImage.setImage_url(attributes.getValue("url"));
        }  else if (qName.equals("Serie")){
            mSerie=new Serie();
            mSerie.setForceoverlay(attributes.getValue("forceoverlay"));
            mSerie.setOid(attributes.getValue("oid"));
            mSerie.setPosition(attributes.getValue("position"));
            mSerie.setSyncid(attributes.getValue("syncid"));
        }   else if (qName.equals("Type")){
            mType.setId(attributes.getValue("id"));

        } else if (qName.equals("Language")){
            mlanguage.setId(attributes.getValue("id"));
        }  else if(qName.equals("TextComponent")){
            // Fresh Type and Language holders for each text component keep one component's values
            // from leaking into the next one appended to the list.
            mType=new Type();
            mlanguage=new Language();
            mTextComponent=new TextComponent();
            mTextComponent.setOid( attributes.getValue("oid"));
            mTextComponent.setSyncid( attributes.getValue("syncid"));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {

        currentElement = false;

        // Name, ModifyDate, EntryDate and the other branches using equalsIgnoreCase match any
        // letter case, whereas Creator, Importer, Modifyer, PosterImage and Serie must match
        // exactly. A Name element at any depth sets case_name, so the last one closed wins.
        if (qName.equalsIgnoreCase("Name")){
            case_name=currentValue;

        } else if (qName.equalsIgnoreCase("ModifyDate")) {
            case_modify_date=currentValue;

        } else if (qName.equalsIgnoreCase("EntryDate")) {
            case_entry_date=currentValue;

        } else if (qName.equalsIgnoreCase("Status")){
            mStatus.setContent(currentValue);

        } else if (qName.equalsIgnoreCase("Gender")){
            mGender.setContent(currentValue);

        } else if (qName.equalsIgnoreCase("ExaminationDate")){
            case_examintation_date=currentValue;

        } else if (qName.equalsIgnoreCase("Age")) {
            // parseInt needs plain digits with an optional sign: empty content or surrounding
            // whitespace, as in "<Age> 42 </Age>", throws NumberFormatException out of the parse.
            case_age= Integer.parseInt(currentValue);

        } else if (qName.equals("Creator")){
            mCreator.setContent(currentValue);

        } else if (qName.equals("Importer")){
            mImporter.setContent(currentValue);

        } else if (qName.equals("Modifyer")){
            mModifyer.setContent(currentValue);

        } else if (qName.equals("PosterImage")){
            mPosterImage.setEndName(currentValue);

        }  else if (qName.equals("Serie")){
            mSerie.setContent(currentValue);
            serieArrayList.add(mSerie);

        } else if (qName.equalsIgnoreCase("Text")){
            mTextComponent.setText(currentValue);

        } else if (qName.equalsIgnoreCase("Type")){
            mType.setContent(currentValue);

        } else if (qName.equalsIgnoreCase("Language")){
            mlanguage.setContent(currentValue);

        } else if (qName.equalsIgnoreCase("TextComponent")){

            // Type and Language are attached here, after their own end tags have stored their
            // text, so the component is complete before it is appended.
            Log.i(TAG, "startElement: showIn:"+mTextComponent.getText());
            mTextComponent.setType(mType);
            mTextComponent.setLanguage(mlanguage);

            textComponentList.add(mTextComponent);
        }

        // Without this reset, in <Creator><Name>x</Name></Creator> the Creator end would reuse
        // "x"; with it the Creator content becomes "".
        currentValue = "";
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (currentElement) {

            Log.i(TAG, "characters: ch:"+ch);
            Log.i(TAG, "characters: start:"+start);
            Log.i(TAG, "characters: length:"+length);

            // SAX may deliver one text node in several chunks, so they are concatenated; "42"
            // arriving as "4" then "2" still gives "42".
            currentValue = currentValue + new String(ch, start, length);
        }
    }
}
