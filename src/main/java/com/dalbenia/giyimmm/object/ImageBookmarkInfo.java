/*
 * Pairs an image id with a bookmark string; both start empty with the no-arg constructor and
 * change only through the other constructor or the setters.
 */
package com.dalbenia.giyimmm.object;

public class ImageBookmarkInfo {
    private String imageBookmark;
    private String IdImage;

    public ImageBookmarkInfo() {
        IdImage = "";
        imageBookmark = "";
    }

    public ImageBookmarkInfo(String id,String imagebookmark) {
        IdImage = id;
        imageBookmark = imagebookmark;
    }

    public String getIdImage() {
        return IdImage;
    }

    public void setIdImage(String idimage) {
        IdImage = idimage;
    }

    public String getImageBookmark() {
        return imageBookmark;
    }

    public void setImageBookmark(String imagebmk) {
        imageBookmark = imagebmk;
    }
}
