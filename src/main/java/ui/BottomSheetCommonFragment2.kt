/*
 * Shows a Material bottom-sheet dialog that draws one of five two-button confirmation sheets in
 * Jetpack Compose, picked by the "bottom_sheet_screen" argument. Each sheet has a title row with a
 * close icon, a message, and two half-width buttons that report to dualButtonListener as a
 * negative or positive choice. Every visible string first shows a local resource or literal, and
 * is replaced when an AMSLanguageUtils callback delivers new text into Compose state. Theme colors
 * are read when the object is constructed, onCreate sets the dialog style, and onCreateView loads
 * defaultData and builds the button style and fill before calling setContent. Any dismissal of the
 * dialog passes through onDismiss, which also reports the negative choice.
 */
package ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.obrilix.android.R
import app.obrilix.android.interfaces.BottomSheetDualButtonListener
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.defaultData.DefaultData
import app.theme.ThemeColors
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import base.BaseFragment
import base.DelayedRunnable

/**
 * Shared styling lives in fields. Most are read once at construction, and two lateinit ones are
 * filled in onCreateView. The display* composables read these fields, so a composable that touches
 * a lateinit field can only run after onCreateView has assigned it.
 */
class BottomSheetCommonFragment2 : BottomSheetDialogFragment() {
    /**
     * Every tap handler and onDismiss call this listener through ?., so while it is null the
     * buttons and close icons do nothing. The caller has to assign it before the sheet is shown
     * for taps to have any effect.
     */
    var dualButtonListener: BottomSheetDualButtonListener? = null
    /**
     * Assigned in onCreateView from ApiData each time the view is created. The shown code reads it
     * only while building the button colors there.
     */
    lateinit var defaultData: DefaultData
    /**
     * Assigned in onCreateView just before setContent. It is read by the positive-button text in
     * the language, logout, notification and exit sheets. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fontStyleButton: TextStyle
    /**
     * Follows the same lateinit rule as fontStyleButton. It fills the positive button in the
     * language, logout and exit sheets and the Enable text in the notification sheet. The delete
     * sheet does not read it.
     */
    lateinit var btnBackgroundColor: Brush
    /**
     * This and the following vals are computed once, when the fragment object is constructed,
     * which is before onCreate. A theme change after that does not reach an existing instance, but
     * a newly constructed fragment reads the values again.
     */
    val bottomSheetBackColor: Color = AMSThemeColorUtils.getBottomSheetDefaultBackColor()
    val titleColor: Color = AMSThemeColorUtils.getBottomSheetTitleColor()
    val textColor: Color = AMSThemeColorUtils.getBottomSheetTextColor()
    val buttonBorderColor: Color = AMSThemeColorUtils.getBottomSheetButtonBorderColor()
    val cancelTextColor: Color = AMSThemeColorUtils.getBottomSheetCancelTextColor()
    /**
     * One shape is used for border, clip and background, so a button's outline, clipped ripple and
     * fill all follow the same outline.
     */
    val buttonShape: Shape = AMSIconUtils.getButtonShape()
    /**
     * Used only by the notification title. There the explicit color = titleColor overrides this
     * style's color, because explicit Text parameters take precedence over values in style.
     */
    val headingTextStyle: TextStyle = TextStyle(
        color = AMSThemeColorUtils.getMergeTextColor(),
        fontSize = 20.sp,
        fontWeight = FontWeight(700),
        fontFamily = AMSFontUtils.getCurrentParagraphFont()
    )
    /**
     * Used by the notification message and the notification Cancel text. In the Cancel text, the
     * explicit fontSize = 16.sp replaces this style's 12.sp and cancelTextColor replaces its
     * color.
     */
    val bodyTextStyle: TextStyle = TextStyle(
        color = AMSThemeColorUtils.getMergeTextColor(),
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = AMSFontUtils.getCurrentParagraphFont()
    )

    /**
     * Builds the delete-account sheet: a title with close icon, a hint, then Cancel and a confirm
     * button. This is the only sheet that reads neither fontStyleButton nor btnBackgroundColor,
     * because its confirm button uses fixed colors.
     */
    @Composable
    fun displayDeleteAccount() {
        // Only the top corners are rounded by 10dp, and the bottom corners stay square. This
        // matches a sheet that sits against the bottom edge of the screen.
        Column(
            modifier = Modifier
                .background(
                    bottomSheetBackColor,
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        ) {
            // Because the title below takes weight(1f), it absorbs all spare width. The icon
            // therefore ends up at the end regardless of Arrangement.End.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {

                // The first frame shows the local resource text. remember keeps whatever the
                // language callback later writes, so the delivered text survives recompositions
                // instead of being reset to the resource string.
                var deleteAccount by remember { mutableStateOf(getString(R.string.ams_delete_account)) }
                // This call runs as part of composition. Its lambda writes into the remembered
                // state, and Compose then redraws the Text with the delivered string.
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_delete_account)) {
                    deleteAccount = it
                }
                // With weight(1f), the title gets the width left after the 22dp icon and its 16dp
                // end padding, so a long title wraps rather than pushing the icon out. The font is
                // the current heading font, or the profile-screen font when that returns null.
                Text(
                    text = deleteAccount, modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 30.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .weight(1f),
                    color = titleColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AMSFontUtils.getCurrentHeadingFont() ?: AMSFontUtils.getProfileScreenFont()
                )
                // The icon's top padding is 16dp against the title's 30dp, so the icon sits higher
                // than the text. A tap only reports the negative choice to the listener, and
                // nothing in this handler dismisses the sheet. With a null contentDescription,
                // accessibility services treat the image as decorative.
                Image(painter = painterResource(id = R.drawable.ic_exit_compose),
                    contentDescription = null,
                    Modifier
                        .padding(
                            start = 0.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .size(22.dp)
                        .clickable {
                            dualButtonListener?.onNegativeButtonClick()
                        })
            }
            // Uses the same remember-then-replace pattern as the title, for the hint paragraph
            // below it.
            var disCountDeleteAccountText by remember { mutableStateOf(getString(R.string.ams_delete_account_hint)) }
            AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_delete_account_hint)) {
                disCountDeleteAccountText = it
            }
            // The hint uses the current paragraph font, or the profile-screen font when that is
            // null, at 12sp and weight 500.
            Text(
                text = disCountDeleteAccountText,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 6.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: AMSFontUtils.getProfileScreenFont()
            )
            // This row holds the two buttons. Its 16dp side padding comes off the sheet width
            // before the weights split what remains. For example, a 360dp sheet leaves 328dp, or
            // 164dp per button slot.
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 44.dp
                )
            ) {

                // In the 360dp example, this Cancel slot is 164dp and its 4.85dp end padding
                // leaves a 159.15dp visible button. The matching 4.85dp start padding on the
                // confirm button makes a 9.7dp gap between the two.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 4.85.dp,
                            bottom = 0.dp
                        )
                        .border(
                            BorderStroke(1.dp, buttonBorderColor),
                            buttonShape
                        )
                        .run {
                            // run returns clip applied to the chain itself, so this equals a plain
                            // .clip(buttonShape). Placing it after border and before clickable
                            // keeps the press ripple inside the button shape.
                            clip(buttonShape)
                        }
                        .weight(1f)
                        .clickable {
                            // Cancel reports the same negative callback as the close icon, so the
                            // listener cannot tell the two apart.
                            dualButtonListener?.onNegativeButtonClick()
                        },
                    horizontalArrangement = Arrangement.Start
                ) {
                    var cancelText by remember { mutableStateOf(getString(R.string.ams_cancel)) }
                    AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_cancel)) {
                        cancelText = it
                    }
                    Text(
                        text = cancelText,
                        color = cancelTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: AMSFontUtils.getProfileScreenFont(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth()
                    )
                }
                // The confirm fill is a fixed RGB color rather than btnBackgroundColor, so theme
                // button colors do not reach this button. Its extra 5dp end padding leaves 164 −
                // 4.85 − 5 = 154.15dp visible in the 360dp example.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 4.85.dp,
                            top = 0.dp,
                            end = 5.dp,
                            bottom = 0.dp
                        )
                        .weight(1f)
                        .clip(buttonShape)
                        .background(
                            Color(255, 77, 95),
                            shape = buttonShape
                        )
                        .clickable { dualButtonListener?.onPositiveButtonClick() },
                    horizontalArrangement = Arrangement.Start
                ) {
                    // This label starts as the ams_apply resource text. The text is white and
                    // centered, with 11.3dp vertical padding inside the confirm button.
                    var applyText by remember { mutableStateOf(getString(R.string.ams_apply)) }
                    AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_apply)) {
                        applyText = it
                    }
                    Text(
                        text = applyText,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: AMSFontUtils.getProfileScreenFont(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth()
                    )
                }

            }
        }
    }

    /**
     * Builds the language-change sheet. Its title and message go through
     * downloadLanguageModelWithSourceString with "en", while the button labels use
     * downloadLanguageStaticModel. The Change button reads fontStyleButton and btnBackgroundColor,
     * so this sheet needs onCreateView to have run first.
     */
    @Composable
    fun displayLanguageChangePopup() {
        Column(
            modifier = Modifier
                .background(
                    bottomSheetBackColor,
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {

                // The resource text and "en" are passed together, and whatever the callback
                // returns replaces the remembered title text.
                var changeLanguageText by remember { mutableStateOf(getString(R.string.ams_change_language)) }
                AMSLanguageUtils.downloadLanguageModelWithSourceString(
                    getString(R.string.ams_change_language),
                    "en"
                ) {
                    changeLanguageText = it
                }
                // This title is always in the profile-screen font. Unlike the delete and logout
                // sheets, it has no heading-font lookup.
                Text(
                    text = changeLanguageText, modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 30.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .weight(1f),

                    color = titleColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AMSFontUtils.getProfileScreenFont()
                )
                // Tapping the close icon reports the negative choice, the same as Cancel. The icon
                // is 22dp with a 16dp top padding.
                Image(painter = painterResource(id = R.drawable.ic_exit_compose),
                    contentDescription = null,
                    Modifier
                        .padding(
                            start = 0.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .size(22.dp)
                        .clickable {
                            dualButtonListener?.onNegativeButtonClick()
                        })
            }
            // The message string follows the same source-string download path as the title.
            var changeLanguageMessage by remember { mutableStateOf(getString(R.string.ams_msg_change_language)) }
            AMSLanguageUtils.downloadLanguageModelWithSourceString(
                getString(R.string.ams_msg_change_language),
                "en"
            ) {
                changeLanguageMessage = it
            }
            // The message is 12sp, weight 500, in the profile-screen font.
            Text(
                text = changeLanguageMessage,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 6.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = AMSFontUtils.getProfileScreenFont()
            )
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 44.dp
                )
            ) {
                // Cancel has a 1dp border and no fill. Its order is border, then clip, then
                // clickable, so the ripple is confined to buttonShape.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 4.85.dp,
                            bottom = 0.dp
                        )
                        .border(
                            BorderStroke(1.dp, buttonBorderColor),
                            buttonShape
                        )
                        .clip(buttonShape)
                        .weight(1f)
                        .clickable {
                            dualButtonListener?.onNegativeButtonClick()
                        }
                ) {
                    // This sheet's Cancel label comes from the static-model call, not the
                    // source-string call used by its title.
                    var cancelText by remember { mutableStateOf(getString(R.string.ams_cancel)) }
                    AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_cancel)) {
                        cancelText = it
                    }
                    Text(
                        text = cancelText,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        color = cancelTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = AMSFontUtils.getProfileScreenFont(),
                        textAlign = TextAlign.Center
                    )
                }
                // The Change button is a Box clipped before it is filled and made clickable. The
                // btnBackgroundColor brush and the ripple therefore both take buttonShape. It has
                // no end padding, so in the 360dp example it is 164 − 4.85 = 159.15dp wide.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 4.85.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .weight(1f)
                        .clip(buttonShape)
                        .background(btnBackgroundColor, shape = buttonShape)
                        .clickable { dualButtonListener?.onPositiveButtonClick() }
                ) {
                    // The Change label starts as the ams_change resource text.
                    var changeText by remember { mutableStateOf(getString(R.string.ams_change)) }
                    AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_change)) {
                        changeText = it
                    }
                    // fontStyleButton supplies color, 16sp, weight 500 and the paragraph font, so
                    // no explicit styling parameters are needed here.
                    Text(
                        text = changeText,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = fontStyleButton
                    )
                }
            }

        }


    }

    /**
     * Builds the logout sheet with the same layout as the language sheet. Its close icon differs:
     * it runs the fragment's onDismiss instead of calling the listener directly.
     */
    @Composable
    fun displayLogout() {
        Column(
            modifier = Modifier
                .background(
                    bottomSheetBackColor,
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        ) {
            // This title row has no Arrangement argument. The weighted title still pushes the icon
            // to the end.
            Row(modifier = Modifier.fillMaxWidth()) {

                // The title starts as the ams_logout resource text and is replaced by the
                // static-model callback.
                var logoutText by remember { mutableStateOf(getString(R.string.ams_logout)) }
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_logout)) {
                    logoutText = it
                }
                Text(
                    text = logoutText, modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 30.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .weight(1f),
                    color = titleColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AMSFontUtils.getCurrentHeadingFont()
                        ?: AMSFontUtils.getProfileScreenFont()
                )
                // Unlike the other sheets, this icon has no size modifier, so it draws at the
                // drawable's intrinsic size. Tapping it calls onDismiss with the current dialog,
                // which reports the negative choice, runs the superclass handling and posts the
                // delayed runnable. requireDialog throws IllegalStateException if the fragment has
                // no dialog.
                Image(painter = painterResource(id = R.drawable.ic_exit_compose),
                    contentDescription = "",
                    Modifier
                        .padding(
                            start = 0.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .clickable {
                            onDismiss(requireDialog())
                        })
            }

            // The hint comes from the aml_logout_hint resource, and the callback replaces it when
            // text arrives.
            var logoutHintText by remember { mutableStateOf(getString(R.string.aml_logout_hint)) }
            AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.aml_logout_hint)) {
                logoutHintText = it
            }
            Text(
                text = logoutHintText,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 6.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = AMSFontUtils.getCurrentParagraphFont()
                    ?: AMSFontUtils.getProfileScreenFont()
            )

            // The button row uses the same paddings as the other sheets: 16dp on each side, 20dp
            // above and 44dp below.
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 44.dp
                )
            ) {
                // Cancel goes straight to the listener's negative callback. Only the close icon
                // above routes through onDismiss.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 4.85.dp,
                            bottom = 0.dp
                        )
                        .border(
                            BorderStroke(1.dp, buttonBorderColor),
                            buttonShape
                        )
                        .clip(buttonShape)
                        .weight(1f)
                        .clickable {
                            dualButtonListener?.onNegativeButtonClick()
                        }
                ) {
                    // The cancel label starts as the ams_cancel resource text.
                    var cancelText by remember { mutableStateOf(getString(R.string.ams_cancel)) }
                    AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_cancel)) {
                        cancelText = it
                    }
                    Text(
                        text = cancelText,
                        color = cancelTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = AMSFontUtils.getCurrentParagraphFont()
                            ?: AMSFontUtils.getProfileScreenFont(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth()
                    )
                }
                // The Logout button is filled with btnBackgroundColor, and tapping it reports the
                // positive choice.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 4.85.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .weight(1f)
                        .clip(buttonShape)
                        .background(btnBackgroundColor, shape = buttonShape)
                        .clickable { dualButtonListener?.onPositiveButtonClick() }
                ) {
                    // ams_log_out is a separate resource from the ams_logout title above, so the
                    // title and button label can differ.
                    var logoutButtonText by remember { mutableStateOf(getString(R.string.ams_log_out)) }
                    AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ams_log_out)) {
                        logoutButtonText = it
                    }
                    Text(
                        text = logoutButtonText,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = fontStyleButton
                    )
                }
            }


        }

    }

    /**
     * Builds the notification prompt: a right-aligned close icon, a centered 85dp image, a title,
     * a message, then Cancel and Enable. These buttons are plain Texts with modifiers rather than
     * Rows or Boxes. The title and the Enable label start from English literals, not resources.
     */
    @Composable
    fun displayNotificationPopup() {
        // This is the only sheet whose Column fills the full width, so centered children center
        // against the whole sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    bottomSheetBackColor,
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        ) {
            // align(Alignment.End) places the icon on the right inside the Column. Its 12dp
            // padding on all sides is its only spacing.
            Image(painter = painterResource(id = R.drawable.ic_exit_compose),
                contentDescription = null,
                Modifier
                    .padding(12.dp)
                    .size(22.dp)
                    .align(Alignment.End)
                    .clickable {
                        dualButtonListener?.onNegativeButtonClick()
                    })
            // The image is centered horizontally at 85dp and is decorative, since
            // contentDescription is null.
            Image(painter = painterResource(id = R.drawable.transparent_icon_new),
                contentDescription = null,
                Modifier
                    .size(85.dp)
                    .align(Alignment.CenterHorizontally))
            // The initial text is a hard-coded literal, so until the callback replaces it, the
            // device language has no effect on this title.
            var enableNoti by remember { mutableStateOf("Enable notifications") }
            AMSLanguageUtils.downloadLanguageModelWithSourceString("Enable notifications", "en") {
                enableNoti = it
            }
            // headingTextStyle gives 20sp at weight 700. Its color is replaced by titleColor.
            Text(
                text = enableNoti,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 23.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .align(Alignment.CenterHorizontally),
                color = titleColor,
                style = headingTextStyle
            )
            // getResources().getString returns the same text as getString, so this follows the
            // same pattern as the other sheets.
            var notificationText by remember { mutableStateOf(getResources().getString(R.string.notification)) }
            AMSLanguageUtils.downloadLanguageModelWithSourceString(
                getResources().getString(R.string.notification),
                "en"
            ) {
                notificationText = it
            }
            // The 40dp side padding narrows the centered message more than the 16dp used
            // elsewhere.
            Text(
                text = notificationText,
                modifier = Modifier.padding(
                    start = 40.dp,
                    top = 9.dp,
                    end = 40.dp,
                    bottom = 0.dp
                ),
                color = textColor,
                textAlign = TextAlign.Center,
                style = bodyTextStyle
            )
            // The two buttons share the width left after 32dp of padding and a fixed 10dp spacer.
            // On a 360dp sheet that is 318dp, or 159dp per button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 31.dp)
            ) {
                // This sheet's Cancel label uses the source-string call with "en", not the
                // static-model call.
                var cancelText by remember { mutableStateOf(getString(R.string.ams_cancel)) }
                AMSLanguageUtils.downloadLanguageModelWithSourceString(getString(R.string.ams_cancel), "en") {
                    cancelText = it
                }
                // bodyTextStyle supplies weight 400 and the paragraph font, while fontSize and
                // color here override its 12sp and its color. The border is applied before the
                // padding, so the outline encloses the 11dp vertical padding.
                Text(
                    text = cancelText,
                    color = cancelTextColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = bodyTextStyle,
                    modifier = Modifier
                        .weight(1f)
                        .border(
                            width = 1.dp,
                            color = buttonBorderColor,
                            shape = buttonShape
                        )
                        .padding(horizontal = 0.dp, vertical = 11.dp)
                        .clickable { dualButtonListener?.onNegativeButtonClick() })

                // The spacer has a fixed 10dp width and no weight, so only the two Texts split the
                // leftover space.
                Spacer(modifier = Modifier.width(10.dp))
                // Like the title, the Enable label starts as an English literal rather than a
                // resource.
                var enableText by remember { mutableStateOf("Enable") }
                AMSLanguageUtils.downloadLanguageModelWithSourceString("Enable", "en") {
                    enableText = it
                }
                // The background is applied before the padding, so the btnBackgroundColor fill
                // covers the 11dp vertical bands. There is no border, unlike Cancel.
                Text(
                    text = enableText,
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            btnBackgroundColor,
                            shape = buttonShape
                        )
                        .padding(horizontal = 0.dp, vertical = 11.dp)
                        .clickable { dualButtonListener?.onPositiveButtonClick() },
                    style = fontStyleButton,
                    textAlign = TextAlign.Center
                )
            }

        }
    }

    /**
     * Builds the exit sheet. Its four strings all go through downloadLanguageModelWithSourceString
     * with "en", and the Exit button reads the two lateinit fields.
     */
    @Composable
    fun displayExitPopup() {
        Column(
            modifier = Modifier
                .background(
                    bottomSheetBackColor,
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The title starts from the aml_exit_title resource and is replaced when the
                // callback delivers text.
                var exitTitle by remember { mutableStateOf(getString(R.string.aml_exit_title)) }
                AMSLanguageUtils.downloadLanguageModelWithSourceString(getString(R.string.aml_exit_title), "en") {
                    exitTitle = it
                }
                Text(
                    text = exitTitle, modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 30.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .weight(1f),
                    color = titleColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AMSFontUtils.getProfileScreenFont()
                )
                // Tapping this close icon reports the negative choice, the same as Cancel.
                Image(painter = painterResource(id = R.drawable.ic_exit_compose),
                    contentDescription = null,
                    Modifier
                        .padding(
                            start = 0.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        )
                        .size(22.dp)
                        .clickable {
                            dualButtonListener?.onNegativeButtonClick()
                        })

            }
            // The description resource uses the same source-string download as the title.
            var exitDescription by remember { mutableStateOf(getString(R.string.aml_exit_description)) }
            AMSLanguageUtils.downloadLanguageModelWithSourceString(getString(R.string.aml_exit_description), "en") {
                exitDescription = it
            }
            Text(
                text = exitDescription,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 6.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = AMSFontUtils.getProfileScreenFont()
            )
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 44.dp
                )
            ) {
                // Cancel has a border and clip, a 4.85dp end padding, and takes half the row
                // through weight(1f).
                Row(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 4.85.dp,
                            bottom = 0.dp
                        )
                        .border(
                            BorderStroke(1.dp, buttonBorderColor),
                            buttonShape
                        )
                        .clip(buttonShape)
                        .weight(1f)
                        .clickable {
                            dualButtonListener?.onNegativeButtonClick()
                        }
                ) {
                    // Unlike the other sheets' cancel labels, this one uses the source-string call
                    // with "en".
                    var cancelText by remember { mutableStateOf(getString(R.string.ams_cancel)) }
                    AMSLanguageUtils.downloadLanguageModelWithSourceString(getString(R.string.ams_cancel), "en") {
                        cancelText = it
                    }
                    Text(
                        text = cancelText,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        color = cancelTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = AMSFontUtils.getProfileScreenFont(),
                        textAlign = TextAlign.Center
                    )
                }
                // The Exit button is clipped, filled with btnBackgroundColor and clickable, in
                // that order. Tapping it reports the positive choice.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 4.85.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .weight(1f)
                        .clip(buttonShape)
                        .background(btnBackgroundColor, shape = buttonShape)
                        .clickable { dualButtonListener?.onPositiveButtonClick() }
                ) {
                    // The Exit label starts from the aml_exit resource.
                    var exitText by remember { mutableStateOf(getString(R.string.aml_exit)) }
                    AMSLanguageUtils.downloadLanguageModelWithSourceString(getString(R.string.aml_exit), "en") {
                        exitText = it
                    }
                    Text(
                        text = exitText,
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 11.3.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = fontStyleButton
                    )
                }
            }

        }


    }

    /**
     * overriding onCreate function to implement custom theme
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass must run first so the fragment's base state is set up before the style is
        // changed.
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after it. onCreate runs before the dialog is
        // built, so the theme applies to this sheet.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * overriding onCreateView function to initialize view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose host is built with the fragment's context. requireContext throws if the
        // fragment is not attached.
        val composeView = ComposeView(requireContext())
        composeView.run {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so
            // the Compose content lives only as long as the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
        // This is reloaded on every view creation, so a recreated view reads the current default
        // data.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())


        // This local shadows the textColor field. The ?. chain passes null when the button text
        // color or its list is null. An empty list makes get(0) throw IndexOutOfBoundsException.
        val textColor =
            AMSThemeColorUtils.getButtonTextColor(ThemeColors.getButtonTextColor()?.colorList?.get(0))
        // This must be assigned before setContent, because the composables that read it run only
        // after content is set.
        fontStyleButton = TextStyle(
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            fontFamily = AMSFontUtils.getCurrentParagraphFont()
        )
        // The AMSColorUtils button color is the input to the brush built just below.
        val buttonBackgroundColor = AMSColorUtils.getButtonBackgroundColor()

        defaultData.theme?.base_style?.button_color?.let {
            Color(color = android.graphics.Color.parseColor(it))
        }
        // The base button color passes through getButtonBackColor and then
        // getComposeBackgroundColor to become the Brush that the positive buttons fill with.
        btnBackgroundColor =
            AMSComposeViewUtils.getComposeBackgroundColor(AMSThemeColorUtils.getButtonBackColor(
                buttonBackgroundColor
            ))
        // The content lambda is composed after this method returns. By then defaultData,
        // fontStyleButton and btnBackgroundColor are all assigned.
        composeView.setContent {

            // The sheet the caller asked for with "bottom_sheet_screen"; an unknown one draws none.
            when (arguments?.getString("bottom_sheet_screen").orEmpty()) {
                "language" -> displayLanguageChangePopup()
                "delete" -> displayDeleteAccount()
                "logout" -> displayLogout()
                "exit" -> displayExitPopup()
                "settings" -> displayNotificationPopup()
            }

        }
        // The ComposeView becomes the dialog's content view.
        return composeView
    }

    /**
     * other function callback called when bottom sheet dialog is dismissed
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal, whether by swipe, back, tap outside or the logout close icon, reports
        // the negative choice. The report is made before the superclass handles the dismissal.
        dualButtonListener?.onNegativeButtonClick()
        // The superclass DialogFragment handling runs after the listener call.
        super.onDismiss(dialog)
        // A DelayedRunnable built from this fragment and 5 is passed to runOnUiThread. That runs
        // it at once when already on the UI thread and posts it otherwise. If the fragment has no
        // activity, nothing is run.
        activity?.runOnUiThread(DelayedRunnable(this, 5))
    }
}
