/*
 * Pairs two strings, Value and UniqueValue, which the constructor sets together and the setters
 * can replace one at a time; the fields are package-private.
 */
package com.lorrora.onlineearn.luckycash.Model;

public class FindValueQuestion {
    String Value, UniqueValue;

    public FindValueQuestion(String value, String uniqueValue) {
        Value = value;
        UniqueValue = uniqueValue;
    }

    public String getUniqueValue() {
        return UniqueValue;
    }

    public String getValue() {
        return Value;
    }

    public void setUniqueValue(String uniqueValue) {
        UniqueValue = uniqueValue;
    }

    public void setValue(String value) {
        Value = value;
    }
}
