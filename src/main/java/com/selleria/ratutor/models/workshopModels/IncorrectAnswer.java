/*
 * Holds a wrong-answer feedback text and the id of its language, as plain strings.
 */
package com.selleria.ratutor.models.workshopModels;

/**
 * Feedback shown for a wrong answer, with its language id.
 */
public class IncorrectAnswer {

    private String content;
    /**
     * Only the language's id is kept as a string, not a Language object.
     */
    private String languageId;

    public IncorrectAnswer() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
