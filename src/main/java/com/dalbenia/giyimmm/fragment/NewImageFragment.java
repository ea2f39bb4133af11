/*
 * Shows every image from GlobalValue.arrImages in a grid with a name search above it and opens
 * DetailImage for the tapped image. bindData points arrNewImage at the shared list itself, not a
 * copy. A text watcher filters that list into arrSearch on each change and replaces the adapter.
 * The click listener reads from arrSearch once a search has run and from arrNewImage before that,
 * so its position matches whichever list the grid shows.
 */
package com.dalbenia.giyimmm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dalbenia.giyimmm.BaseFragment;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.activity.DetailImage;
import com.dalbenia.giyimmm.adapter.ImageNewAdapter;
import com.dalbenia.giyimmm.config.GlobalValue;
import com.dalbenia.giyimmm.object.ImageNewInfo;

import java.util.ArrayList;

public class NewImageFragment extends BaseFragment {
	private View view;
	private GridView grvNewImage;
	private ImageNewAdapter imagenewAdapter;
	private ArrayList<ImageNewInfo> arrNewImage;
	private ArrayList<ImageNewInfo> arrSearch;
	private EditText txtSearch;
	private TextView lblTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_new_image, container, false);
		initUI(view);
		bindData();
		return view;
	}

	public void initUI(View view) {
		onclickmenuItem(view);

		// This empty list is replaced in bindData, which onCreateView calls right after initUI.
		arrNewImage = new ArrayList<ImageNewInfo>();
		grvNewImage = (GridView) view.findViewById(R.id.grvImage);
		grvNewImage.setOnItemClickListener(OnItemClickListener);

		lblTitle = (TextView) view.findViewById(R.id.lbl_title);
		txtSearch = (EditText) view.findViewById(R.id.txtSearch);
		lblTitle.setText(R.string.tittle_newImage);
	}

	public void bindData() {
		// show all images
		arrNewImage = GlobalValue.arrImages;
		imagenewAdapter = new ImageNewAdapter(getActivity(), arrNewImage);
		grvNewImage.setAdapter(imagenewAdapter);
		// filter images by name as the user types
		txtSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// arrSearch is rebuilt from the full list each time, so deleting characters widens
				// the result again.
				arrSearch = new ArrayList<ImageNewInfo>();
				for (int i = 0; i < arrNewImage.size(); i++) {
					// The match is case-sensitive on the raw box text. Typing "sea" keeps
					// "seaside" but drops "Sea view", and an empty box keeps every image.
					if (arrNewImage.get(i).getNameImage().contains(txtSearch.getText().toString())) {
						arrSearch.add(arrNewImage.get(i));
					}
				}
				imagenewAdapter = new ImageNewAdapter(getActivity(), arrSearch);
				grvNewImage.setAdapter(imagenewAdapter);
				grvNewImage.setOnItemClickListener(OnItemClickListener);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	// open the image detail for the clicked item
	AdapterView.OnItemClickListener OnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
			// the grid shows the search result once the user has typed
			ImageNewInfo imgs = (arrSearch != null ? arrSearch : arrNewImage).get(position);
			gotoActivity(imgs, DetailImage.class);
			getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left2);
		}
	};

	// open the image detail with the image id
	public void gotoActivity(ImageNewInfo image, Class<?> activityClass) {
		Intent intent = new Intent(getActivity(), activityClass);
		Bundle b = new Bundle();
		b.putString("idImg", image.getIdImage());
		// Unlike the other fragments, the id goes straight into the intent's extras under idImg,
		// not inside a nested bundle.
		intent.putExtras(b);
		startActivity(intent);
	}

}
