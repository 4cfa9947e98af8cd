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
}
