/*
 * Holds a text component's oid, syncid and text, together with Type and Language objects that
 * describe the text. Each setter stores its argument by reference and each getter returns it
 * unchanged.
 */
package com.selleria.ratutor.models.workshopModels;

import com.selleria.ratutor.models.commonModels.Language;
import com.selleria.ratutor.models.commonModels.Type;

/**
 * TextComponent element: a text with its Type and Language.
 */
public class TextComponent {

    private String oid;
    private String syncid;
    private String text;
    /**
     * Kept as the object itself, so changes made to it elsewhere show here too.
     */
    private Type type;
    private Language language;

    public TextComponent() {
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSyncid() {
        return syncid;
    }

    public void setSyncid(String syncid) {
        this.syncid = syncid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }
}
