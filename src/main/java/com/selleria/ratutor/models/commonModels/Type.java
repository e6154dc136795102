/*
 * Plain holder for a type's id and text, both strings that stay null until their setters run.
 */
package com.selleria.ratutor.models.commonModels;

/**
 * Type element: its id attribute and its text.
 */
public class Type {

    private String id;
    private String content;

    public Type() {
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
