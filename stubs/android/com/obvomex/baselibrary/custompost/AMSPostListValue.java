// Stand-in for the vendor UI library (com.obvomex.baselibrary): one post or product of a list (bean: Kotlin callers use both property and setter forms;
// showOutOfStock and showDiscountPercentage are the 0/1 flags the app hands over).
package com.obvomex.baselibrary.custompost;

import java.util.ArrayList;
import java.util.List;
import com.obvomex.baselibrary.posts.AMSFilterModel;

public class AMSPostListValue implements java.io.Serializable {
    private String itemId;
    public String getItemId() { return itemId; }
    public void setItemId(String v) { itemId = v; }
    private String itemTitle;
    public String getItemTitle() { return itemTitle; }
    public void setItemTitle(String v) { itemTitle = v; }
    private String itemDesc;
    public String getItemDesc() { return itemDesc; }
    public void setItemDesc(String v) { itemDesc = v; }
    private String itemImageUrl;
    public String getItemImageUrl() { return itemImageUrl; }
    public void setItemImageUrl(String v) { itemImageUrl = v; }
    private String itemDate;
    public String getItemDate() { return itemDate; }
    public void setItemDate(String v) { itemDate = v; }
    private String webLink;
    public String getWebLink() { return webLink; }
    public void setWebLink(String v) { webLink = v; }
    private String content;
    public String getContent() { return content; }
    public void setContent(String v) { content = v; }
    private String contentForDetailsPage;
    public String getContentForDetailsPage() { return contentForDetailsPage; }
    public void setContentForDetailsPage(String v) { contentForDetailsPage = v; }
    private String dateString;
    public String getDateString() { return dateString; }
    public void setDateString(String v) { dateString = v; }
    private String authorName;
    public String getAuthorName() { return authorName; }
    public void setAuthorName(String v) { authorName = v; }
    private String type;
    public String getType() { return type; }
    public void setType(String v) { type = v; }
    private String currencySymbol;
    public String getCurrencySymbol() { return currencySymbol; }
    public void setCurrencySymbol(String v) { currencySymbol = v; }
    private String price;
    public String getPrice() { return price; }
    public void setPrice(String v) { price = v; }
    private String salePrice;
    public String getSalePrice() { return salePrice; }
    public void setSalePrice(String v) { salePrice = v; }
    private String priceNum;
    public String getPriceNum() { return priceNum; }
    public void setPriceNum(String v) { priceNum = v; }
    private String salePriceNum;
    public String getSalePriceNum() { return salePriceNum; }
    public void setSalePriceNum(String v) { salePriceNum = v; }
    private String stockString;
    public String getStockString() { return stockString; }
    public void setStockString(String v) { stockString = v; }
    private Boolean stockStatus;
    public Boolean getStockStatus() { return stockStatus; }
    public void setStockStatus(Boolean v) { stockStatus = v; }
    private String discountPercentage;
    public String getDiscountPercentage() { return discountPercentage; }
    public void setDiscountPercentage(String v) { discountPercentage = v; }
    private String discountBadgeColor;
    public String getDiscountBadgeColor() { return discountBadgeColor; }
    public void setDiscountBadgeColor(String v) { discountBadgeColor = v; }
    private String discountTextColor;
    public String getDiscountTextColor() { return discountTextColor; }
    public void setDiscountTextColor(String v) { discountTextColor = v; }
    private String imageShape;
    public String getImageShape() { return imageShape; }
    public void setImageShape(String v) { imageShape = v; }
    private String imageRatio;
    public String getImageRatio() { return imageRatio; }
    public void setImageRatio(String v) { imageRatio = v; }
    private String reviews;
    public String getReviews() { return reviews; }
    public void setReviews(String v) { reviews = v; }
    private List<?> variations;
    public List<?> getVariations() { return variations; }
    public void setVariations(List<?> v) { variations = v; }
    private int stockQuantity;
    public int getStockQuantity() { return stockQuantity; }
    public void setStockQuantity(int v) { stockQuantity = v; }
    private int stockValue;
    public int getStockValue() { return stockValue; }
    public void setStockValue(int v) { stockValue = v; }
    private int cartQuantity;
    public int getCartQuantity() { return cartQuantity; }
    public void setCartQuantity(int v) { cartQuantity = v; }
    private Integer ratingCount;
    public Integer getRatingCount() { return ratingCount; }
    public void setRatingCount(Integer v) { ratingCount = v; }
    private Boolean featured;
    public Boolean isFeatured() { return featured; }
    public Boolean getFeatured() { return featured; }
    public void setFeatured(Boolean v) { featured = v; }
    private boolean enableAddToCart;
    public boolean isEnableAddToCart() { return enableAddToCart; }
    public boolean getEnableAddToCart() { return enableAddToCart; }
    public void setEnableAddToCart(boolean v) { enableAddToCart = v; }
    private Boolean onSale;
    public Boolean isOnSale() { return onSale; }
    public Boolean getOnSale() { return onSale; }
    public void setOnSale(Boolean v) { onSale = v; }
    private boolean wishListed;
    public boolean isWishListed() { return wishListed; }
    public boolean getWishListed() { return wishListed; }
    public void setWishListed(boolean v) { wishListed = v; }
    private boolean inWishlist;
    public boolean isInWishlist() { return inWishlist; }
    public boolean getInWishlist() { return inWishlist; }
    public void setInWishlist(boolean v) { inWishlist = v; }
    private boolean renderAsWebView;
    public boolean isRenderAsWebView() { return renderAsWebView; }
    public boolean getRenderAsWebView() { return renderAsWebView; }
    public void setRenderAsWebView(boolean v) { renderAsWebView = v; }
    private boolean showWishList;
    public boolean isShowWishList() { return showWishList; }
    public boolean getShowWishList() { return showWishList; }
    public void setShowWishList(boolean v) { showWishList = v; }
    private boolean enableDiscount;
    public boolean isEnableDiscount() { return enableDiscount; }
    public boolean getEnableDiscount() { return enableDiscount; }
    public void setEnableDiscount(boolean v) { enableDiscount = v; }
    private int showOutOfStock;
    public int isShowOutOfStock() { return showOutOfStock; }
    public int getShowOutOfStock() { return showOutOfStock; }
    public void setShowOutOfStock(int v) { showOutOfStock = v; }
    private int showDiscountPercentage;
    public int isShowDiscountPercentage() { return showDiscountPercentage; }
    public int getShowDiscountPercentage() { return showDiscountPercentage; }
    public void setShowDiscountPercentage(int v) { showDiscountPercentage = v; }
    private boolean enableRating;
    public boolean isEnableRating() { return enableRating; }
    public boolean getEnableRating() { return enableRating; }
    public void setEnableRating(boolean v) { enableRating = v; }
    private boolean enableReviews;
    public boolean isEnableReviews() { return enableReviews; }
    public boolean getEnableReviews() { return enableReviews; }
    public void setEnableReviews(boolean v) { enableReviews = v; }
    private boolean showCenterCropImages;
    public boolean isShowCenterCropImages() { return showCenterCropImages; }
    public boolean getShowCenterCropImages() { return showCenterCropImages; }
    public void setShowCenterCropImages(boolean v) { showCenterCropImages = v; }
    private boolean addedToCart;
    public boolean isAddedToCart() { return addedToCart; }
    public boolean getAddedToCart() { return addedToCart; }
    public void setAddedToCart(boolean v) { addedToCart = v; }
    private boolean showBookMark;
    public boolean isShowBookMark() { return showBookMark; }
    public boolean getShowBookMark() { return showBookMark; }
    public void setShowBookMark(boolean v) { showBookMark = v; }
    private boolean bookMarkStatus;
    public boolean isBookMarkStatus() { return bookMarkStatus; }
    public boolean getBookMarkStatus() { return bookMarkStatus; }
    public void setBookMarkStatus(boolean v) { bookMarkStatus = v; }
    private boolean showDate;
    public boolean isShowDate() { return showDate; }
    public boolean getShowDate() { return showDate; }
    public void setShowDate(boolean v) { showDate = v; }
    private boolean showAuthor;
    public boolean isShowAuthor() { return showAuthor; }
    public boolean getShowAuthor() { return showAuthor; }
    public void setShowAuthor(boolean v) { showAuthor = v; }
    private boolean showAuthorImage;
    public boolean isShowAuthorImage() { return showAuthorImage; }
    public boolean getShowAuthorImage() { return showAuthorImage; }
    public void setShowAuthorImage(boolean v) { showAuthorImage = v; }
    private boolean showExcerpt;
    public boolean isShowExcerpt() { return showExcerpt; }
    public boolean getShowExcerpt() { return showExcerpt; }
    public void setShowExcerpt(boolean v) { showExcerpt = v; }
    private boolean centerCrop;
    public boolean isCenterCrop() { return centerCrop; }
    public boolean getCenterCrop() { return centerCrop; }
    public void setCenterCrop(boolean v) { centerCrop = v; }
    private ArrayList<String> images = new ArrayList<>();
    public ArrayList<String> getImages() { return images; }
    public void setImages(ArrayList<String> v) { images = v; }
    private ArrayList<AMSFilterModel> tagsList;
    public ArrayList<AMSFilterModel> getTagsList() { return tagsList; }
    public void setTagsList(ArrayList<AMSFilterModel> v) { tagsList = v; }
    private ArrayList<AMSFilterModel> categoriesList;
    public ArrayList<AMSFilterModel> getCategoriesList() { return categoriesList; }
    public void setCategoriesList(ArrayList<AMSFilterModel> v) { categoriesList = v; }
}
