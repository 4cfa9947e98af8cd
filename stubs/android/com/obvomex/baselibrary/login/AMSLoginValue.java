// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the login screen shows (texts, switches, colours, images).
package com.obvomex.baselibrary.login;

import android.graphics.Bitmap;
import com.obvomex.baselibrary.model.AMSColorItem;
import com.obvomex.baselibrary.model.AMSColorModel;
import com.obvomex.baselibrary.utils.AMSViewUtils;

public class AMSLoginValue {
    private Bitmap backgroundBitmap;
    public Bitmap getBackgroundBitmap() { return backgroundBitmap; }
    public void setBackgroundBitmap(Bitmap v) { backgroundBitmap = v; }
    private String backgroundImage;
    public String getBackgroundImage() { return backgroundImage; }
    public void setBackgroundImage(String v) { backgroundImage = v; }
    private String appLogoImage;
    public String getAppLogoImage() { return appLogoImage; }
    public void setAppLogoImage(String v) { appLogoImage = v; }
    private String andText;
    public String getAndText() { return andText; }
    public void setAndText(String v) { andText = v; }
    private String continueButtonText;
    public String getContinueButtonText() { return continueButtonText; }
    public void setContinueButtonText(String v) { continueButtonText = v; }
    private String emailHint;
    public String getEmailHint() { return emailHint; }
    public void setEmailHint(String v) { emailHint = v; }
    private String forgotPasswordString;
    public String getForgotPasswordString() { return forgotPasswordString; }
    public void setForgotPasswordString(String v) { forgotPasswordString = v; }
    private String newPasswordHint;
    public String getNewPasswordHint() { return newPasswordHint; }
    public void setNewPasswordHint(String v) { newPasswordHint = v; }
    private String passwordHint;
    public String getPasswordHint() { return passwordHint; }
    public void setPasswordHint(String v) { passwordHint = v; }
    private String privacyPolicyText;
    public String getPrivacyPolicyText() { return privacyPolicyText; }
    public void setPrivacyPolicyText(String v) { privacyPolicyText = v; }
    private String termsAndConditionsText;
    public String getTermsAndConditionsText() { return termsAndConditionsText; }
    public void setTermsAndConditionsText(String v) { termsAndConditionsText = v; }
    private String tncFullText;
    public String getTncFullText() { return tncFullText; }
    public void setTncFullText(String v) { tncFullText = v; }
    private String welcomeText;
    public String getWelcomeText() { return welcomeText; }
    public void setWelcomeText(String v) { welcomeText = v; }
    private String textFontSize;
    public String getTextFontSize() { return textFontSize; }
    public void setTextFontSize(String v) { textFontSize = v; }
    private String textFontStyle;
    public String getTextFontStyle() { return textFontStyle; }
    public void setTextFontStyle(String v) { textFontStyle = v; }
    private String emptyEmailErrorString;
    public String getEmptyEmailErrorString() { return emptyEmailErrorString; }
    public void setEmptyEmailErrorString(String v) { emptyEmailErrorString = v; }
    private String invalidEmailErrorString;
    public String getInvalidEmailErrorString() { return invalidEmailErrorString; }
    public void setInvalidEmailErrorString(String v) { invalidEmailErrorString = v; }
    private String emptyPasswordErrorString;
    public String getEmptyPasswordErrorString() { return emptyPasswordErrorString; }
    public void setEmptyPasswordErrorString(String v) { emptyPasswordErrorString = v; }
    private boolean OTPEnabled;
    public boolean isOTPEnabled() { return OTPEnabled; }
    public boolean getOTPEnabled() { return OTPEnabled; }
    public void setOTPEnabled(boolean v) { OTPEnabled = v; }
    private boolean facebookLoginEnabled;
    public boolean isFacebookLoginEnabled() { return facebookLoginEnabled; }
    public boolean getFacebookLoginEnabled() { return facebookLoginEnabled; }
    public void setFacebookLoginEnabled(boolean v) { facebookLoginEnabled = v; }
    private boolean googleLoginEnabled;
    public boolean isGoogleLoginEnabled() { return googleLoginEnabled; }
    public boolean getGoogleLoginEnabled() { return googleLoginEnabled; }
    public void setGoogleLoginEnabled(boolean v) { googleLoginEnabled = v; }
    private boolean showEmailGroup;
    public boolean isShowEmailGroup() { return showEmailGroup; }
    public boolean getShowEmailGroup() { return showEmailGroup; }
    public void setShowEmailGroup(boolean v) { showEmailGroup = v; }
    private boolean showOrGroup;
    public boolean isShowOrGroup() { return showOrGroup; }
    public boolean getShowOrGroup() { return showOrGroup; }
    public void setShowOrGroup(boolean v) { showOrGroup = v; }
    private boolean showSocialIcon;
    public boolean isShowSocialIcon() { return showSocialIcon; }
    public boolean getShowSocialIcon() { return showSocialIcon; }
    public void setShowSocialIcon(boolean v) { showSocialIcon = v; }
    private boolean oldTheme;
    public boolean isOldTheme() { return oldTheme; }
    public boolean getOldTheme() { return oldTheme; }
    public void setOldTheme(boolean v) { oldTheme = v; }
    private boolean tncEnabled;
    public boolean isTncEnabled() { return tncEnabled; }
    public boolean getTncEnabled() { return tncEnabled; }
    public void setTncEnabled(boolean v) { tncEnabled = v; }
    private boolean showCancelButton;
    public boolean isShowCancelButton() { return showCancelButton; }
    public boolean getShowCancelButton() { return showCancelButton; }
    public void setShowCancelButton(boolean v) { showCancelButton = v; }
    private boolean stackStatus;
    public boolean isStackStatus() { return stackStatus; }
    public boolean getStackStatus() { return stackStatus; }
    public void setStackStatus(boolean v) { stackStatus = v; }
    private AMSViewUtils.LoginLayoutPosition layoutPosition;
    public AMSViewUtils.LoginLayoutPosition getLayoutPosition() { return layoutPosition; }
    public void setLayoutPosition(AMSViewUtils.LoginLayoutPosition v) { layoutPosition = v; }
    private AMSViewUtils.SocialLoginIconType socialIconShape;
    public AMSViewUtils.SocialLoginIconType getSocialIconShape() { return socialIconShape; }
    public void setSocialIconShape(AMSViewUtils.SocialLoginIconType v) { socialIconShape = v; }
    private AMSColorModel buttonColorObject;
    public AMSColorModel getButtonColorObject() { return buttonColorObject; }
    public void setButtonColorObject(AMSColorModel v) { buttonColorObject = v; }
    private AMSColorItem buttonTextColorObject;
    public AMSColorItem getButtonTextColorObject() { return buttonTextColorObject; }
    public void setButtonTextColorObject(AMSColorItem v) { buttonTextColorObject = v; }
    private AMSColorItem opacityColorObject;
    public AMSColorItem getOpacityColorObject() { return opacityColorObject; }
    public void setOpacityColorObject(AMSColorItem v) { opacityColorObject = v; }
    private AMSColorItem primaryColorObject;
    public AMSColorItem getPrimaryColorObject() { return primaryColorObject; }
    public void setPrimaryColorObject(AMSColorItem v) { primaryColorObject = v; }
    private AMSColorItem primaryTextColorObject;
    public AMSColorItem getPrimaryTextColorObject() { return primaryTextColorObject; }
    public void setPrimaryTextColorObject(AMSColorItem v) { primaryTextColorObject = v; }
    private AMSColorItem secondaryColorObject;
    public AMSColorItem getSecondaryColorObject() { return secondaryColorObject; }
    public void setSecondaryColorObject(AMSColorItem v) { secondaryColorObject = v; }
    private AMSColorItem secondaryTextColorObject;
    public AMSColorItem getSecondaryTextColorObject() { return secondaryTextColorObject; }
    public void setSecondaryTextColorObject(AMSColorItem v) { secondaryTextColorObject = v; }
    private AMSColorItem textColorObject;
    public AMSColorItem getTextColorObject() { return textColorObject; }
    public void setTextColorObject(AMSColorItem v) { textColorObject = v; }
}
