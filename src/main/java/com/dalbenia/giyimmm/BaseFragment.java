package com.dalbenia.giyimmm;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A screen of MainActivity whose header holds the button that opens the side menu.
 */
public class BaseFragment extends Fragment {

	// the header's menu button shows the side menu, or hides it when it is shown
	public void onclickmenuItem(View view) {
		view.findViewById(R.id.btnMenu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu belongs to the activity's layout, not the fragment's, so it is looked
				// up through getActivity().
				View menu = getActivity().findViewById(R.id.lsvMenu);
				menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
	}
}
