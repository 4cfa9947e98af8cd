// Stand-in for the vendor UI library (com.obvomex.baselibrary): one store of a multi-site app, written from the app's callers.
package com.obvomex.baselibrary.model;

public class AMSMergeAppModel {
    private String clientId, countryIso, secret, countryName, appName, id, siteUrl, imageUrl;
    private boolean selected;
    private int parent, showAppIcon, showAppName, showCountryFlag, showCountryName, showSiteUrl;

    public String getClientId() { return clientId; }
    public void setClientId(String v) { clientId = v; }
    public String getCountryIso() { return countryIso; }
    public void setCountryIso(String v) { countryIso = v; }
    public String getSecret() { return secret; }
    public void setSecret(String v) { secret = v; }
    public String getCountryName() { return countryName; }
    public void setCountryName(String v) { countryName = v; }
    public String getAppName() { return appName; }
    public void setAppName(String v) { appName = v; }
    public String getId() { return id; }
    public void setId(String v) { id = v; }
    public String getSiteUrl() { return siteUrl; }
    public void setSiteUrl(String v) { siteUrl = v; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String v) { imageUrl = v; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean v) { selected = v; }
    public int getParent() { return parent; }
    public void setParent(int v) { parent = v; }
    public int getShowAppIcon() { return showAppIcon; }
    public void setShowAppIcon(int v) { showAppIcon = v; }
    public int getShowAppName() { return showAppName; }
    public void setShowAppName(int v) { showAppName = v; }
    public int getShowCountryFlag() { return showCountryFlag; }
    public void setShowCountryFlag(int v) { showCountryFlag = v; }
    public int getShowCountryName() { return showCountryName; }
    public void setShowCountryName(int v) { showCountryName = v; }
    public int getShowSiteUrl() { return showSiteUrl; }
    public void setShowSiteUrl(int v) { showSiteUrl = v; }
}
