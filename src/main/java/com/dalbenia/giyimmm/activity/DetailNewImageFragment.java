/*
 * One page of the image viewer: shows a single image with zoom, plus four actions on it: set as
 * wallpaper, toggle bookmark, download to external storage, and share its URL. newInstance stores
 * the image in the fragment's arguments, and onCreateView reads it back from there before initUI
 * builds the view. The wallpaper and download actions both use the bitmap AQuery has cached for
 * the image URL. Bookmark state is stored through BookmarkProcess and re-read on each toggle, not
 * taken from the list loaded in initUI.
 */
package com.dalbenia.giyimmm.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.database.BookmarkProcess;
import com.dalbenia.giyimmm.object.ImageBookmarkInfo;
import com.dalbenia.giyimmm.object.ImageNewInfo;
import com.dalbenia.giyimmm.utility.TouchImageView;
import com.dalbenia.giyimmm.widget.AutoBGButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class DetailNewImageFragment extends Fragment {
	private TouchImageView imgDetail;
	private AQuery aq;
	private View view;
	private AutoBGButton  btnWallpaper, btnBookmark,btnShare,btnDownLoad ;
	/**
	 * Bookmarks as last read from BookmarkProcess; initUI and the bookmark handler each reload
	 * this list.
	 */
	ArrayList<ImageBookmarkInfo> arrbookmark;
	public ImageNewInfo mImage;

	public static final int ACTIVITY_INVOKE = 6000;

	/**
	 * The image also goes in the arguments, which the system keeps when it re-creates the fragment.
	 */
	public static DetailNewImageFragment newInstance(ImageNewInfo img) {
		DetailNewImageFragment fragment = new DetailNewImageFragment();
		fragment.mImage = img;
		Bundle args = new Bundle();
		args.putSerializable("image", img);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mImage = (ImageNewInfo) getArguments().getSerializable("image");
		view = inflater.inflate(R.layout.fragment_detail_image, container,
				false);

		// AQuery is bound to the host activity and must exist before initUI uses it to load the
		// image.
		aq = new AQuery(getActivity());
		initUI(view);

		return view;
	}

	public void initUI(View view) {
		arrbookmark = BookmarkProcess.getListBookmark(getActivity());
		imgDetail = (TouchImageView) view.findViewById(R.id.imgDetail);
		btnWallpaper = (AutoBGButton) view.findViewById(R.id.btnwallpaper);
		btnWallpaper.setOnClickListener(OnclickWallpaper);
		btnBookmark = (AutoBGButton) view.findViewById(R.id.btnbookmark);
		btnBookmark.setOnClickListener(OnclickBookmark);
		btnDownLoad =(AutoBGButton) view.findViewById(R.id.btndownload);
		btnDownLoad.setOnClickListener(OnclickDownload);
		btnShare = (AutoBGButton) view.findViewById(R.id.btnshare);
		btnShare.setOnClickListener(OnclickShare);
		// Marks the button as bookmarked if any saved bookmark has this image's id; the match is
		// by id only, not by URL.
		if (arrbookmark.size() > 0) {
			for (int i = 0; i < arrbookmark.size(); i++) {
				if (arrbookmark.get(i).getIdImage()
						.equals(mImage.getIdImage())) {
					btnBookmark.setBackgroundResource(R.drawable.ic_bookmark1);
				}
			}

		}

		aq.id(imgDetail).image(mImage.getUrlImage());
		
		Log.d("Image url :", "Image url :" + mImage.getUrlImage() );
		imgDetail.setMaxZoom(4f);
	}

	View.OnClickListener OnclickWallpaper = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Bitmap bm = aq.getCachedImage(mImage.getUrlImage());
			// there is nothing to set until the image has loaded
			if (bm != null)
				showDialog(getActivity(), bm);
			
		}
	};

	
	View.OnClickListener OnclickBookmark = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Re-reading the stored bookmarks picks up changes made elsewhere, such as a delete in
			// DetailBookmark, before deciding whether to add or remove.
			arrbookmark = BookmarkProcess.getListBookmark(getActivity());
			ImageBookmarkInfo imagebookmarkinfo = new ImageBookmarkInfo();
			imagebookmarkinfo.setIdImage(mImage.getIdImage());
			imagebookmarkinfo.setImageBookmark(mImage.getUrlImage());

			if (arrbookmark.size() > 0) {
				// remove the bookmark if this image is already bookmarked, otherwise add it once
				boolean bookmarked = false;
				for (int i = 0; i < arrbookmark.size(); i++) {
					if (arrbookmark.get(i).getIdImage()
							.equals(mImage.getIdImage())) {
						BookmarkProcess.deleteBookmark(getActivity(),
								arrbookmark.get(i).getIdImage(), arrbookmark
										.get(i).getImageBookmark());
						btnBookmark.setBackgroundResource(R.drawable.ic_bookmark);
						Toast.makeText(getActivity(), "Delete Successfully",
								Toast.LENGTH_SHORT).show();
						bookmarked = true;
						// Stops at the first match, so each tap deletes at most one record with
						// this id.
						break;
					}

				}
				if (!bookmarked) {
					BookmarkProcess.insertBookmark(getActivity(),
							imagebookmarkinfo);
					btnBookmark
							.setBackgroundResource(R.drawable.ic_bookmark1);
					Toast.makeText(getActivity(), "Successfully",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				// With no bookmarks stored at all, the image is simply added.
				BookmarkProcess.insertBookmark(getActivity(), imagebookmarkinfo);
				btnBookmark.setBackgroundResource(R.drawable.ic_bookmark1);
				Toast.makeText(getActivity(), "Successfully", Toast.LENGTH_SHORT)
						.show();

			}
		}
	};
	
	View.OnClickListener OnclickShare = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");

			// Add data to the intent, the receiving app will decide
			// what to do with it.
			

			share.putExtra(Intent.EXTRA_TEXT, mImage.getUrlImage());

			// Only the image URL is shared, as plain text, and the chooser asks the user to pick
			// the receiving app each time.
			startActivity(Intent.createChooser(share, "Share via"));
			
		}
	};
	
	
	View.OnClickListener OnclickDownload = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		// The file is named after the image's name as it is, with no extension added; onClick does
		// not use the boolean that storeImage returns.
		storeImage(aq.getCachedImage(mImage.getUrlImage()),mImage.getNameImage());
			
		}
		// Returns false only when opening or writing the file throws. It returns true when the
		// file already exists or the bitmap is null, even though nothing was written.
		private boolean storeImage(Bitmap imageData, String filename) {
			// get path to external storage (SD card)
			String storagePath = Environment
					.getExternalStorageDirectory() + "/viewimage/";
			File storageDir = new File(storagePath);

			// create storage directories, if they don't exist
			storageDir.mkdirs();

			try {
				File file = new File(storageDir.toString(), filename);
				// A file with the same name is never overwritten; the user gets a toast instead.
				if (file.exists()) {
					Toast.makeText(getActivity(),
							"Picture exist in sdCard", Toast.LENGTH_SHORT)
							.show();
				} else if (imageData != null) {
					// imageData is null when the image was not yet cached; nothing is saved then.
					FileOutputStream fileOutputStream = new FileOutputStream(
							file);

					try {
						// Whatever the source format, the bitmap is re-encoded as JPEG at quality
						// 85. The finally block closes the stream even if compress or flush
						// throws.
						imageData.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
						fileOutputStream.flush();
					} finally {
						fileOutputStream.close();
					}
					Toast.makeText(getActivity(), R.string.successfully_posted_post, Toast.LENGTH_LONG)
							.show();

				}
				
			} catch (FileNotFoundException e) {
				Log.w("TAG", "Error saving image file: " + e.getMessage());
				return false;
			} catch (IOException e) {
				Log.w("TAG", "Error saving image file: " + e.getMessage());
				return false;
			}

			return true;
		}
	};
	
	
	/**
	 * Confirming scales the bitmap to the wallpaper size and sets it; cancel only dismisses the
	 * dialog.
	 */
	private void showDialog(Context context, final Bitmap bm) {

	      AlertDialog.Builder alert = new AlertDialog.Builder(context)
	        .setTitle(R.string.setwallpaper).setMessage(R.string.check_setwallpaper)
	        .setPositiveButton(R.string.btn_ok,
	        new DialogInterface.OnClickListener() {
	         @Override
	         public void onClick(DialogInterface dialog, int which) {
	          dialog.dismiss();
	          
	          WallpaperManager wManager = WallpaperManager.getInstance(DetailNewImageFragment.this.getActivity());
				
				int w = wManager.getDesiredMinimumWidth();
				int h = wManager.getDesiredMinimumHeight();

				// For example, if the manager reports width 0 and height 1920 on a 1080x1920
				// screen, w becomes 1080 and h stays 1920.
				boolean need_w = (w <= 0);

				// fall back to the screen size when no desired wallpaper size is reported
				if (need_w || h <= 0) 
				{
					Rect rect = new Rect();
					getActivity().getWindowManager().getDefaultDisplay().getRectSize(rect);

					// each missing dimension takes the screen's
					if (need_w)
						w = rect.width();
					if (h <= 0)
						h = rect.height();
				}

				// Scaling ignores the aspect ratio, so an image of a different shape is stretched
				// to exactly w by h; passing false turns off bilinear filtering.
				Bitmap resized = Bitmap.createScaledBitmap(bm, w, h, false);
				
				try {
					// If setting the wallpaper fails with an IOException, the user sees a toast
					// instead of the app crashing.
					wManager.setBitmap(resized);
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "Wallpaper not set", Toast.LENGTH_SHORT).show();
				}
				                
	         }
	        })
	        .setNegativeButton(R.string.btn_cancel,
	        new DialogInterface.OnClickListener() {
	         @Override
	         public void onClick(DialogInterface dialog, int which) {
	          dialog.dismiss();
	         }
	        });
	      
	      alert.create().show();
	      
	     }
	
}
