package com.selleria.ratutor.models.caseModels;

/**
 * Gender element of a case: its id attribute and its text.
 */
public class Gender {

    private String id;
    private String content;

    public Gender() {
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
