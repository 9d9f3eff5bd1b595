/*
 * The same adapter with the platform multiple-choice row layout; checkable is only a flag kept for
 * callers.
 */
package com.tornerix.android.tv.ui.adapter;

import android.content.Context;

public class OptionAdapter extends ItemAdapter {
    public boolean checkable;

    public OptionAdapter(Context c, int array) { super(c, android.R.layout.simple_list_item_multiple_choice, array); }
}
