/*
 * A SAX handler that reads one serie document into fields and lists, which callers read through
 * the getters once parsing has finished. startElement builds model objects from attributes,
 * characters collects element text into currentValue, and endElement stores that text on the
 * object that is open and appends finished Image, Overlay and TextComponent objects to their
 * lists. The single-object fields mImage, mOverlay, mPosterImage and mTextComponent each point at
 * the most recently started element of their kind. Children with flat names, such as ColorFill or
 * Comment, therefore land on whichever one is open. imageArrayList, overlayArrayList and
 * textComponentList are created once and only appended to, so reusing one instance for a second
 * document adds to the first document's results.
 */
package com.selleria.ratutor.parserEntites;

import android.util.Log;

import com.selleria.ratutor.models.commonModels.Language;
import com.selleria.ratutor.models.commonModels.PosterImage;
import com.selleria.ratutor.models.commonModels.Type;
import com.selleria.ratutor.models.serieModels.Image;
import com.selleria.ratutor.models.serieModels.ImageOverlay;
import com.selleria.ratutor.models.serieModels.Overlay;
import com.selleria.ratutor.models.serieModels.SubType;
import com.selleria.ratutor.models.serieModels.TimeGap;
import com.selleria.ratutor.models.workshopModels.TextComponent;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SerieParser extends DefaultHandler {

    private static final String TAG = "CaseParser";
    /**
     * True only between a start tag and the next end tag, so whitespace between elements is
     * dropped. The buffer is cleared at every start and end tag, so text a parent holds before its
     * first child is not prefixed to that child's value.
     */
    boolean currentElement = false;
    /**
     * Text of the element being read. characters() appends to it because a SAX parser may deliver
     * one text node in several chunks.
     */
    String currentValue = "";
    /**
     * The first five come from attributes of the Serie element and stay null when an attribute is
     * absent, since Attributes.getValue returns null for it. Name, ModifyDate and EntryDate are
     * matched wherever they appear, so the last such element in the document sets the value.
     */
    private String serie_autoPlay, serie_forceoverlay, serie_oid,
            serie_position, serie_syncid, serie_name, serie_modify_date, serie_entry_date;
    private TimeGap timeGap;
    private String series_description = null;
    /**
     * mType is the serie's own type. mTextComponentType is replaced at every Type start, and a
     * TextComponent keeps whichever instance is current at its end tag.
     */
    private Type mType, mTextComponentType;
    private Language mlanguage;
    /**
     * Stays null unless the document has a SubType element.
     */
    private SubType mSubType = null;
    private ArrayList<Image> imageArrayList = new ArrayList<Image>();
    private Image mImage;
    private Overlay mOverlay;
    private ArrayList<Overlay> overlayArrayList = new ArrayList<Overlay>();
    /**
     * Replaced at each Image start, so each Image receives its own list at its end tag.
     */
    private ArrayList<ImageOverlay> imageoverlayArrayList = new ArrayList<ImageOverlay>();
    private ImageOverlay mImageOverlay;
    /**
     * Null until the first Image start and replaced at every Image start. The getter therefore
     * returns the poster from the last Image, with blank fields if that Image had no PosterImage
     * child.
     */
    private PosterImage mPosterImage = null;
    private TextComponent mTextComponent;
    private ArrayList<TextComponent> textComponentList = new ArrayList<TextComponent>();
    private boolean isImageOverlay = false;
    /** True inside a TextComponent, whose Type is the component's own and not the serie's. */
    private boolean isTextComponent = false;

    /**
     * Returns the last Image started, which is also the one a Comment element writes to.
     */
    public Image getmImage() {
        return mImage;
    }

    public SerieParser() {
    }

    public String getSerie_autoPlay() {
        return serie_autoPlay;
    }

    public String getSerie_forceoverlay() {
        return serie_forceoverlay;
    }

    public String getSerie_oid() {
        return serie_oid;
    }

    public String getSerie_position() {
        return serie_position;
    }

    public String getSerie_syncid() {
        return serie_syncid;
    }

    public String getSerie_name() {
        return serie_name;
    }

    public String getSerie_modify_date() {
        return serie_modify_date;
    }

    public String getSerie_entry_date() {
        return serie_entry_date;
    }

    public TimeGap getTimeGap() {
        return timeGap;
    }

    public String getSeries_description() {
        return series_description;
    }

    public Type getmType() {
        return mType;
    }

    public SubType getmSubType() {
        return mSubType;
    }

    /**
     * Returns the last Overlay started, whether it sat inside an Image or not.
     */
    public Overlay getmOverlay() {
        return mOverlay;
    }

    public ArrayList<Overlay> getOverlayArrayList() {
        return overlayArrayList;
    }

    public PosterImage getmPosterImage() {
        return mPosterImage;
    }

    public TextComponent getmTextComponent() {
        return mTextComponent;
    }

    public ArrayList<TextComponent> getTextComponentList() {
        return textComponentList;
    }

    public ArrayList<Image> getImageArrayList() {
        return imageArrayList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        currentElement = true;
        currentValue = "";
        // "Serie" is matched case-sensitively here, while TimeGap and SeriesDescription ignore
        // case.
        if (qName.equals("Serie")) {
            serie_autoPlay = attributes.getValue("autoplay");
            serie_oid = attributes.getValue("oid");
            serie_position = attributes.getValue("position");
            serie_syncid = attributes.getValue("syncid");
            serie_forceoverlay = attributes.getValue("forceoverlay");
        } else if (qName.equalsIgnoreCase("TimeGap")) {
            timeGap = new TimeGap();
            timeGap.setValue(attributes.getValue("value"));
            timeGap.setUnit(attributes.getValue("unit"));
            timeGap.setDirection(attributes.getValue("direction"));
        } else if (qName.equalsIgnoreCase("SeriesDescription")) {
            // Cleared at the start tag. The end tag then sets the collected text, which is an
            // empty string rather than null when the element holds no text.
            series_description = null;
        } else if (qName.equals("Type")) {
            // Inside a TextComponent only the component's type is renewed, so the serie's mType
            // keeps its values. Example: a serie Type with id 3 followed by a TextComponent Type
            // with id 7 leaves mType at id 3 and the component's type at id 7.
            mTextComponentType = new Type();
            if (!isTextComponent) {
                mType = new Type();
                mType.setId(attributes.getValue("id"));
            }
            mTextComponentType.setId(attributes.getValue("id"));

        } else if (qName.equals("Overlay")) {
            mOverlay = new Overlay();
            mOverlay.setCurveType(attributes.getValue("curvetype"));
            mOverlay.setHideLabel(attributes.getValue("hidelabel"));
            mOverlay.setId(attributes.getValue("id"));
            mOverlay.setLineWidth(attributes.getValue("linewidth"));
            // isImageOverlay is true only inside an Image, so an Overlay there goes into that
            // image's list and any other Overlay into overlayArrayList.
            if (isImageOverlay) {
                Log.i(TAG, "startElement: image:");
                // Inside an Image, mOverlay is still created above and its ColorFill, Lable and
                // ColorStroke children still write to it. Only this ImageOverlay's id and
                // Coordinates reach the image's list.
                mImageOverlay = new ImageOverlay();
                mImageOverlay.setId(attributes.getValue("id"));
            }
        } else if (qName.equals("Image")) {
            // PosterImage must follow an Image start, because this branch is the only place
            // mPosterImage is created.
            mPosterImage = new PosterImage();
            mImageOverlay = new ImageOverlay();
            mImage = new Image();
            imageoverlayArrayList = new ArrayList<>();
            mImage.setName(attributes.getValue("name"));
            mImage.setFilename(attributes.getValue("filename"));
            mImage.setOid(attributes.getValue("oid"));
            mImage.setPosition(attributes.getValue("position"));
            isImageOverlay = true;
        } else if (qName.equals("PosterImage")) {
            // Writes to the PosterImage made by the latest Image start. It is kept only in
            // mPosterImage and is not attached to mImage.
            mPosterImage.setOid(attributes.getValue("oid"));
            mPosterImage.setSyncid(attributes.getValue("syncid"));
            mPosterImage.setImage_url(attributes.getValue("url"));
            Log.i(TAG, "Case:parseSerieXML: name: startElement: " + attributes.getValue("syncid"));
        } else if (qName.equals("TextComponents")) {
            // Gives the group a blank language and type with empty id and content. mlanguage is
            // not renewed for each TextComponent, so a component without its own Language shares
            // the previous component's Language object.
            mTextComponent = new TextComponent();
            mTextComponentType = new Type();
            mlanguage = new Language();
            mlanguage.setId("");
            mTextComponentType.setId("");
            mlanguage.setContent("");
            mTextComponentType.setContent("");

        } else if (qName.equals("Language")) {
            mlanguage = new Language();
            mlanguage.setId(attributes.getValue("id"));
        } else if (qName.equals("TextComponent")) {
            mTextComponent = new TextComponent();
            isTextComponent = true;
            mTextComponent.setOid(attributes.getValue("oid"));
            mTextComponent.setSyncid(attributes.getValue("syncid"));
        } else if (qName.equals("SubType")) {
            mSubType = new SubType();
            mSubType.setId(attributes.getValue("id"));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        currentElement = false;
        if (qName.equalsIgnoreCase("Name")) {
            serie_name = currentValue;
        } else if (qName.equalsIgnoreCase("ModifyDate")) {
            serie_modify_date = currentValue;
        } else if (qName.equalsIgnoreCase("EntryDate")) {
            serie_entry_date = currentValue;
        } else if (qName.equalsIgnoreCase("TimeGap")) {
            timeGap.setContent(currentValue);
        } else if (qName.equalsIgnoreCase("SeriesDescription")) {
            series_description = currentValue;
        } else if (qName.equalsIgnoreCase("Type")) {
            if (!isTextComponent) {
                mType.setContent(currentValue);
            }
            mTextComponentType.setContent(currentValue);
        } else if (qName.equals("SubType")) {
            mSubType.setContent(currentValue);
        } else if (qName.equalsIgnoreCase("ColorFill")) {
            // These overlay children always write to the last Overlay started, including one
            // inside an Image.
            mOverlay.setColorFill(currentValue);
        } else if (qName.equalsIgnoreCase("LabelCoordinates")) {
            mOverlay.setLabelcordinates(currentValue);
        } else if (qName.equalsIgnoreCase("Lable")) {
            mOverlay.setLabel(currentValue);
        } else if (qName.equalsIgnoreCase("ColorStroke")) {
            mOverlay.setColorStroke(currentValue);
        } else if (qName.equalsIgnoreCase("Coordinates")) {
            // Coordinates outside an Image are dropped.
            if (isImageOverlay) {
                mImageOverlay.setCoordinates(currentValue);
            }
        } else if (qName.equalsIgnoreCase("Overlay")) {
            if (isImageOverlay) {
                imageoverlayArrayList.add(mImageOverlay);
            } else {
                overlayArrayList.add(mOverlay);
            }
        } else if (qName.equalsIgnoreCase("Comment")) {
            mImage.setComment(currentValue);
        } else if (qName.equals("PosterImage")) {
            mPosterImage.setEndName(currentValue);
        } else if (qName.equalsIgnoreCase("Text")) {
            mTextComponent.setText(currentValue);
        } else if (qName.equalsIgnoreCase("Language")) {
            mlanguage.setContent(currentValue);
        } else if (qName.equalsIgnoreCase("TextComponent")) {
            // Attaches the language and type that are current at this end tag, then stores the
            // component.
            mTextComponent.setLanguage(mlanguage);
            mTextComponent.setType(mTextComponentType);
            textComponentList.add(mTextComponent);
            isTextComponent = false;
        } else if (qName.equals("Image")) {
            // Hands the image its own overlay list. Clearing the flag sends later Overlays to
            // overlayArrayList.
            mImage.setImageOverlayArrayList(imageoverlayArrayList);
            imageArrayList.add(mImage);
            isImageOverlay = false;
            Log.i(TAG, "endElement: imageArrayList:" + imageArrayList.size());
        }
        currentValue = "";
    }


    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // currentElement is false after any end tag, so text that follows a child's closing tag,
        // such as a parent's trailing text, is not collected.
        if (currentElement) {
            Log.i(TAG, "characters: ch:" + ch);
            Log.i(TAG, "characters: start:" + start);
            Log.i(TAG, "characters: length:" + length);
            // Example: a text split into the chunks "Ab" and "cd" yields "Abcd".
            currentValue = currentValue + new String(ch, start, length);
        }
    }
}
