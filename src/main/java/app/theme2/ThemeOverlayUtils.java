/*
 * Wraps a Context in a ContextThemeWrapper carrying the materialThemeOverlay found through the
 * given attributes and default style. wrap passes no extra attributes. applyThemeOverlay reads the
 * overlay first and returns the context unchanged when there is none or it is already applied.
 * Otherwise it applies any styles named by extraAttrs, then the view's own theme attribute, so
 * later styles win.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
   public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, androidx.appcompat.R.attr.theme};
   public static final int[] OVERLAY_ATTRS = new int[]{com.google.android.material.R.attr.materialThemeOverlay};

   public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
      return applyThemeOverlay(context, set, new int[0], defStyleAttr, defStyleRes);
   }

   public static Context applyThemeOverlay(Context context, AttributeSet set, int[] extraAttrs, int defStyleAttr, int defStyleRes) {
      // The overlay is read with the default style attribute and resource, so a style can supply
      // it when the AttributeSet does not.
      TypedArray array = context.obtainStyledAttributes(set, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
      int[] overlayIds = new int[]{array.getResourceId(0, 0)};
      array.recycle();
      int overlayId = overlayIds[0];
      // This prevents a second wrapper with the same overlay when the context was already wrapped
      // with that theme.
      boolean alreadyApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId;
      Context result;
      if (overlayId != 0 && !alreadyApplied) {
         ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayId);
         int length = extraAttrs.length;
         int[] styleIds = new int[length];
         // Skipping this when extraAttrs is empty avoids obtaining and recycling a TypedArray for
         // nothing. styleIds then stays empty and the loop below does nothing.
         if (extraAttrs.length > 0) {
            array = context.obtainStyledAttributes(set, extraAttrs, defStyleAttr, defStyleRes);

            for(int i = 0; i < extraAttrs.length; ++i) {
               styleIds[i] = array.getResourceId(i, 0);
            }

            array.recycle();
         }

         // Styles are applied in array order with force true, so a later one overrides attributes
         // set by an earlier one.
         for(int i = 0; i < length; ++i) {
            int styleId = styleIds[i];
            if (styleId != 0) {
               wrapper.getTheme().applyStyle(styleId, true);
            }
         }

         // Framework theme attribute first, AppCompat theme attribute as fallback
         array = context.obtainStyledAttributes(set, THEME_ATTRS);
         int themeId = array.getResourceId(0, 0);
         int appCompatThemeId = array.getResourceId(1, 0);
         array.recycle();
         result = wrapper;
         // If both theme attributes resolve to 0, no theme style is applied and the wrapper keeps
         // only the overlay and extra styles.
         if (themeId == 0) {
            themeId = appCompatThemeId;
         }

         if (themeId != 0) {
            wrapper.getTheme().applyStyle(themeId, true);
            result = wrapper;
         }
      } else {
         // When no overlay is found or it is already applied, the same context object is returned.
         result = context;
      }

      return result;
   }
}
