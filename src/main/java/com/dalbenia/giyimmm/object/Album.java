/*
 * Holds one album's name, image address and id as strings; getListAlbum in ParseXmlUtil fills
 * these from an item's NameAlbum, URLImage and IdAlbum tags.
 */
package com.dalbenia.giyimmm.object;

public class Album {

    private String Name;
    private String AlbumImage;
    /**
     * This field is public, so it can change without going through setIcNext.
     */
    public String icNext;
    private String IdAlbum;
    /**
     * Every field starts as an empty string rather than null, so getters return "" until a setter
     * runs.
     */
    public Album() {
        Name = "";
        AlbumImage = "";
        icNext = "";
        IdAlbum = "";
    }

    public Album(String name,String album,String icnext,String idalbum,String number) {
        Name = name;
        AlbumImage = album;
        icNext = icnext;
        IdAlbum = idalbum;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAlbumImage() {
        return AlbumImage;
    }

    public void setAlbumImage(String albumimg) {
        AlbumImage = albumimg;
    }

    public String getIcNext() {
        return icNext;
    }

    public void setIcNext(String icnext) {
        icNext = icnext;
    }

    public String getIdAlbum() {
        return IdAlbum;
    }

    public void setIdAlbum(String idAlbum) {
        IdAlbum = idAlbum;
    }
}
