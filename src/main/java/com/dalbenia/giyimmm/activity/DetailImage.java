/*
 * Pages through a list of images, one fragment per page, opening at the image the caller picked.
 * onCreate starts a self-showing interstitial ad and finds the ViewPager. initData then reads
 * "idImg" and "idAlbum" from the intent's top-level extras and chooses the list: that album's
 * images from GlobalValue, or all of GlobalValue.arrImages when no album id was given. setFragment
 * attaches an adapter backed by that shared list and jumps to the requested image.
 */
package com.dalbenia.giyimmm.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.config.GlobalValue;
import com.dalbenia.giyimmm.object.ImageNewInfo;

import java.util.ArrayList;

public class DetailImage extends FragmentActivity {
	private ViewPager viewPager;
	private String imageId,albumId;
	private Bundle b;
	 private InterstitialAd interstitialAd;
		private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Set once in initData; the pager adapter reads it on every call for the page count, titles
	 * and fragments.
	 */
	private ArrayList<ImageNewInfo> arrDetailAlbumImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		
	
		// Create an ad.
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(AD_UNIT_ID);
	    interstitialAd.setAdListener(new AdListener() {
	      @Override
	      public void onAdLoaded() {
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
		
		// initUI must come before initData because setFragment uses viewPager.
		initUI();
		initData();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
	}

	private void initUI() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
	}

	private void initData() {
		
		// Reads top-level extras, which is where DetailAlbum.gotoActivity puts "idImg" and
		// "idAlbum".
		b =getIntent().getExtras();
		if(b != null){
			imageId = b.getString("idImg");
			albumId = b.getString("idAlbum");
		}
		
		if(albumId != null){
			arrDetailAlbumImg = GlobalValue.getImagesByAlbum(albumId);
		}else{
			arrDetailAlbumImg = GlobalValue.arrImages;
		}
		
		
		setFragment();
	}

	

	private void setFragment() {
		// The index is computed before the adapter is set; a -1 from an unknown id is clamped by
		// ViewPager to the first page.
		int indexPager = getIndexImages(imageId);
		FragmentPagerAdapter pagerAdapter = new ParentPageFragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(indexPager);
	}

	class ParentPageFragmentAdapter extends FragmentPagerAdapter {

		public ParentPageFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			// FragmentPagerAdapter calls getItem only when the fragment manager does not already
			// hold a fragment for that position, so each page captures its image when it is first
			// created.
			return DetailNewImageFragment.newInstance(arrDetailAlbumImg.get(position));
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return arrDetailAlbumImg.get(position).getNameImage();
		}

		@Override
		public int getCount() {
			return arrDetailAlbumImg.size();
		}

	}

	/**
	 * Linear scan that returns the first position whose image id matches ignoring case, for
	 * example "ab" matching "AB" at position 3 gives 3. It returns -1 when the list is null or
	 * nothing matches; imageId must be non-null.
	 */
	private int getIndexImages(String imageId) {
		int index = -1;
		if (arrDetailAlbumImg != null) {
			for (int i = 0; i < arrDetailAlbumImg.size(); i++) {
				if (imageId.equalsIgnoreCase(arrDetailAlbumImg.get(i).getIdImage())) {
					index = i;
					break;
				}
			}
		}

		return index;
	}

}
