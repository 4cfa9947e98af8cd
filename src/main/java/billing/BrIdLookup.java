package billing;

import android.util.SparseArray;

/** BR ids to their names, for DataBinderMapperImpl.convertBrIdToString; the layouts bind no variables. */
public final class BrIdLookup {
  public static final SparseArray<String> keys = new SparseArray<>(1);

  static {
    keys.put(0, "_all");
  }

  private BrIdLookup() {
  }
}
