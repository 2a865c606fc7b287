/*
 * Gson-mapped description of one input a payment method asks for. It holds a name, display name,
 * default value, options, display order, notes and a validation pattern. It also has flags for
 * saving, active, required and required-for-withdrawal. Every accessor simply returns or stores
 * its field.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;

public class PaymentAttributes
{
    @SerializedName("AllowSave")
    private boolean allowSave;
    @SerializedName("AttrDefaultValue")
    private String attrDefaultValue;
    @SerializedName("AttrDisplayName")
    private String attrDisplayName;
    @SerializedName("AttrName")
    private String attrName;
    /**
     * The options arrive as one string, and nothing here splits them.
     */
    @SerializedName("AttrOptions")
    private String attrOptions;
    /**
     * The display order is a string, so sorting on it compares text: "10" sorts before "9" unless
     * a caller converts it.
     */
    @SerializedName("DisplayOrder")
    private String displayOrder;
    @SerializedName("IsActive")
    private boolean isActive;
    @SerializedName("IsRequired")
    private boolean isRequired;
    @SerializedName("Notes")
    private String notes;
    @SerializedName("RequiredForWithdrawal")
    private boolean requiredForWithdrawal;
    /**
     * The pattern is stored as text, and nothing in this class compiles or applies it.
     */
    @SerializedName("ValidationRegex")
    private String validationRegex;

    public boolean isAllowSave() {
        return allowSave;
    }

    public void setAllowSave(boolean allowSave) {
        this.allowSave = allowSave;
    }

    public String getAttrDefaultValue() {
        return attrDefaultValue;
    }

    public void setAttrDefaultValue(String attrDefaultValue) {
        this.attrDefaultValue = attrDefaultValue;
    }

    public String getAttrDisplayName() {
        return attrDisplayName;
    }

    public void setAttrDisplayName(String attrDisplayName) {
        this.attrDisplayName = attrDisplayName;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrOptions() {
        return attrOptions;
    }

    public void setAttrOptions(String attrOptions) {
        this.attrOptions = attrOptions;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * setActive and setRequired drop the is prefix of their fields. The JSON keys IsActive and
     * IsRequired are set by the annotations, not by these method names.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isRequiredForWithdrawal() {
        return requiredForWithdrawal;
    }

    public void setRequiredForWithdrawal(boolean requiredForWithdrawal) {
        this.requiredForWithdrawal = requiredForWithdrawal;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }
}
