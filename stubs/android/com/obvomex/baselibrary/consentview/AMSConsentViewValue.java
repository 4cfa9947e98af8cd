// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the consent screen shows.
package com.obvomex.baselibrary.consentview;

public class AMSConsentViewValue {
    private String background;
    public String getBackground() { return background; }
    public void setBackground(String v) { background = v; }
    private String alignment;
    public String getAlignment() { return alignment; }
    public void setAlignment(String v) { alignment = v; }
    private String consentHeading;
    public String getConsentHeading() { return consentHeading; }
    public void setConsentHeading(String v) { consentHeading = v; }
    private String consentDescription;
    public String getConsentDescription() { return consentDescription; }
    public void setConsentDescription(String v) { consentDescription = v; }
    private String acceptButtonText = "";
    public String getAcceptButtonText() { return acceptButtonText; }
    public void setAcceptButtonText(String v) { acceptButtonText = v; }
    private String closeButtonText;
    public String getCloseButtonText() { return closeButtonText; }
    public void setCloseButtonText(String v) { closeButtonText = v; }
    private String primaryTextColor;
    public String getPrimaryTextColor() { return primaryTextColor; }
    public void setPrimaryTextColor(String v) { primaryTextColor = v; }
    private float primaryTextColorAlpha = 1f;
    public float getPrimaryTextColorAlpha() { return primaryTextColorAlpha; }
    public void setPrimaryTextColorAlpha(float v) { primaryTextColorAlpha = v; }
    private String secondaryTextColor;
    public String getSecondaryTextColor() { return secondaryTextColor; }
    public void setSecondaryTextColor(String v) { secondaryTextColor = v; }
    private float secondaryTextColorAlpha = 1f;
    public float getSecondaryTextColorAlpha() { return secondaryTextColorAlpha; }
    public void setSecondaryTextColorAlpha(float v) { secondaryTextColorAlpha = v; }
    private String buttonBackgroundColor;
    public String getButtonBackgroundColor() { return buttonBackgroundColor; }
    public void setButtonBackgroundColor(String v) { buttonBackgroundColor = v; }
    private float buttonBackgroundColorAlpha = 1f;
    public float getButtonBackgroundColorAlpha() { return buttonBackgroundColorAlpha; }
    public void setButtonBackgroundColorAlpha(float v) { buttonBackgroundColorAlpha = v; }
    private String buttonTextColor;
    public String getButtonTextColor() { return buttonTextColor; }
    public void setButtonTextColor(String v) { buttonTextColor = v; }
    private float buttonTextColorAlpha = 1f;
    public float getButtonTextColorAlpha() { return buttonTextColorAlpha; }
    public void setButtonTextColorAlpha(float v) { buttonTextColorAlpha = v; }
    private boolean showDismissButton;
    public boolean isShowDismissButton() { return showDismissButton; }
    public boolean getShowDismissButton() { return showDismissButton; }
    public void setShowDismissButton(boolean v) { showDismissButton = v; }
}
