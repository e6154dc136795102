package com.selleria.ratutor.models.serieModels;

/**
 * SubType element of a text serie: its id attribute and its text.
 */
public class SubType {

    private String id;
    private String content;

    public SubType() {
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
