// Stand-in for the vendor UI library (com.obvomex.baselibrary): one section of a page or post detail (heading, title, image, HTML body, tags).
package com.obvomex.baselibrary.custompages;

import java.util.ArrayList;
import com.obvomex.baselibrary.posts.AMSFilterModel;

public class AMSCustomPagesValue {
    private CustomPagesType itemType;
    public CustomPagesType getItemType() { return itemType; }
    public void setItemType(CustomPagesType v) { itemType = v; }
    private String textValue;
    public String getTextValue() { return textValue; }
    public void setTextValue(String v) { textValue = v; }
    private String createdDate;
    public String getCreatedDate() { return createdDate; }
    public void setCreatedDate(String v) { createdDate = v; }
    private String author;
    public String getAuthor() { return author; }
    public void setAuthor(String v) { author = v; }
    private String imageLink;
    public String getImageLink() { return imageLink; }
    public void setImageLink(String v) { imageLink = v; }
    private String imageShape;
    public String getImageShape() { return imageShape; }
    public void setImageShape(String v) { imageShape = v; }
    private String aspectRatio;
    public String getAspectRatio() { return aspectRatio; }
    public void setAspectRatio(String v) { aspectRatio = v; }
    private String date;
    public String getDate() { return date; }
    public void setDate(String v) { date = v; }
    private String slug;
    public String getSlug() { return slug; }
    public void setSlug(String v) { slug = v; }
    private String image;
    public String getImage() { return image; }
    public void setImage(String v) { image = v; }
    private boolean centerCrop;
    public boolean isCenterCrop() { return centerCrop; }
    public boolean getCenterCrop() { return centerCrop; }
    public void setCenterCrop(boolean v) { centerCrop = v; }
    private boolean featured;
    public boolean isFeatured() { return featured; }
    public boolean getFeatured() { return featured; }
    public void setFeatured(boolean v) { featured = v; }
    private ArrayList<AMSFilterModel> categoryList;
    public ArrayList<AMSFilterModel> getCategoryList() { return categoryList; }
    public void setCategoryList(ArrayList<AMSFilterModel> v) { categoryList = v; }
    private ArrayList<AMSFilterModel> tagsList;
    public ArrayList<AMSFilterModel> getTagsList() { return tagsList; }
    public void setTagsList(ArrayList<AMSFilterModel> v) { tagsList = v; }
    public enum CustomPagesType { POST_HEADING, TITLE, IMAGE, WEBVIEW, TAG_LIST }
}
