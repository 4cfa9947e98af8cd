package app.obrilix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import product.adapter.CartItemViewHolder;
import product.adapter.CouponViewHolder;
import product.adapter.CouponViewHolder2;
import product.adapter.ProductViewHolder;
import product.adapter.SearchSuggestionViewHolder;

/**
 * Every layout a view binding class names inflates through that class, which finds each view it
 * holds by id and type. Classes still in left-out.txt (they wait for the vendor views) are not built
 * and not checked; data binding classes wait for the app's DataBinderMapperImpl.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {
  private static final Path ROOT = Path.of(System.getProperty("project.root", ".."));

  @Test
  public void everyBuiltBindingInflatesItsLayout() throws Exception {
    Set<String> leftOut = Files.readAllLines(ROOT.resolve("left-out.txt")).stream()
        .map(String::trim).collect(Collectors.toSet());
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.Theme_Wordpress_new));
    List<String> inflated = new ArrayList<>();
    try (Stream<Path> files = Files.list(ROOT.resolve("src/main/java/app/obrilix/android/databinding"))) {
      for (Path file : files.sorted().collect(Collectors.toList())) {
        if (leftOut.contains(ROOT.relativize(file).toString())) continue;
        String name = file.getFileName().toString().replace(".java", "");
        Class<?> type = Class.forName("app.obrilix.android.databinding." + name);
        if (ViewDataBinding.class.isAssignableFrom(type)
            && leftOut.contains("src/main/java/app/obrilix/android/DataBinderMapperImpl.java")) continue;
        ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        assertNotNull(name, binding.getRoot());
        // a data binding's getRoot() is ViewDataBinding's View; its mapper casts the root to its type
        if (!(binding instanceof ViewDataBinding)) assertEquals(name, type.getMethod("getRoot").getReturnType(), binding.getRoot().getClass());
        inflated.add(name);
      }
    }
    assertTrue("bindings inflated: " + inflated, inflated.size() >= 42);
  }

  /** The row layouts of the adapters hold every view, of the type, that their view holders look up. */
  @Test
  public void adapterRowsHoldTheViewsTheirHoldersFind() {
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.Theme_Wordpress_new));
    FrameLayout parent = new FrameLayout(inflater.getContext());
    new CartItemViewHolder(inflater.inflate(R.layout.item_order_product, parent, false));
    new CouponViewHolder(inflater.inflate(R.layout.layout_item_coupons, parent, false));
    new CouponViewHolder2(inflater.inflate(R.layout.layout_item_addcoupon, parent, false));
    new ProductViewHolder(inflater.inflate(R.layout.ams_item_order_item, parent, false));
    new SearchSuggestionViewHolder(inflater.inflate(R.layout.row_suggestion, parent, false));
  }
}
