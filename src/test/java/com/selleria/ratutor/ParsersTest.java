/*
 * Checks that the three SAX handlers, WorkshopParser, CaseParser and SerieParser, turn the sample
 * workshop files and small inline XML documents into the values their getters return. Each test
 * builds a fresh handler, runs a new SAX parser over it through parse (a file path) or parseText
 * (a string), and then reads the results from that same handler object. The sample tests depend on
 * the exact content of the files under the stubs directory, so editing those files changes the
 * expected counts and strings. The last test covers handlers that would assume the samples'
 * element order or no whitespace between elements.
 */
package com.selleria.ratutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selleria.ratutor.models.workshopModels.Question;
import com.selleria.ratutor.parserEntites.CaseParser;
import com.selleria.ratutor.parserEntites.SerieParser;
import com.selleria.ratutor.parserEntites.WorkshopParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/** The parsers read the sample workshop into the values the screens show. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    /**
     * Relative to the directory the tests run in; case and serie files sit in numbered subfolders
     * below it, for example 1001/2001/Serie.xml.
     */
    private static final String WS = "stubs/data/workshops/101/";

    /**
     * Parses a file with a new SAX parser from a default, non-namespace-aware factory and returns
     * the handler it was given, so callers can chain getters. The generic type keeps the concrete
     * handler class, so no cast is needed. Try-with-resources closes the stream even when parsing
     * throws.
     */
    static <T extends DefaultHandler> T parse(String path, T handler) throws Exception {
        try (InputStream in = new FileInputStream(new File(path))) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        }
        return handler;
    }

    /**
     * String variant of parse: the StringReader-backed InputSource needs no byte encoding, and the
     * newlines and indents in the test strings reach the handler as character events.
     */
    static <T extends DefaultHandler> T parseText(String xml, T handler) throws Exception {
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
        return handler;
    }

    @Test
    public void workshopHoldsCasesQuestionsAndFeedbackMode() throws Exception {
        WorkshopParser ws = parse(WS + "WorkShop.xml", new WorkshopParser());
        assertEquals(101, ws.getOid());
        assertEquals("Hand Radiographs", ws.getName());
        assertEquals("English", ws.getmLanguage().getContent());
        assertTrue(ws.getProperties().contains("ShowAnswersImmediateFeedback"));
        assertEquals(2, ws.getCaseList().size());
        assertEquals(5, ws.getQuestionList().size());
        // Questions are checked by list position, so their order in WorkShop.xml matters; index 0
        // has type id 0 and its answer is the string 1, not a number.
        Question yesNo = ws.getQuestionList().get(0);
        assertEquals("0", yesNo.getType().getId());
        assertEquals("1", yesNo.getAnswer());
        assertEquals("Are erosions visible?", yesNo.getText());
        assertEquals("<p>Right: Erosions.</p>", yesNo.getCorrectAnswer().getContent());
        Question single = ws.getQuestionList().get(1);
        // This question refers to one of its answers by oid, and the answer list is also checked
        // by position.
        assertEquals("6002", single.getAnswer_oid());
        assertEquals("MCP", single.getAnswerArrayList().get(1).getText());
        // Right flags come back as the strings true and false rather than booleans, so they are
        // compared as text.
        assertEquals("true", ws.getQuestionList().get(2).getAnswerArrayList().get(0).getRight());
        assertEquals("false", ws.getQuestionList().get(2).getAnswerArrayList().get(2).getRight());
    }

    @Test
    public void caseHoldsPatientSeriesAndTexts() throws Exception {
        CaseParser c = parse(WS + "1001/Case.xml", new CaseParser());
        assertEquals("Hands in RA", c.getCase_name());
        assertEquals("Male", c.getmGender().getContent());
        // Age is an int, so the handler converts the element text, while the summary block flag
        // stays a string.
        assertEquals(45, c.getAge());
        assertEquals("true", c.getCase_summry_block());
        assertEquals(4, c.getSerieArrayList().size());
        assertEquals("2001", c.getSerieArrayList().get(0).getOid());
        assertEquals("1", c.getTextComponentList().get(1).getType().getId());
        // The text keeps its inline HTML markup unchanged.
        assertEquals("<p>Pain in both hands for six months.</p>", c.getTextComponentList().get(1).getText());
    }

    @Test
    public void seriesHoldImagesOverlaysTextsAndTimeGaps() throws Exception {
        SerieParser images = parse(WS + "1001/2001/Serie.xml", new SerieParser());
        assertEquals(3, images.getImageArrayList().size());
        assertEquals("slice1", images.getmPosterImage().getEndName());
        assertEquals("#FF00FF00", images.getOverlayArrayList().get(0).getColorStroke());
        assertEquals("Erosion", images.getOverlayArrayList().get(0).getLabel());
        // Overlay coordinates stay one space-separated string of x,y pairs; the second image has
        // no overlay and gets an empty list rather than null.
        assertEquals("10,10 40,10 40,40 10,40", images.getImageArrayList().get(0).getImageOverlayArrayList().get(0).getCoordinates());
        assertTrue(images.getImageArrayList().get(1).getImageOverlayArrayList().isEmpty());

        // A text serie carries a subtype and its own text components instead of images.
        SerieParser text = parse(WS + "1001/2003/Serie.xml", new SerieParser());
        assertEquals("1", text.getmSubType().getId());
        assertEquals("10", text.getTextComponentList().get(0).getType().getId());
        assertEquals("Clinical notes", text.getTextComponentList().get(0).getText());

        // The time gap keeps direction, unit, value and element text as separate strings, the
        // value included.
        SerieParser gap = parse(WS + "1001/2004/Serie.xml", new SerieParser());
        assertEquals("forward", gap.getTimeGap().getDirection());
        assertEquals("Month", gap.getTimeGap().getUnit());
        assertEquals("3", gap.getTimeGap().getValue());
        assertEquals("Three months later", gap.getTimeGap().getContent());
    }

    /** Indented documents, and elements in other orders than the samples', keep their values. */
    @Test
    public void indentedDocumentsInOtherOrdersKeepTheirValues() throws Exception {
        // Age comes before Name and the elements are indented: the handler must not take the
        // whitespace between elements as a value, nor rely on Name coming first.
        CaseParser c = parseText("<Case oid=\"1\">\n  <Age>45</Age>\n  <Name>Hands</Name>\n</Case>", new CaseParser());
        assertEquals(45, c.getAge());
        assertEquals("Hands", c.getCase_name());

        // Overlays follow Images, and Type follows Name. The image must still get an empty overlay
        // list, and the label is read from the Lable element.
        SerieParser s = parseText("<Serie oid=\"2\">\n  <Name>PA</Name>\n  <Type id=\"1\">Images</Type>\n"
                + "  <Images><Image name=\"a\"><Comment>A</Comment></Image></Images>\n"
                + "  <Overlays><Overlay id=\"1\"><Lable>Late</Lable></Overlay></Overlays>\n"
                + "  <TextComponents><TextComponent><Text>T</Text><Type id=\"10\">Title</Type></TextComponent></TextComponents>\n</Serie>",
                new SerieParser());
        assertEquals("PA", s.getSerie_name());
        assertEquals("Late", s.getOverlayArrayList().get(0).getLabel());
        assertTrue(s.getImageArrayList().get(0).getImageOverlayArrayList().isEmpty());
        assertEquals("1", s.getmType().getId());
        assertEquals("10", s.getTextComponentList().get(0).getType().getId());

        // Two separate TextComponents blocks must both be collected, a Language element after them
        // must still set the language, and the second question has no Answers element.
        WorkshopParser w = parseText("<WorkShop oid=\"3\">\n  <ModifyDate>17</ModifyDate>\n"
                + "  <TextComponents><TextComponent><Text>A</Text></TextComponent></TextComponents>\n"
                + "  <Language id=\"1\">English</Language>\n"
                + "  <Questions><Question oid=\"1\"><Type id=\"1\">Single</Type><Answers><Answer oid=\"9\"><Text>x</Text></Answer></Answers></Question>\n"
                + "  <Question oid=\"2\"><Type id=\"0\">Yes/No</Type></Question></Questions>\n"
                + "  <TextComponents><TextComponent><Text>B</Text></TextComponent></TextComponents>\n</WorkShop>",
                new WorkshopParser());
        assertEquals(17, w.getModify_date());
        assertEquals("English", w.getmLanguage().getContent());
        assertEquals("0", w.getQuestionList().get(1).getType().getId());
        // With no Answers element the answer list stays null, not empty.
        assertNull(w.getQuestionList().get(1).getAnswerArrayList());
        assertEquals(2, w.getTextComponentList().size());
    }
}
