/*
 * Array adapter over a text-array resource; selectable enables or disables all rows at once and
 * starts false, so every row starts disabled.
 */
package com.tornerix.android.tv.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public class ItemAdapter extends ArrayAdapter<CharSequence> {
    public boolean selectable;

    public ItemAdapter(Context c, int layout, int array) { super(c, layout, c.getResources().getTextArray(array)); }
    public boolean isEnabled(int position) { return selectable; }
}
