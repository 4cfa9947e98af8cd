package billing;

import java.util.HashMap;

import app.obrilix.android.R;

/** Data-binding layout tags to layout ids, for DataBinderMapperImpl.getLayoutId. */
public final class LayoutIdLookup {
  public static final HashMap<String, Integer> keys = new HashMap<>(4);

  static {
    keys.put("layout/activity_auth_0", R.layout.activity_auth);
    keys.put("layout/activity_home_0", R.layout.activity_home);
    keys.put("layout/layout_item_app_0", R.layout.layout_item_app);
    keys.put("layout/menu_search_list_0", R.layout.menu_search_list);
  }

  private LayoutIdLookup() {
  }
}
