/*
 * Plain holder for a language's id and text, both strings that stay null until their setters run.
 */
package com.selleria.ratutor.models.commonModels;

/**
 * Language element: its id attribute and its text.
 */
public class Language {

    private String id;
    private String content;

    public Language() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
