/*
 * Holds one category's id, name, image address, image count and icNext value as strings.
 * getListCategory in ParseXmlUtil fills only the id, name and image, from an item's IdCategory,
 * NameCategory and UrlImage tags.
 */
package com.dalbenia.giyimmm.object;

public class CategoryInfo {
    private String NameCategory;
    private String CategoryImage;
    private String icNext;
    private String IdCategory;
    private String NumberImage;
    /**
     * NumberImage is not set here and stays null, so getNumberImage returns null until
     * setNumberImage is called; the other four fields start as empty strings.
     */
    public CategoryInfo() {
        NameCategory = "";
        CategoryImage = "";
        icNext = "";
        IdCategory = "";
    }

    /**
     * Arguments come in the order name, count, image, icNext, id, which differs from the field
     * order above.
     */
    public CategoryInfo(String name,String num,String category,String icnext,String idcategory) {
        NameCategory = name;
        NumberImage = num;
        CategoryImage = category;
        icNext = icnext;
        IdCategory = idcategory;
    }

    public String getIdCategory() {
        return IdCategory;
    }

    public void setIdCategory(String idcategory) {
        IdCategory = idcategory;
    }
    public String getNameCategory() {
        return NameCategory;
    }

    public void setNameCategory(String namecategory) {
        NameCategory = namecategory;
    }
    public String getNumberImage() {
        return NumberImage;
    }

    public void setNumberImage(String numberimg) {
        NumberImage = numberimg;
    }
    public String getCategoryImage() {
        return CategoryImage;
    }

    public void setCategoryImage(String categoryimg) {
        CategoryImage = categoryimg;
    }
    public String getIcNext() {
        return icNext;
    }

    public void setIcNext(String icnext) {
        icNext = icnext;
    }
}
