/*
 * Adapts a list of Country objects to a spinner. The closed view and the dropdown rows both go
 * through GetRow, so they look the same.
 */
package com.lorrora.onlineearn.luckycash.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorrora.onlineearn.luckycash.Model.Country;
import com.lorrora.onlineearn.luckycash.R;

import java.util.ArrayList;

/**
 * Country spinner rows: each row (closed and dropped down) shows the country's name.
 */
public class CountryAdapter extends ArrayAdapter<Country> {

    int layout;

    public CountryAdapter(Context context, int layout, ArrayList<Country> countries) {
        super(context, layout, countries);
        // The same layout is inflated for both row kinds, so it must contain a TextView with id
        // txt_country_name.
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return GetRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return GetRow(position, convertView, parent);
    }

    private View GetRow(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Only the name text is set again, so nothing else in the
        // row may depend on the position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        TextView txt_country_name = convertView.findViewById(R.id.txt_country_name);
        txt_country_name.setText(getItem(position).getCountry_name());
        return convertView;
    }
}
