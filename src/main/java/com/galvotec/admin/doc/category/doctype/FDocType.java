/*
 * Holds one document type's id, code, name and description as a mutable bean extending FSeed, with
 * plain getters and setters and a reset method that clears it.
 */
package com.galvotec.admin.doc.category.doctype;

import com.galvotec.FSeed;

public class FDocType extends FSeed{
    
    private int idDocType;
    private String codeDocType;
    private String nameDocType;
    private String descriptionDocType;

    public int getIdDocType() {
        return idDocType;
    }

    public void setIdDocType(int idDocType) {
        this.idDocType = idDocType;
    }

    public String getCodeDocType() {
        return codeDocType;
    }

    public void setCodeDocType(String codeDocType) {
        this.codeDocType = codeDocType;
    }

    public String getNameDocType() {
        return nameDocType;
    }

    public void setNameDocType(String nameDocType) {
        this.nameDocType = nameDocType;
    }

    /**
     * Clears every field, setting the id to 0 and each string to an empty string rather than null,
     * so code reading a reset bean never meets a null here.
     */
    public void reset() {
        nameDocType = "";
        codeDocType = "";
        idDocType = 0;
        descriptionDocType = "";
    }

    public String getDescriptionDocType() {
        return descriptionDocType;
    }

    public void setDescriptionDocType(String descriptionDocType) {
        this.descriptionDocType = descriptionDocType;
    }
}
