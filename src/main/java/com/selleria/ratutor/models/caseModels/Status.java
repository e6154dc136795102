package com.selleria.ratutor.models.caseModels;

/**
 * Status element of a case: its id attribute and its text.
 */
public class Status {

    private String id;
    private String content;

    public Status() {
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
