/*
 * A SAX handler that turns one workshop document into header values (oid, sync id, name, dates,
 * language, properties) plus lists of cases, questions and text components, which are read through
 * the getters after parsing. startElement opens model objects from attributes, characters gathers
 * text into currentValue, and endElement stores that text wherever the state flags point and
 * appends finished objects to their lists. The flags are set and cleared by the Question, Answers
 * and TextComponents tags, so the order of children inside a Question decides where each value
 * lands. Numeric values go through Long.parseLong or Integer.parseInt, which throw
 * NumberFormatException for missing or non-numeric text and end the parse.
 */
package com.selleria.ratutor.parserEntites;

import android.util.Log;

import com.selleria.ratutor.models.commonModels.Language;
import com.selleria.ratutor.models.commonModels.Type;
import com.selleria.ratutor.models.workshopModels.Answer;
import com.selleria.ratutor.models.workshopModels.Case;
import com.selleria.ratutor.models.workshopModels.CorrectAnswer;
import com.selleria.ratutor.models.workshopModels.IncorrectAnswer;
import com.selleria.ratutor.models.workshopModels.Library_Workshop;
import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.models.workshopModels.TextComponent;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WorkshopParser extends DefaultHandler {

    private static final String TAG = "WorkshopParser";
    boolean currentElement = false;
    private String currentValue = "";
    /**
     * Parsed from the WorkShop oid attribute and from the ModifyDate and EntryDate texts. Each
     * stays 0 until its source is seen.
     */
    private long oid, modify_date, entry_date;
    /**
     * name takes every Name element that is not routed to a question, so a Name inside a Case or a
     * TextComponents group also overwrites it.
     */
    private String sync_id, name, properties, questionName;
    private Language mLanguage;
    /**
     * Created at each TextComponents start and replaced at each Language start inside the group. A
     * TextComponent without its own Language therefore shares the previous component's object.
     */
    private Language mTextComponentlanguage;
    private CorrectAnswer correctAnswer = null;
    private IncorrectAnswer incorrectAnswer = null;
    private Case mCase;
    /**
     * Null until a WorkShop start tag, which creates a new list each time.
     */
    private ArrayList<Library_Workshop> library_workshopArrayList;
    private Question mQuestion;
    private ArrayList<Case> caseList = new ArrayList<Case>();
    private ArrayList<Question> questionList = new ArrayList<Question>();
    private TextComponent mTextComponent;
    /**
     * Null until the first TextComponents start, so the getter returns null for a document without
     * one.
     */
    private ArrayList<TextComponent> textComponentList;
    private Answer mAnswer;
    private ArrayList<Answer> answerList;
    /**
     * mType is the current question's type. mTextComponentType is replaced at every Type and
     * TextComponent start.
     */
    private Type mType, mTextComponentType;
    /**
     * These flags decide where the shared names Name, Text, Type and Language go.
     * isTextComponentStart holds from a TextComponents start tag to its end tag, so Language and
     * Type inside the group go to text components.
     */
    private boolean isQuestionStart = false, isTextComponentStart = false, isAnswerStart = false;
    private String answerText;

    public ArrayList<Library_Workshop> getLibrary_workshopArrayList() {
        return library_workshopArrayList;
    }

    public long getOid() {
        return oid;
    }

    public String getSync_id() {
        return sync_id;
    }

    public String getName() {
        return name;
    }

    public long getModify_date() {
        return modify_date;
    }

    public long getEntry_date() {
        return entry_date;
    }

    public Language getmLanguage() {
        return mLanguage;
    }

    public Language getmTextComponentlanguage() {
        return mTextComponentlanguage;
    }

    public String getProperties() {
        return properties;
    }

    public ArrayList<Case> getCaseList() {
        return caseList;
    }

    public ArrayList<Question> getQuestionList() {
        return questionList;
    }

    public ArrayList<TextComponent> getTextComponentList() {
        return textComponentList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        currentElement = true;
        // Text before this tag (a parent's indentation) is not part of this element's value.
        currentValue = "";
        if (qName.equals("WorkShop")) {
            library_workshopArrayList = new ArrayList<Library_Workshop>();
            // A missing or non-numeric oid attribute makes parseLong throw here.
            oid = Long.parseLong(attributes.getValue("oid"));
            sync_id = attributes.getValue("syncid");
        } else if (qName.equals("Language")) {
            if (isTextComponentStart) {
                mTextComponentlanguage = new Language();
                mTextComponentlanguage.setId(attributes.getValue("id"));
            } else {
                mLanguage = new Language();
                mLanguage.setId(attributes.getValue("id"));
            }
        } else if (qName.equals("Case")) {
            mCase = new Case();
            // Case oid and position must both be plain numbers, or parsing throws.
            mCase.setOid(Long.parseLong(attributes.getValue("oid")));
            mCase.setPosition(Integer.parseInt(attributes.getValue("position")));
            mCase.setSync_id(attributes.getValue("syncid"));
        } else if (qName.equals("Question")) {
            // Type and both answers start empty so a question without those children does not
            // inherit the previous question's values. answerList starts null, so a question
            // without Answers has none. questionName is not reset, so a question without Name
            // takes the previous one's.
            mQuestion = new Question();
            answerList = null;
            isQuestionStart = true;
            isAnswerStart = false;
            mType = new Type();
            mType.setId("");
            mType.setContent("");
            incorrectAnswer = new IncorrectAnswer();
            incorrectAnswer.setContent("");
            incorrectAnswer.setLanguageId("");
            correctAnswer = new CorrectAnswer();
            correctAnswer.setContent("");
            correctAnswer.setLanguageId("");
            Log.i(TAG, "startElement: question:" + isQuestionStart);
            mQuestion.setAnswer(attributes.getValue("answer"));
            mQuestion.setAnswer_oid(attributes.getValue("answer_oid"));
            mQuestion.setAnswer_syncid(attributes.getValue("answer_syncid"));
            mQuestion.setIsrequired(attributes.getValue("isrequired"));
            mQuestion.setOid(attributes.getValue("oid"));
            mQuestion.setPosition(attributes.getValue("position"));
            mQuestion.setSeries_oid(attributes.getValue("series_oid"));
            mQuestion.setSeries_syncid(attributes.getValue("series_syncid"));
            mQuestion.setSyncid(attributes.getValue("syncid"));
        } else if (qName.equals("Answers")) {
            // isQuestionStart stays false until the next Question. Name, Text or Type placed after
            // Answers in the same question therefore never reaches that question, and such a Name
            // overwrites the workshop name.
            answerList = new ArrayList<Answer>();
            isAnswerStart = true;
            isQuestionStart = false;
        } else if (qName.equals("IncorrectAnswer")) {
            incorrectAnswer = new IncorrectAnswer();
            incorrectAnswer.setContent("");
            incorrectAnswer.setLanguageId("");
            // The attribute value replaces the empty id, so an absent languageId attribute leaves
            // it null.
            incorrectAnswer.setLanguageId(attributes.getValue("languageId"));
        } else if (qName.equals("CorrectAnswer")) {
            correctAnswer = new CorrectAnswer();
            correctAnswer.setContent("");
            correctAnswer.setLanguageId("");
            correctAnswer.setLanguageId(attributes.getValue("languageId"));
        } else if (qName.equalsIgnoreCase("Answer")) {
            // An Answer must sit inside Answers, because answerList is created there and is null
            // after each Question start.
            mAnswer = new Answer();
            mAnswer.setOid(attributes.getValue("oid"));
            mAnswer.setPosition(attributes.getValue("position"));
            mAnswer.setSyncid(attributes.getValue("syncid"));
            mAnswer.setRight(attributes.getValue("right"));
        } else if (qName.equals("TextComponents")) {
            // One list for all TextComponents elements, so getTextComponentList returns every
            // group's components.
            mType = new Type();
            if (textComponentList == null) {
                textComponentList = new ArrayList<TextComponent>();
            }
            mTextComponent = new TextComponent();
            mTextComponentType = new Type();
            isTextComponentStart = true;
            isQuestionStart = false;
            isAnswerStart = false;
            mTextComponentlanguage = new Language();
        } else if (qName.equals("Type")) {
            // A fresh type is made for every Type tag. Outside a text component group or a
            // question's pre-Answers part, the id is dropped.
            mTextComponentType = new Type();
            if (isTextComponentStart) {
                mTextComponentType.setId(attributes.getValue("id"));
            } else if (isQuestionStart) {
                mType.setId(attributes.getValue("id"));
            }
        } else if (qName.equals("TextComponent")) {
            mTextComponent = new TextComponent();
            mTextComponentType = new Type();
            mTextComponent.setOid(attributes.getValue("oid"));
            mTextComponent.setSyncid(attributes.getValue("syncid"));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        currentElement = false;
        if (qName.equalsIgnoreCase("Name")) {
            if (isQuestionStart) {
                questionName = currentValue;
            } else {
                name = currentValue;
            }
        } else if (qName.equalsIgnoreCase("ModifyDate")) {
            // The text must be a bare number; surrounding whitespace or an empty element makes
            // parseLong throw.
            modify_date = Long.parseLong(currentValue);
        } else if (qName.equalsIgnoreCase("EntryDate")) {
            entry_date = Long.parseLong(currentValue);
        } else if (qName.equalsIgnoreCase("Language")) {
            if (isTextComponentStart) {
                mTextComponentlanguage.setContent(currentValue);
            } else {
                mLanguage.setContent(currentValue);
            }
        } else if (qName.equalsIgnoreCase("Properties")) {
            properties = currentValue;
        } else if (qName.equalsIgnoreCase("Case")) {
            // case_text holds the Case's own text only when it has no child elements, since the
            // buffer is cleared at a child's end tag and later text is ignored.
            mCase.setCase_text(currentValue);
            caseList.add(mCase);
        } else if (qName.equalsIgnoreCase("Text")) {
            Log.i(TAG, "endElement: isStart:" + isQuestionStart);
            // Answer text is checked first, then text component text, then question text.
            if (isAnswerStart) {
                answerText = currentValue;
                mAnswer.setText(answerText);
            } else if (isTextComponentStart) {
                mTextComponent.setText(currentValue);
            } else if (isQuestionStart) {
                mQuestion.setText(currentValue);
            }
        } else if (qName.equalsIgnoreCase("Type")) {
            if (isTextComponentStart) {
                mTextComponentType.setContent(currentValue);
            } else if (isQuestionStart) {
                mType.setContent(currentValue);
            }
        } else if (qName.equalsIgnoreCase("TextComponent")) {
            // A TextComponent outside a TextComponents group is not stored.
            if (isTextComponentStart) {
                Log.i(TAG, "endElement: mType:" + mTextComponentType.getContent());
                mTextComponent.setType(mTextComponentType);
                mTextComponent.setLanguage(mTextComponentlanguage);
                textComponentList.add(mTextComponent);
            }
        } else if (qName.equalsIgnoreCase("Question")) {
            Log.i(TAG, "endElement: correctAnswer:" + correctAnswer.getContent() + "-->InCorrect:" + incorrectAnswer.getContent());
            // Stores the name, type and answers gathered since the Question start. answerList is
            // null when no Answers element appeared.
            mQuestion.setName(questionName);
            mQuestion.setType(mType);
            mQuestion.setCorrectAnswer(correctAnswer);
            mQuestion.setIncorrectAnswer(incorrectAnswer);
            mQuestion.setAnswerArrayList(answerList);
            questionList.add(mQuestion);
        } else if (qName.equals("IncorrectAnswer")) {
            incorrectAnswer.setContent(currentValue);
        } else if (qName.equals("CorrectAnswer")) {
            correctAnswer.setContent(currentValue);
        } else if (qName.equalsIgnoreCase("Answer")) {
            answerList.add(mAnswer);
        } else if (qName.equals("TextComponents")) {
            // Closing the group sends later Language and Type elements back to the header and
            // question fields.
            isTextComponentStart = false;
        }
        currentValue = "";
    }


    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // The buffer is only filled between a start tag and the next end tag, so indentation after
        // a closing tag is never added.
        if (currentElement) {
            Log.i(TAG, "characters: ch:" + ch);
            Log.i(TAG, "characters: start:" + start);
            Log.i(TAG, "characters: length:" + length);
            // Chunks are concatenated because a parser may split one text node; for example "12"
            // and "34" become "1234" before ModifyDate parses it.
            currentValue = currentValue + new String(ch, start, length);
        }
    }
}
