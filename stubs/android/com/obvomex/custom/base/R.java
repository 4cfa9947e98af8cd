// Stand-in for the R class of the vendor library com.obvomex.custom.base, which is not available here:
// only the font ids its callers use, taken from the app's own R (src/main/res/font holds the fonts).
package com.obvomex.custom.base;

public final class R {
  public static final class font {
    public static final int nunito_heading_font_regular = app.obrilix.android.R.font.nunito_heading_font_regular;
    public static final int nunito_paragraph_font_regular = app.obrilix.android.R.font.nunito_paragraph_font_regular;
  }
}
