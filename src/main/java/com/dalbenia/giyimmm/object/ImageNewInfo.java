/*
 * Holds one image's id, URL, album id and name as strings; ParseXmlUtil builds these from the item
 * tags Id, URLImage, IdAlbum and Name. It implements Serializable so an instance can go through
 * Java serialization, and every field is a String.
 */
package com.dalbenia.giyimmm.object;

import java.io.Serializable;

public class ImageNewInfo implements Serializable {
    private String IdImage;
    private String UrlImage;
    private String IdAlbum;
    private String NameImage;
    /**
     * Every field starts as an empty string, so the empty object returned by getImage when nothing
     * is read has no null fields.
     */
    public ImageNewInfo() {
        IdImage = "";
        UrlImage = "";
        IdAlbum = "";
        NameImage = "";
    }

    public ImageNewInfo(String idNewImage,String urlImage,String idAlbum,String idCategory,String nameimage) {
        IdImage = idNewImage;
        UrlImage = urlImage;
        IdAlbum = idAlbum;
        NameImage = nameimage;
    }

    public String getIdImage() {
        return IdImage;
    }

    public void setIdImage(String idimage) {
        IdImage = idimage;
    }
    public String getIdAlbum() {
        return IdAlbum;
    }

    public void setIdAlbum(String idAlbum) {
        IdAlbum = idAlbum;
    }
    public String getUrlImage() {
        return UrlImage;
    }

    public void setUrlImage(String urlImage) {
        UrlImage = urlImage;
    }
    public String getNameImage() {
        return NameImage;
    }

    public void setNameImage(String nameimg) {
        NameImage = nameimg;
    }
}
