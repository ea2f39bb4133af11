/*
 * Loads every regular file under stubs/gallery into the served map, serves it, then starts the
 * app. It waits until the main grid shows all its images, then prints the title and each image's
 * name and pixel size.
 */
package com.dalbenia.giyimmm;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbenia.giyimmm.activity.MainActivity;
import com.dalbenia.giyimmm.config.GlobalValue;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the app from its launcher against stubs/gallery, the gallery host's stand-in, served on
 * 127.0.0.1:8642, and prints MainActivity's first screen. Run by name: see the README.
 */
public class StartApp extends GalleryTestBase {

	@Override
	public void serveGallery() throws Exception {
		Path root = Paths.get("stubs/gallery");
		// The stream is adapted to an Iterable so a for-each can read it; a file at
		// stubs/gallery/a/b.xml is keyed "/a/b.xml".
		for (Path file : (Iterable<Path>) Files.walk(root).filter(Files::isRegularFile)::iterator) {
			served.put("/" + root.relativize(file), Files.readAllBytes(file));
		}
		serve(8642);
	}

	@Test
	public void start() throws Exception {
		MainActivity activity = startApp();
		GridView grid = (GridView) activity.findViewById(R.id.grvImage);
		// Both checks are needed: with no children laid out, the loop alone would pass at once, so
		// the count must also match the adapter's.
		waitFor(() -> {
			for (int i = 0; i < grid.getChildCount(); i++) {
				if (((ImageView) grid.getChildAt(i).findViewById(R.id.img_lsvNewImage)).getDrawable() == null) {
					return false;
				}
			}
			return grid.getChildCount() == grid.getAdapter().getCount();
		});
		System.out.println("== " + ((TextView) activity.findViewById(R.id.lbl_title)).getText() + ": "
				+ grid.getAdapter().getCount() + " images");
		// Grid child i and GlobalValue.arrImages entry i are read as the same image, and its
		// drawable's intrinsic size is printed.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			ImageView image = (ImageView) ((ViewGroup) grid.getChildAt(i)).findViewById(R.id.img_lsvNewImage);
			System.out.println("   " + GlobalValue.arrImages.get(i).getNameImage() + " (" + image.getDrawable().getIntrinsicWidth()
					+ "x" + image.getDrawable().getIntrinsicHeight() + ", loaded)");
		}
	}
}
