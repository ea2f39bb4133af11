/*
 * Shows one album's images in a grid with a live name filter, and opens a tapped image in the
 * paging image viewer. onCreate starts loading an interstitial ad that shows itself as soon as it
 * loads. initUI then reads the album id and name from the "mybundle" extra, and bindData fetches
 * that album's images through GlobalValue and wires up the search box. The full list and the
 * filtered list are shared fields, and the item click handler indexes whichever one the grid is
 * showing, so arrSearchDetailAlbum must be null exactly when the full album is on screen.
 */
package com.dalbenia.giyimmm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.adapter.ImageNewAdapter;
import com.dalbenia.giyimmm.config.GlobalValue;
import com.dalbenia.giyimmm.object.ImageNewInfo;

import java.util.ArrayList;

public class DetailAlbum extends Activity {
	
	private Button btnBackAlbum;
	private EditText txtSearch;
	private TextView lblTitleDetailAlbum;
	private Bundle bundleAlbum;
	private GridView grvDetailAlbum;
	private ImageNewAdapter imgDetailAlbumAdapter;
	private String nameAlbum,idAlbum;
	 private InterstitialAd interstitialAd;
	/**
	 * arrDetailAlbumImg holds the whole album; arrSearchDetailAlbum holds the current filter
	 * result, or null while the search box is empty.
	 */
	private ArrayList<ImageNewInfo> arrDetailAlbumImg,arrSearchDetailAlbum;
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_album);
		
		// Create an ad.
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(AD_UNIT_ID);
	    interstitialAd.setAdListener(new AdListener() {
	      @Override
	      public void onAdLoaded() {
	        // The ad is shown the moment loading finishes, so it can pop up over the grid at any
	        // time after onCreate.
	        if (interstitialAd.isLoaded()) {
	      	  interstitialAd.show();
				}
	      }
	      
	      @Override
	      public void onAdClosed() {
	      }

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}
	    });

	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("vedoli").build();
	    // Begin loading your interstitial.
	    interstitialAd.loadAd(adRequest);
		
		// initUI must run first because it finds the views and sets idAlbum and nameAlbum, which
		// bindData reads.
		initUI();
		
		bindData();
		
		
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
	}
	
	
	public void bindData(){
		// idAlbum stays null if the launching intent carried no "mybundle" extra.
		arrDetailAlbumImg = GlobalValue.getImagesByAlbum(idAlbum);
		imgDetailAlbumAdapter = new ImageNewAdapter(this, arrDetailAlbumImg);	
		grvDetailAlbum.setAdapter(imgDetailAlbumAdapter);
		
		lblTitleDetailAlbum.setText(nameAlbum);
		txtSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// An empty search box shows the full album again.
				if ("".equals(txtSearch.getText().toString())) {
					// Setting the filter list back to null makes the click handler index into the
					// full album again.
					arrSearchDetailAlbum = null;
					imgDetailAlbumAdapter = new ImageNewAdapter(DetailAlbum.this, arrDetailAlbumImg);
					grvDetailAlbum.setAdapter(imgDetailAlbumAdapter);
				} else {
					// A fresh list is built on every keystroke by scanning the whole album. The
					// match is a case-sensitive substring test on the image name, so typing "Sea"
					// keeps "Seaside" but not "seaside".
					arrSearchDetailAlbum = new ArrayList<ImageNewInfo>();
					for (int i = 0; i < arrDetailAlbumImg.size(); i++) {
						if (arrDetailAlbumImg.get(i).getNameImage().contains(txtSearch.getText().toString())) {
							arrSearchDetailAlbum.add(arrDetailAlbumImg.get(i));
						}
					}
					
					imgDetailAlbumAdapter = new ImageNewAdapter(DetailAlbum.this, arrSearchDetailAlbum);
					grvDetailAlbum.setAdapter(imgDetailAlbumAdapter);
					grvDetailAlbum.setOnItemClickListener(OnItemClickListener);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
								
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
	}
	
	public void initUI() {
		arrDetailAlbumImg = new ArrayList<ImageNewInfo>();
		lblTitleDetailAlbum = (TextView) findViewById(R.id.lblTitleAlbum);
		txtSearch = (EditText) findViewById(R.id.txtSearch);
		// createFromAsset throws if the font file is not in the assets folder.
		Typeface face = Typeface.createFromAsset(getAssets(), "font/vnf.ttf");
		lblTitleDetailAlbum.setTypeface(face);
		grvDetailAlbum = (GridView) findViewById(R.id.grvDetailAlbum);
		grvDetailAlbum.setOnItemClickListener(OnItemClickListener);
		btnBackAlbum = (Button) findViewById(R.id.btnBackalbum);
		btnBackAlbum.setOnClickListener(Onclickback);
		bundleAlbum = getIntent().getBundleExtra("mybundle");

		if (bundleAlbum != null) {

			idAlbum = bundleAlbum.getString("idAlbum");
			nameAlbum = bundleAlbum.getString("nameAlbum");

		}

		
	}
	
	/**
	 * Returns the images whose album id equals Id, in their original order; Id must be non-null
	 * because equals is called on it, and an empty input list gives an empty result.
	 */
	public ArrayList<ImageNewInfo> getimageInfo(String Id,ArrayList<ImageNewInfo> arrImageInfo) {
		ArrayList<ImageNewInfo> arr = new ArrayList<ImageNewInfo>();
		for (int i = 0; i < arrImageInfo.size(); i++) {
			ImageNewInfo imageinfo = arrImageInfo.get(i);

			if (Id.equals(imageinfo.getIdAlbum())) {
				arr.add(imageinfo);
			}
		}
		return arr;
	}
	
	/**
	 * The extras go into the intent's top level through putExtras, not under "mybundle", which
	 * matches how DetailImage reads them with getExtras.
	 */
	public void gotoActivity(ImageNewInfo img,Class<?> activityClass){
		Intent intent=new Intent(DetailAlbum.this, activityClass);
		Bundle mybundle=new Bundle();
		mybundle.putString("idImg", img.getIdImage());
		mybundle.putString("idAlbum", img.getIdAlbum());
		intent.putExtras(mybundle);
		startActivity(intent);
	}
	
	View.OnClickListener Onclickback = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Both the back button and the system back key use the same right-slide animation
			// pair, so leaving looks the same either way.
			finish();
			overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
		}
	};
	
	AdapterView.OnItemClickListener OnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// the grid shows the search result once the user has typed
			ImageNewInfo img = (arrSearchDetailAlbum != null ? arrSearchDetailAlbum : arrDetailAlbumImg).get(position);
			gotoActivity(img,DetailImage.class);
			// The left-slide animation is applied right after startActivity, so it governs the
			// opening of DetailImage.
			overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left2);
		}
	};

}
