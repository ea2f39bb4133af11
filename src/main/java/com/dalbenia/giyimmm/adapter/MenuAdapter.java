/*
 * Builds menu rows from MenuInfo entries, showing each entry's label and displaying the marker
 * image only for the entry marked as selected.
 */
package com.dalbenia.giyimmm.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.object.MenuInfo;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private ArrayList<MenuInfo> lsvmenu;

	public MenuAdapter(Activity activity,ArrayList<MenuInfo> arrayMenu){
		lsvmenu = arrayMenu;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {		
		return lsvmenu.size();
	}

	@Override
	public Object getItem(int position) {		
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi;
		if(convertView == null)
			vi = inflater.inflate(R.layout.item_menu, null);
		else 
			vi = convertView;
		
		// There is no holder here, so both views are looked up again on every call, including for
		// recycled rows.
		TextView lblnamemenu = (TextView) vi.findViewById(R.id.lblNameMenu);
		ImageView btnMenu = (ImageView) vi.findViewById(R.id.img_menu);
		
		MenuInfo menu = lsvmenu.get(position);
		if(menu != null){
			lblnamemenu.setText(menu.getLblMenu());
			// Both visibility states are set because a recycled row may carry the state of a
			// different entry. INVISIBLE rather than GONE keeps the image's space, so labels stay
			// aligned.
			if(menu.getSelectMenu()){
				btnMenu.setVisibility(View.VISIBLE);
			} else {
				btnMenu.setVisibility(View.INVISIBLE);
			}
		}
		
		return vi;
	}
}
