package app.obrilix.android;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import androidx.test.core.app.ApplicationProvider;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every id of the first commit's R$*.java keeps its value in the R that aapt generates, and resolves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {
  private static final Path SOURCES = Path.of(System.getProperty("project.root", ".."),
      "src/main/java/app/obrilix/android");

  @Test
  public void pinnedIdsKeepTheirValuesAndResolve() throws Exception {
    Resources resources = ApplicationProvider.getApplicationContext().getResources();
    Pattern field = Pattern.compile("int (\\w+)=(0x[0-9a-f]+);");
    int checked = 0;
    for (String type : new String[] {"array", "color", "dimen", "drawable", "font", "layout", "mipmap",
        "raw", "string", "style", "xml"}) {
      Matcher m = field.matcher(Files.readString(SOURCES.resolve("R$" + type + ".java")));
      while (m.find()) {
        int id = Integer.decode(m.group(2));
        assertEquals(type + "/" + m.group(1), id, Class.forName("app.obrilix.android.R$" + type).getField(m.group(1)).getInt(null));
        assertEquals(type, resources.getResourceTypeName(id));
        assertEquals(type.equals("style") ? m.group(1).replace('_', '.') : m.group(1), resources.getResourceEntryName(id));
        checked++;
      }
    }
    assertEquals(1240, checked);
  }

  /** The view ids the code uses as numeric literals keep those values (public.xml pins them) and resolve. */
  @Test
  public void numericViewIdsOfTheCodeResolve() {
    Resources resources = ApplicationProvider.getApplicationContext().getResources();
    Object[][] literals = {{2131361970, "btn_order", R.id.btn_order}, {2131362008, "cb_common", R.id.cb_common},
        {2131362041, "cl_order_container", R.id.cl_order_container}, {2131362082, "main_container", R.id.main_container},
        {2131362797, "rv_order_items", R.id.rv_order_items}, {2131362811, "rl_product_card", R.id.rl_product_card},
        {2131363139, "tv_order_time", R.id.tv_order_time}, {2131363144, "tv_order_title", R.id.tv_order_title},
        {2131363145, "tv_order_price", R.id.tv_order_price}, {2131363146, "tv_order_status", R.id.tv_order_status},
        {2131363311, "view_order_divider", R.id.view_order_divider}};
    for (Object[] literal : literals) {
      assertEquals((String) literal[1], literal[0], literal[2]);
      assertEquals(literal[1], resources.getResourceEntryName((Integer) literal[0]));
    }
  }
}
