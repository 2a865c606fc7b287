/*
 * Pairs a selected number, stored as a long, with its text. The two are set independently, so
 * nothing keeps the text in step with the number.
 */
package com.dalvodex.mdjs.core.model.game;

/**
 * One selected number of a validation board.
 */
public class NumberObjectValidation {

    private long number;
    private String text;

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
