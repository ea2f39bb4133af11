/*
 * Turns an XmlDom document into model objects: each method walks every element named item, trims
 * the text of child tags and copies it into a new ImageNewInfo, Album or CategoryInfo. The three
 * list methods collect one object per readable item, while getImage keeps just one. Each item is
 * read in its own try block, so an exception on one item drops it and the loop goes on.
 */
package com.dalbenia.giyimmm.utility;

import com.androidquery.util.XmlDom;
import com.dalbenia.giyimmm.object.Album;
import com.dalbenia.giyimmm.object.CategoryInfo;
import com.dalbenia.giyimmm.object.ImageNewInfo;

import java.util.ArrayList;
import java.util.List;

public class ParseXmlUtil {

    /**
     * Tag names must match exactly, since XML is case-sensitive; a document with no item elements
     * yields an empty list, not null.
     */
    public List<ImageNewInfo> getListImage(XmlDom rss) {
        List<ImageNewInfo> imageinfo = new ArrayList<ImageNewInfo>();
        List<XmlDom> entries = rss.tags("item");
        for (XmlDom entry: entries) {
            try {
                ImageNewInfo item = new ImageNewInfo();
                item.setIdImage(entry.text("Id").trim());
                item.setIdAlbum(entry.text("IdAlbum").trim());
                item.setNameImage(entry.text("Name").trim());
                item.setUrlImage(entry.text("URLImage").trim());
                imageinfo.add(item);
            } catch(Exception ex){}
        }
        return imageinfo;
    }
    /**
     * Reads the same tags as getListImage but returns a single ImageNewInfo object, the last
     * complete item, or an empty one when there is none.
     */
    public ImageNewInfo getImage(XmlDom rss) {
        ImageNewInfo imageinfo = new ImageNewInfo();
        List<XmlDom> entries = rss.tags("item");
        for (XmlDom entry: entries) {
            try {
                ImageNewInfo item = new ImageNewInfo();
                item.setIdImage(entry.text("Id").trim());
                item.setIdAlbum(entry.text("IdAlbum").trim());
                item.setNameImage(entry.text("Name").trim());
                item.setUrlImage(entry.text("URLImage").trim());
                // Each readable item replaces the previous one: with items A, B and C where C
                // throws, B is returned.
                imageinfo = item;
            } catch(Exception ex){}
        }
        return imageinfo;
    }
    public List<Album> getListAlbum(XmlDom rss) {
        List<Album> albuminfo = new ArrayList<Album>();

        List<XmlDom> entries = rss.tags("item");
        for (XmlDom entry: entries) {
            try {
                Album item = new Album();
                // Album names come from NameAlbum, not from the Name tag read for images.
                item.setName(entry.text("NameAlbum").trim());
                item.setAlbumImage(entry.text("URLImage").trim());
                item.setIdAlbum(entry.text("IdAlbum").trim());
                albuminfo.add(item);
            } catch(Exception ex){}
        }
        return albuminfo;
    }
    public List<CategoryInfo> getListCategory(XmlDom rss) {
        List<CategoryInfo> categoryinfo = new ArrayList<CategoryInfo>();
        List<XmlDom> entries = rss.tags("item");
        for (XmlDom entry: entries) {
            try {
                CategoryInfo item = new CategoryInfo();
                item.setIdCategory(entry.text("IdCategory").trim());
                item.setNameCategory(entry.text("NameCategory").trim());
                // The tag here is UrlImage, unlike URLImage for images and albums; NumberImage and
                // icNext keep the no-arg constructor's values.
                item.setCategoryImage(entry.text("UrlImage").trim());
                categoryinfo.add(item);
            } catch(Exception ex){}
        }
        return categoryinfo;
    }

}
