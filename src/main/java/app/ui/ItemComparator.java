/*
 * Comparator whose ordering depends on the captured kind: kinds 0 and 3 order pages by rendered
 * title, kind 1 orders dashboard items by numeric position, kind 2 orders social menus by item
 * position, and any other kind orders value lists by sort name. Each branch casts both arguments
 * to its own item type, so mixing types throws ClassCastException.
 */
package app.ui;

import app.obrilix.android.network.models.asyncDashboard.DashboardDataItem;
import app.obrilix.android.network.models.commonModel.Title;
import app.obrilix.android.network.models.defaultData.SocialMenu;
import app.obrilix.android.network.models.pagesData.PagesDataItem;

import com.obvomex.baselibrary.posts.AMSValueList;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                Title title = ((PagesDataItem)a).getTitle();
                String rendered = title != null ? title.getRendered() : null;
                Title otherTitle = ((PagesDataItem)b).getTitle();
                // compareValues puts null ahead of any non-null value, so pages with no title or
                // no rendered text sort first.
                return kotlin.comparisons.ComparisonsKt.compareValues(rendered, otherTitle != null ? otherTitle.getRendered() : null);
            }
            case 1:
                // Parsing as integers puts "9" before "10", unlike string order; a null or
                // non-numeric position throws NumberFormatException.
                return kotlin.comparisons.ComparisonsKt.compareValues(Integer.parseInt(((DashboardDataItem)a).getPosition()), Integer.parseInt(((DashboardDataItem)b).getPosition()));
            case 2: {
                // menus without a position sort last
                Integer item_position = ((SocialMenu)a).getItem_position();
                Integer position = item_position != null ? item_position.intValue() : Integer.MAX_VALUE;
                Integer otherItemPosition = ((SocialMenu)b).getItem_position();
                // A missing position ties with a position equal to Integer.MAX_VALUE.
                return kotlin.comparisons.ComparisonsKt.compareValues(position, otherItemPosition != null ? otherItemPosition.intValue() : Integer.MAX_VALUE);
            }
            case 3: {
                Title title = ((PagesDataItem)a).getTitle();
                String rendered = title != null ? title.getRendered() : null;
                Title otherTitle = ((PagesDataItem)b).getTitle();
                return kotlin.comparisons.ComparisonsKt.compareValues(rendered, otherTitle != null ? otherTitle.getRendered() : null);
            }
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((AMSValueList)a).getSortName(), ((AMSValueList)b).getSortName());
        }
    }

    public ItemComparator(int kind) {
        this.kind = kind;
    }
}
