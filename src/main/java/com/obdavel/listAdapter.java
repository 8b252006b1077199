/*
 * Binds each set name to the textView inside listitem rows. setLength keeps the list's size at
 * construction only.
 */
package com.obdavel;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each set's name in the row layout listitem of SetList.
 */
public class listAdapter extends ArrayAdapter<String> {
	//number of sets the adapter was made with
	int setLength;
	
	public listAdapter(Context context, ArrayList<String> queList) {
		super(context, R.layout.listitem, R.id.textView, queList);
		setLength=queList.size();
	}
}
