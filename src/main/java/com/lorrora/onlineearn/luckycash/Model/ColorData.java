/*
 * Plain mutable holder for a colour entry with an ID, a name, a code string and a selection flag;
 * the fields are public and start at 0, the empty string or false, so they can be read or changed
 * directly or through the matching getters and setters.
 */
package com.lorrora.onlineearn.luckycash.Model;

public class ColorData {
    public int ID = 0;
    public String ColorName = "";
    public String ColorCode = "";
    public boolean IsSelected = false;

    public String getColorCode() {
        return ColorCode;
    }

    public String getColorName() {
        return ColorName;
    }

    public int getID() {
        return ID;
    }

    public boolean getIsSelected() {
        return IsSelected;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsSelected(boolean isSelected) {
        IsSelected = isSelected;
    }

}
