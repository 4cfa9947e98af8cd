// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the settings screen shows and which rows it offers.
package com.obvomex.baselibrary.settings;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public class AMSSettingsValue {
    private boolean notificationsEnabled;
    public boolean isNotificationsEnabled() { return notificationsEnabled; }
    public boolean getNotificationsEnabled() { return notificationsEnabled; }
    public void setNotificationsEnabled(boolean v) { notificationsEnabled = v; }
    private boolean notificationsToggleChecked;
    public boolean isNotificationsToggleChecked() { return notificationsToggleChecked; }
    public boolean getNotificationsToggleChecked() { return notificationsToggleChecked; }
    public void setNotificationsToggleChecked(boolean v) { notificationsToggleChecked = v; }
    private boolean languageEnabled;
    public boolean isLanguageEnabled() { return languageEnabled; }
    public boolean getLanguageEnabled() { return languageEnabled; }
    public void setLanguageEnabled(boolean v) { languageEnabled = v; }
    private boolean chatEnabled;
    public boolean isChatEnabled() { return chatEnabled; }
    public boolean getChatEnabled() { return chatEnabled; }
    public void setChatEnabled(boolean v) { chatEnabled = v; }
    private boolean tncEnabled;
    public boolean isTncEnabled() { return tncEnabled; }
    public boolean getTncEnabled() { return tncEnabled; }
    public void setTncEnabled(boolean v) { tncEnabled = v; }
    private boolean offlineModeEnabled;
    public boolean isOfflineModeEnabled() { return offlineModeEnabled; }
    public boolean getOfflineModeEnabled() { return offlineModeEnabled; }
    public void setOfflineModeEnabled(boolean v) { offlineModeEnabled = v; }
    private boolean offlineModeToggleChecked;
    public boolean isOfflineModeToggleChecked() { return offlineModeToggleChecked; }
    public boolean getOfflineModeToggleChecked() { return offlineModeToggleChecked; }
    public void setOfflineModeToggleChecked(boolean v) { offlineModeToggleChecked = v; }
    private boolean multisiteEnabled;
    public boolean isMultisiteEnabled() { return multisiteEnabled; }
    public boolean getMultisiteEnabled() { return multisiteEnabled; }
    public void setMultisiteEnabled(boolean v) { multisiteEnabled = v; }
    private boolean showCurrency;
    public boolean isShowCurrency() { return showCurrency; }
    public boolean getShowCurrency() { return showCurrency; }
    public void setShowCurrency(boolean v) { showCurrency = v; }
    private boolean appearanceEnabled;
    public boolean isAppearanceEnabled() { return appearanceEnabled; }
    public boolean getAppearanceEnabled() { return appearanceEnabled; }
    public void setAppearanceEnabled(boolean v) { appearanceEnabled = v; }
    private boolean restorePurchaseEnabled;
    public boolean isRestorePurchaseEnabled() { return restorePurchaseEnabled; }
    public boolean getRestorePurchaseEnabled() { return restorePurchaseEnabled; }
    public void setRestorePurchaseEnabled(boolean v) { restorePurchaseEnabled = v; }
    private boolean myOrdersEnabled;
    public boolean isMyOrdersEnabled() { return myOrdersEnabled; }
    public boolean getMyOrdersEnabled() { return myOrdersEnabled; }
    public void setMyOrdersEnabled(boolean v) { myOrdersEnabled = v; }
    private AMSTitleBar.LeftButtonType titleBarLeftButton = AMSTitleBar.LeftButtonType.NONE;
    public AMSTitleBar.LeftButtonType getTitleBarLeftButton() { return titleBarLeftButton; }
    public void setTitleBarLeftButton(AMSTitleBar.LeftButtonType v) { titleBarLeftButton = v; }
    private String titleHeading;
    public String getTitleHeading() { return titleHeading; }
    public void setTitleHeading(String v) { titleHeading = v; }
    private String version;
    public String getVersion() { return version; }
    public void setVersion(String v) { version = v; }
    private String chatLabel;
    public String getChatLabel() { return chatLabel; }
    public void setChatLabel(String v) { chatLabel = v; }
    private String languageText;
    public String getLanguageText() { return languageText; }
    public void setLanguageText(String v) { languageText = v; }
    private String mergeAppLabel;
    public String getMergeAppLabel() { return mergeAppLabel; }
    public void setMergeAppLabel(String v) { mergeAppLabel = v; }
    private String mergeAppName;
    public String getMergeAppName() { return mergeAppName; }
    public void setMergeAppName(String v) { mergeAppName = v; }
    private String currencyValue;
    public String getCurrencyValue() { return currencyValue; }
    public void setCurrencyValue(String v) { currencyValue = v; }
    private String offlineModeLabel;
    public String getOfflineModeLabel() { return offlineModeLabel; }
    public void setOfflineModeLabel(String v) { offlineModeLabel = v; }
    private String pushNotificationsLabel;
    public String getPushNotificationsLabel() { return pushNotificationsLabel; }
    public void setPushNotificationsLabel(String v) { pushNotificationsLabel = v; }
    private String notificationsLabel;
    public String getNotificationsLabel() { return notificationsLabel; }
    public void setNotificationsLabel(String v) { notificationsLabel = v; }
    private String currencyLabel;
    public String getCurrencyLabel() { return currencyLabel; }
    public void setCurrencyLabel(String v) { currencyLabel = v; }
    private String languageLabel;
    public String getLanguageLabel() { return languageLabel; }
    public void setLanguageLabel(String v) { languageLabel = v; }
    private String tncLabel;
    public String getTncLabel() { return tncLabel; }
    public void setTncLabel(String v) { tncLabel = v; }
    private String myOrdersLabel;
    public String getMyOrdersLabel() { return myOrdersLabel; }
    public void setMyOrdersLabel(String v) { myOrdersLabel = v; }
    private AMSSettingsListener settingsListener;
    public AMSSettingsListener getSettingsListener() { return settingsListener; }
    public void setSettingsListener(AMSSettingsListener v) { settingsListener = v; }
}
