// Stand-in for the vendor UI library (com.obvomex.baselibrary): the new side menu's lists and style.
package com.obvomex.baselibrary.sidemenu;

import java.util.ArrayList;
import com.obvomex.baselibrary.model.AMSColorItem;
import com.obvomex.baselibrary.model.AMSColorModel;
import com.obvomex.baselibrary.model.AMSSideMenuItem;

public class AMSComposeSideMenuValue {
    private ArrayList<AMSSideMenuItem> primaryList = new ArrayList<>();
    public ArrayList<AMSSideMenuItem> getPrimaryList() { return primaryList; }
    public void setPrimaryList(ArrayList<AMSSideMenuItem> v) { primaryList = v; }
    private ArrayList<AMSSideMenuItem> secondaryList = new ArrayList<>();
    public ArrayList<AMSSideMenuItem> getSecondaryList() { return secondaryList; }
    public void setSecondaryList(ArrayList<AMSSideMenuItem> v) { secondaryList = v; }
    private ArrayList<AMSSocialValue> socialList = new ArrayList<>();
    public ArrayList<AMSSocialValue> getSocialList() { return socialList; }
    public void setSocialList(ArrayList<AMSSocialValue> v) { socialList = v; }
    private AMSColorModel mainBackgroundColor;
    public AMSColorModel getMainBackgroundColor() { return mainBackgroundColor; }
    public void setMainBackgroundColor(AMSColorModel v) { mainBackgroundColor = v; }
    private AMSColorItem mainBorderColor;
    public AMSColorItem getMainBorderColor() { return mainBorderColor; }
    public void setMainBorderColor(AMSColorItem v) { mainBorderColor = v; }
    private AMSColorItem statusTextColor;
    public AMSColorItem getStatusTextColor() { return statusTextColor; }
    public void setStatusTextColor(AMSColorItem v) { statusTextColor = v; }
    private String statusImage;
    public String getStatusImage() { return statusImage; }
    public void setStatusImage(String v) { statusImage = v; }
    private String titleName;
    public String getTitleName() { return titleName; }
    public void setTitleName(String v) { titleName = v; }
    private String menuBarType;
    public String getMenuBarType() { return menuBarType; }
    public void setMenuBarType(String v) { menuBarType = v; }
    private boolean enableProfile;
    public boolean isEnableProfile() { return enableProfile; }
    public boolean getEnableProfile() { return enableProfile; }
    public void setEnableProfile(boolean v) { enableProfile = v; }
    private boolean enableCloseButton;
    public boolean isEnableCloseButton() { return enableCloseButton; }
    public boolean getEnableCloseButton() { return enableCloseButton; }
    public void setEnableCloseButton(boolean v) { enableCloseButton = v; }
    private boolean enableAllAppsButton;
    public boolean isEnableAllAppsButton() { return enableAllAppsButton; }
    public boolean getEnableAllAppsButton() { return enableAllAppsButton; }
    public void setEnableAllAppsButton(boolean v) { enableAllAppsButton = v; }
    private boolean enableSettingsButton;
    public boolean isEnableSettingsButton() { return enableSettingsButton; }
    public boolean getEnableSettingsButton() { return enableSettingsButton; }
    public void setEnableSettingsButton(boolean v) { enableSettingsButton = v; }
    private boolean enableHaptics;
    public boolean isEnableHaptics() { return enableHaptics; }
    public boolean getEnableHaptics() { return enableHaptics; }
    public void setEnableHaptics(boolean v) { enableHaptics = v; }
    private String version;
    public String getVersion() { return version; }
    public void setVersion(String v) { version = v; }
    private AMSColorItem textColorPrimary;
    public AMSColorItem getTextColorPrimary() { return textColorPrimary; }
    public void setTextColorPrimary(AMSColorItem v) { textColorPrimary = v; }
    private AMSColorItem iconColorPrimary;
    public AMSColorItem getIconColorPrimary() { return iconColorPrimary; }
    public void setIconColorPrimary(AMSColorItem v) { iconColorPrimary = v; }
    private AMSColorItem iconBorderColorPrimary;
    public AMSColorItem getIconBorderColorPrimary() { return iconBorderColorPrimary; }
    public void setIconBorderColorPrimary(AMSColorItem v) { iconBorderColorPrimary = v; }
    private AMSColorModel iconBackgroundPrimary;
    public AMSColorModel getIconBackgroundPrimary() { return iconBackgroundPrimary; }
    public void setIconBackgroundPrimary(AMSColorModel v) { iconBackgroundPrimary = v; }
    private String imageShapePrimary;
    public String getImageShapePrimary() { return imageShapePrimary; }
    public void setImageShapePrimary(String v) { imageShapePrimary = v; }
    private boolean primaryGridEnabled;
    public boolean isPrimaryGridEnabled() { return primaryGridEnabled; }
    public boolean getPrimaryGridEnabled() { return primaryGridEnabled; }
    public void setPrimaryGridEnabled(boolean v) { primaryGridEnabled = v; }
    private boolean primaryShowTextEnabled;
    public boolean isPrimaryShowTextEnabled() { return primaryShowTextEnabled; }
    public boolean getPrimaryShowTextEnabled() { return primaryShowTextEnabled; }
    public void setPrimaryShowTextEnabled(boolean v) { primaryShowTextEnabled = v; }
    private boolean primaryShowIconsEnabled;
    public boolean isPrimaryShowIconsEnabled() { return primaryShowIconsEnabled; }
    public boolean getPrimaryShowIconsEnabled() { return primaryShowIconsEnabled; }
    public void setPrimaryShowIconsEnabled(boolean v) { primaryShowIconsEnabled = v; }
    private Integer columnsPrimary;
    public Integer getColumnsPrimary() { return columnsPrimary; }
    public void setColumnsPrimary(Integer v) { columnsPrimary = v; }
    private AMSColorItem textColorSecondary;
    public AMSColorItem getTextColorSecondary() { return textColorSecondary; }
    public void setTextColorSecondary(AMSColorItem v) { textColorSecondary = v; }
    private AMSColorItem iconColorSecondary;
    public AMSColorItem getIconColorSecondary() { return iconColorSecondary; }
    public void setIconColorSecondary(AMSColorItem v) { iconColorSecondary = v; }
    private AMSColorItem iconBorderColorSecondary;
    public AMSColorItem getIconBorderColorSecondary() { return iconBorderColorSecondary; }
    public void setIconBorderColorSecondary(AMSColorItem v) { iconBorderColorSecondary = v; }
    private AMSColorModel iconBackgroundSecondary;
    public AMSColorModel getIconBackgroundSecondary() { return iconBackgroundSecondary; }
    public void setIconBackgroundSecondary(AMSColorModel v) { iconBackgroundSecondary = v; }
    private String imageShapeSecondary;
    public String getImageShapeSecondary() { return imageShapeSecondary; }
    public void setImageShapeSecondary(String v) { imageShapeSecondary = v; }
    private boolean secondaryGridEnabled;
    public boolean isSecondaryGridEnabled() { return secondaryGridEnabled; }
    public boolean getSecondaryGridEnabled() { return secondaryGridEnabled; }
    public void setSecondaryGridEnabled(boolean v) { secondaryGridEnabled = v; }
    private boolean secondaryShowTextEnabled;
    public boolean isSecondaryShowTextEnabled() { return secondaryShowTextEnabled; }
    public boolean getSecondaryShowTextEnabled() { return secondaryShowTextEnabled; }
    public void setSecondaryShowTextEnabled(boolean v) { secondaryShowTextEnabled = v; }
    private boolean secondaryShowIconsEnabled;
    public boolean isSecondaryShowIconsEnabled() { return secondaryShowIconsEnabled; }
    public boolean getSecondaryShowIconsEnabled() { return secondaryShowIconsEnabled; }
    public void setSecondaryShowIconsEnabled(boolean v) { secondaryShowIconsEnabled = v; }
    private Integer columnsSecondary;
    public Integer getColumnsSecondary() { return columnsSecondary; }
    public void setColumnsSecondary(Integer v) { columnsSecondary = v; }
}
