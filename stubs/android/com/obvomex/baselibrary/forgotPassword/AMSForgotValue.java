// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the forgot-password screen shows.
package com.obvomex.baselibrary.forgotPassword;

import com.obvomex.baselibrary.model.AMSColorItem;
import com.obvomex.baselibrary.model.AMSColorModel;
import com.obvomex.baselibrary.utils.AMSViewUtils;

public class AMSForgotValue {
    private String emailHint;
    public String getEmailHint() { return emailHint; }
    public void setEmailHint(String v) { emailHint = v; }
    private String emailText;
    public String getEmailText() { return emailText; }
    public void setEmailText(String v) { emailText = v; }
    private String labelText;
    public String getLabelText() { return labelText; }
    public void setLabelText(String v) { labelText = v; }
    private String messageText;
    public String getMessageText() { return messageText; }
    public void setMessageText(String v) { messageText = v; }
    private String continueBtnText;
    public String getContinueBtnText() { return continueBtnText; }
    public void setContinueBtnText(String v) { continueBtnText = v; }
    private String emptyEmailErrorString;
    public String getEmptyEmailErrorString() { return emptyEmailErrorString; }
    public void setEmptyEmailErrorString(String v) { emptyEmailErrorString = v; }
    private String invalidEmailErrorString;
    public String getInvalidEmailErrorString() { return invalidEmailErrorString; }
    public void setInvalidEmailErrorString(String v) { invalidEmailErrorString = v; }
    private String backgroundImage;
    public String getBackgroundImage() { return backgroundImage; }
    public void setBackgroundImage(String v) { backgroundImage = v; }
    private String position;
    public String getPosition() { return position; }
    public void setPosition(String v) { position = v; }
    private boolean continueBtnTextCaps;
    public boolean isContinueBtnTextCaps() { return continueBtnTextCaps; }
    public boolean getContinueBtnTextCaps() { return continueBtnTextCaps; }
    public void setContinueBtnTextCaps(boolean v) { continueBtnTextCaps = v; }
    private boolean oldTheme;
    public boolean isOldTheme() { return oldTheme; }
    public boolean getOldTheme() { return oldTheme; }
    public void setOldTheme(boolean v) { oldTheme = v; }
    private AMSViewUtils.LoginLayoutPosition layoutPosition;
    public AMSViewUtils.LoginLayoutPosition getLayoutPosition() { return layoutPosition; }
    public void setLayoutPosition(AMSViewUtils.LoginLayoutPosition v) { layoutPosition = v; }
    private AMSColorModel buttonColorObject;
    public AMSColorModel getButtonColorObject() { return buttonColorObject; }
    public void setButtonColorObject(AMSColorModel v) { buttonColorObject = v; }
    private AMSColorItem buttonTextColorObject;
    public AMSColorItem getButtonTextColorObject() { return buttonTextColorObject; }
    public void setButtonTextColorObject(AMSColorItem v) { buttonTextColorObject = v; }
    private AMSColorItem crossBackGroundColorObject;
    public AMSColorItem getCrossBackGroundColorObject() { return crossBackGroundColorObject; }
    public void setCrossBackGroundColorObject(AMSColorItem v) { crossBackGroundColorObject = v; }
    private AMSColorItem secondaryTextColorObject;
    public AMSColorItem getSecondaryTextColorObject() { return secondaryTextColorObject; }
    public void setSecondaryTextColorObject(AMSColorItem v) { secondaryTextColorObject = v; }
    private AMSColorItem primaryTextColorObject;
    public AMSColorItem getPrimaryTextColorObject() { return primaryTextColorObject; }
    public void setPrimaryTextColorObject(AMSColorItem v) { primaryTextColorObject = v; }
    private AMSColorItem opacityColorObject;
    public AMSColorItem getOpacityColorObject() { return opacityColorObject; }
    public void setOpacityColorObject(AMSColorItem v) { opacityColorObject = v; }
    private AMSColorItem textColorObject;
    public AMSColorItem getTextColorObject() { return textColorObject; }
    public void setTextColorObject(AMSColorItem v) { textColorObject = v; }
    private AMSColorItem secondaryColorObject;
    public AMSColorItem getSecondaryColorObject() { return secondaryColorObject; }
    public void setSecondaryColorObject(AMSColorItem v) { secondaryColorObject = v; }
    private AMSColorItem primaryColorObject;
    public AMSColorItem getPrimaryColorObject() { return primaryColorObject; }
    public void setPrimaryColorObject(AMSColorItem v) { primaryColorObject = v; }
}
