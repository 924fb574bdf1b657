package come.best.my.wawa;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Every layout of the app inflates with the app's theme: its view classes exist and take its attributes. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so the test must run from the module
        // directory. Anywhere else list() returns null and the next line throws.
        String[] files = new File("src/main/res/layout").list();
        // Guards against passing with nothing checked when the directory holds few or no layouts.
        assertTrue(files.length > 180);
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                // Passing a parent with attachToRoot false makes the root's layout attributes
                // resolve without attaching the view.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + name, e);
            }
        }
    }
}
