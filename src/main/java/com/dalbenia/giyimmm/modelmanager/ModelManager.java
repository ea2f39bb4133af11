package com.dalbenia.giyimmm.modelmanager;

import android.app.Activity;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.XmlDom;
import com.dalbenia.giyimmm.config.GlobalValue;
import com.dalbenia.giyimmm.utility.ParseXmlUtil;

/**
 * Fetches the image and album feeds and hands the parsed lists to a listener.
 */
public class ModelManager {
	private AQuery aq;
	private ParseXmlUtil parser = new ParseXmlUtil();

	public ModelManager(Activity activity) {
		aq = new AQuery(activity);
	}

	public void getListImage(final ModelManagerListener listener) {
		getFeed(GlobalValue.KEY_IMAGE, false, listener);
	}

	public void getListAlbum(final ModelManagerListener listener) {
		getFeed(GlobalValue.KEY_ALBUM, true, listener);
	}

	// fetches a feed and hands its parsed list on, or reports that the fetch failed
	private void getFeed(String feedUrl, final boolean albums, final ModelManagerListener listener) {
		aq.ajax(feedUrl, XmlDom.class, new AjaxCallback<XmlDom>() {
			@Override
			public void callback(String url, XmlDom xml, AjaxStatus status) {
				// AQuery hands a null document when the fetch or its parsing fails; either way
				// only onError is called.
				if (xml == null) {
					listener.onError();
				} else {
					// The flag picks the parser, so the album feed must be fetched with true.
					listener.onSuccess(albums ? parser.getListAlbum(xml) : parser.getListImage(xml));
				}
			}
		});
	}
}
