package com.lorrora.onlineearn.luckycash.spinner;

/**
 * Holds the item type the wheel is filled with.
 */
public class WheelViewData {

    /**
     * One sector of the wheel: its label, an icon resource (kept, not drawn) and its fill colour.
     */
    public static class WheelItem {
        public String text;
        public int icon;
        /**
         * A packed ARGB colour, as Paint.setColor and IsLight read it.
         */
        public int color;
    }
}
