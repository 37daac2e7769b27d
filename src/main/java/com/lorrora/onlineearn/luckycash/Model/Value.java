/*
 * Mutable record pairing an int id with text and a selection flag, defaulting to unselected;
 * fields are public, so accessors are optional.
 */
package com.lorrora.onlineearn.luckycash.Model;

public class Value {

    public int ID = 0;

    public String Value = "";

    public boolean IsSelected =false;

    public int getID() {
        return ID;
    }

    public boolean getIsSelected() {
        return IsSelected;
    }

    public String getValue() {
        return Value;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsSelected(boolean IsSelected) {
        this.IsSelected = IsSelected;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }



}
