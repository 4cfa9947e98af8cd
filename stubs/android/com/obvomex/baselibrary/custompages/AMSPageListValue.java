// Stand-in for the vendor UI library (com.obvomex.baselibrary): one page or category of a list (bean).
package com.obvomex.baselibrary.custompages;

import java.util.ArrayList;

public class AMSPageListValue {
    private String itemTitle;
    public String getItemTitle() { return itemTitle; }
    public void setItemTitle(String v) { itemTitle = v; }
    private String itemId;
    public String getItemId() { return itemId; }
    public void setItemId(String v) { itemId = v; }
    private String parentId;
    public String getParentId() { return parentId; }
    public void setParentId(String v) { parentId = v; }
    private String count;
    public String getCount() { return count; }
    public void setCount(String v) { count = v; }
    private String link;
    public String getLink() { return link; }
    public void setLink(String v) { link = v; }
    private ArrayList<AMSPageListValue> pageSubList;
    public ArrayList<AMSPageListValue> getPageSubList() { return pageSubList; }
    public void setPageSubList(ArrayList<AMSPageListValue> v) { pageSubList = v; }
}
