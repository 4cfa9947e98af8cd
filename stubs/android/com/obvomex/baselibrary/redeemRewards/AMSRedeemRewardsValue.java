// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the redeem-rewards box shows.
package com.obvomex.baselibrary.redeemRewards;

import com.obvomex.baselibrary.model.AMSColorItem;
import com.obvomex.baselibrary.model.AMSColorModel;
import com.obvomex.baselibrary.utils.AMSViewUtils;

public class AMSRedeemRewardsValue {
    private AMSColorModel buttonColorObject;
    public AMSColorModel getButtonColorObject() { return buttonColorObject; }
    public void setButtonColorObject(AMSColorModel v) { buttonColorObject = v; }
    private AMSColorItem buttonTextColorObject;
    public AMSColorItem getButtonTextColorObject() { return buttonTextColorObject; }
    public void setButtonTextColorObject(AMSColorItem v) { buttonTextColorObject = v; }
    private AMSColorItem primaryTextColorObject;
    public AMSColorItem getPrimaryTextColorObject() { return primaryTextColorObject; }
    public void setPrimaryTextColorObject(AMSColorItem v) { primaryTextColorObject = v; }
    private AMSColorItem secondaryTextColorObject;
    public AMSColorItem getSecondaryTextColorObject() { return secondaryTextColorObject; }
    public void setSecondaryTextColorObject(AMSColorItem v) { secondaryTextColorObject = v; }
    private String minimumPoints;
    public String getMinimumPoints() { return minimumPoints; }
    public void setMinimumPoints(String v) { minimumPoints = v; }
    private String minimumPointsText;
    public String getMinimumPointsText() { return minimumPointsText; }
    public void setMinimumPointsText(String v) { minimumPointsText = v; }
    private String currencySymbol;
    public String getCurrencySymbol() { return currencySymbol; }
    public void setCurrencySymbol(String v) { currencySymbol = v; }
    private String totalPoints;
    public String getTotalPoints() { return totalPoints; }
    public void setTotalPoints(String v) { totalPoints = v; }
    private String maximumPointsError;
    public String getMaximumPointsError() { return maximumPointsError; }
    public void setMaximumPointsError(String v) { maximumPointsError = v; }
    private String pointsApplied;
    public String getPointsApplied() { return pointsApplied; }
    public void setPointsApplied(String v) { pointsApplied = v; }
}
