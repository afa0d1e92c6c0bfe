/*
 * Plain data holder for one category, with a title, an icon drawable resource id and a category
 * id; each is set and read through accessors, and fields start as null or 0.
 */
package com.telvolin.promocode;

public class Category {
    private String categoryTitle;
    private int icon;
    private String categoryId;

    public Category(){

    }
    public  void setIcon(int icon) {
        this.icon = icon;
    }
    public String getCategoryTitle(){
        return categoryTitle;
    }
    public int getIcon(){
        return icon;
    }
    public String getCategoryId(){
        return categoryId;
    }
    public void setCategoryTitle(String s) {categoryTitle = s;}
    public void setCategoryId(String categoryId) {this.categoryId = categoryId;}
}
