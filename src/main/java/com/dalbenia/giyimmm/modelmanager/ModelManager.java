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
		aq.ajax(GlobalValue.KEY_IMAGE, XmlDom.class, new AjaxCallback<XmlDom>() {
			@Override
			public void callback(String url, XmlDom xml, AjaxStatus status) {
				if (xml != null) {
					listener.onSuccess(parser.getListImage(xml));
				} else {
					listener.onError();
				}
			}
		});
	}

	public void getListAlbum(final ModelManagerListener listener) {
		aq.ajax(GlobalValue.KEY_ALBUM, XmlDom.class, new AjaxCallback<XmlDom>() {
			@Override
			public void callback(String url, XmlDom xml, AjaxStatus status) {
				if (xml != null) {
					listener.onSuccess(parser.getListAlbum(xml));
				} else {
					listener.onError();
				}
			}
		});
	}
}
