// Stand-in for the vendor UI library (com.obvomex.baselibrary): one side-menu entry, written from the app's callers.
package com.obvomex.baselibrary.model;

import java.util.ArrayList;

public class AMSSideMenuItem {
    private String itemName, itemPosition, itemType, itemUrl, postType, itemObject, itemObjectId, itemImageUrl,
            individual_id, slug, restBase, itemTitle, tree, itemValue, type;
    private int itemStatus;
    private boolean customPro, flatIcon, blackIcon;
    private ArrayList<AMSSideMenuItem> sideMenuSubItemList;

    public String getItemName() { return itemName; }
    public void setItemName(String v) { itemName = v; }
    public String getItemPosition() { return itemPosition; }
    public void setItemPosition(String v) { itemPosition = v; }
    public int getItemStatus() { return itemStatus; }
    public void setItemStatus(int v) { itemStatus = v; }
    public String getItemType() { return itemType; }
    public void setItemType(String v) { itemType = v; }
    public String getItemUrl() { return itemUrl; }
    public void setItemUrl(String v) { itemUrl = v; }
    public String getPostType() { return postType; }
    public void setPostType(String v) { postType = v; }
    public ArrayList<AMSSideMenuItem> getSideMenuSubItemList() { return sideMenuSubItemList; }
    public void setSideMenuSubItemList(ArrayList<AMSSideMenuItem> v) { sideMenuSubItemList = v; }
    public String getItemObject() { return itemObject; }
    public void setItemObject(String v) { itemObject = v; }
    public String getItemObjectId() { return itemObjectId; }
    public void setItemObjectId(String v) { itemObjectId = v; }
    public boolean getCustomPro() { return customPro; }
    public boolean isCustomPro() { return customPro; }
    public void setCustomPro(boolean v) { customPro = v; }
    public String getItemImageUrl() { return itemImageUrl; }
    public void setItemImageUrl(String v) { itemImageUrl = v; }
    public String getIndividual_id() { return individual_id; }
    public void setIndividual_id(String v) { individual_id = v; }
    public String getSlug() { return slug; }
    public void setSlug(String v) { slug = v; }
    public String getRestBase() { return restBase; }
    public void setRestBase(String v) { restBase = v; }
    public String getItemTitle() { return itemTitle; }
    public void setItemTitle(String v) { itemTitle = v; }
    public boolean getFlatIcon() { return flatIcon; }
    public void setFlatIcon(boolean v) { flatIcon = v; }
    public boolean getBlackIcon() { return blackIcon; }
    public void setBlackIcon(boolean v) { blackIcon = v; }
    public String getTree() { return tree; }
    public void setTree(String v) { tree = v; }
    public String getItemValue() { return itemValue; }
    public void setItemValue(String v) { itemValue = v; }
    public String getType() { return type; }
}
