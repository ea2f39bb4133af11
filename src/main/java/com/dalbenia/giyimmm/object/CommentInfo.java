/*
 * Holds a comment's name, text content, image and creation date as plain strings; nothing here
 * parses the date or checks any value.
 */
package com.dalbenia.giyimmm.object;

public class CommentInfo {
    private String NameComment;
    private String Content;
    private String CommentImage;
    private String CreateDate;
    /**
     * Every field starts as an empty string, so no getter returns null before a setter runs.
     */
    public CommentInfo() {
        NameComment = "";
        Content = "";
        CommentImage = "";
        CreateDate = "";
    }
    /**
     * The argument order puts the date before the image, unlike the field order.
     */
    public CommentInfo(String name,String cmt,String cdate,String cimage) {
        NameComment = name;
        Content = cmt;
        CreateDate = cdate;
        CommentImage = cimage;
    }
    public String getNameComment() {
        return NameComment;
    }

    public void setNameComment(String namecmt) {
        NameComment = namecmt;
    }
    public String getContent() {
        return Content;
    }

    public void setContent(String commt) {
        Content = commt;
    }
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String datecreate) {
        CreateDate = datecreate;
    }
    public String getCommentImage() {
        return CommentImage;
    }

    public void setCommentImage(String cmtimg) {
        CommentImage = cmtimg;
    }

}
