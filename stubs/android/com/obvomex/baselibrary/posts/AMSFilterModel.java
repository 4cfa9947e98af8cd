// Stand-in for the vendor UI library (com.obvomex.baselibrary): one filter group (with its options in itemList) or one option; size = options chosen in a group.
package com.obvomex.baselibrary.posts;

import java.util.ArrayList;

public class AMSFilterModel {
    private String itemId;
    public String getItemId() { return itemId; }
    public void setItemId(String v) { itemId = v; }
    private String itemName;
    public String getItemName() { return itemName; }
    public void setItemName(String v) { itemName = v; }
    private ArrayList<AMSFilterModel> itemList;
    public ArrayList<AMSFilterModel> getItemList() { return itemList; }
    public void setItemList(ArrayList<AMSFilterModel> v) { itemList = v; }
    private boolean selected;
    public boolean isSelected() { return selected; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean v) { selected = v; }
    private int size;
    public int getSize() { return size; }
    public void setSize(int v) { size = v; }
}
