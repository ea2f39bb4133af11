/*
 * Shows the albums in GlobalValue.arrAlbum in a list with a search box above it. Each text change
 * rebuilds arrSearch from the albums whose name contains the typed text and swaps in a new adapter
 * for it. A tapped row is taken from arrSearch once any search has run, and from the full list
 * before that. The chosen album's id and name are then passed to DetailAlbum in a bundle.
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
import android.widget.ListView;
import android.widget.TextView;

import com.dalbenia.giyimmm.BaseFragment;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.activity.DetailAlbum;
import com.dalbenia.giyimmm.adapter.AlbumAdapter;
import com.dalbenia.giyimmm.config.GlobalValue;
import com.dalbenia.giyimmm.object.Album;

import java.util.ArrayList;

public class AlbumFragment extends BaseFragment {
	private View view;
	private ListView lsvAlbum;
	private EditText txtSearch;
	private AlbumAdapter albumAdapter;
	private ArrayList<Album> arrSearch;
	private TextView title;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_album, container, false);
		initUI(view);
		bindData();
		return view;
	}

	public void initUI(View view) {
		onclickmenuItem(view);
		title = (TextView) view.findViewById(R.id.lbl_title);
		title.setText(R.string.tittle_album);
		lsvAlbum = (ListView) view.findViewById(R.id.lsvAlbum);
		txtSearch = (EditText) view.findViewById(R.id.txtSearch);
		lsvAlbum.setOnItemClickListener(OnItemAlbumClickListener);
	}

	public void bindData() {
		// Before any typing, arrSearch is still null, so list positions index the shared global
		// list directly.
		albumAdapter = new AlbumAdapter(getActivity(), GlobalValue.arrAlbum);
		lsvAlbum.setAdapter(albumAdapter);
		txtSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// filter albums by name as the user types
				arrSearch = new ArrayList<Album>();
				for (int i = 0; i < GlobalValue.arrAlbum.size(); i++) {
					// The match is case-sensitive and uses the whole box text. Typing "Ro" keeps
					// "Rock" but drops "rock", and clearing the box matches every album, so
					// arrSearch becomes a full copy again.
					if (GlobalValue.arrAlbum.get(i).getName().contains(txtSearch.getText().toString())) {
						arrSearch.add(GlobalValue.arrAlbum.get(i));
					}
				}
				albumAdapter = new AlbumAdapter(getActivity(), arrSearch);
				lsvAlbum.setAdapter(albumAdapter);
				lsvAlbum.setOnItemClickListener(OnItemAlbumClickListener);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	AdapterView.OnItemClickListener OnItemAlbumClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
			// the list shows the search result once the user has typed
			Album img = (arrSearch != null ? arrSearch : GlobalValue.arrAlbum).get(position);
			gotoActivity(img, DetailAlbum.class);
			// Called right after startActivity so the slide animation applies to this transition.
			getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left2);
		}
	};

	// open the album detail with the album id and name
	public void gotoActivity(Album album, Class<?> activityClass) {
		Intent intent = new Intent(getActivity(), activityClass);
		Bundle bundle = new Bundle();
		bundle.putString("idAlbum", album.getIdAlbum());
		bundle.putString("nameAlbum", album.getName());
		// The id and name travel inside a nested bundle under the key mybundle, so DetailAlbum
		// must read them from there.
		intent.putExtra("mybundle", bundle);
		startActivity(intent);
	}

}
