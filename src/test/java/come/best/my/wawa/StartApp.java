package come.best.my.wawa;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: `mvn test -Dtest=StartApp` runs the app under Robolectric with the stand-in server
 * beside it, from the launcher on, prints the view tree of the screen reached and saves target/start.png.
 * -Dtap=id1,id2,... taps those views (by id name) one after another first, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Device device = new Device();

    @Before
    public void setUp() throws Exception {
        device.start();
    }

    @After
    public void tearDown() throws Exception {
        device.stop();
    }

    @Test
    public void start() throws Exception {
        device.launch();
        String taps = System.getProperty("tap", "");
        for (String id : taps.split(",")) {
            if (!id.trim().isEmpty()) {
                System.out.println("tap " + id.trim());
                device.tap(id.trim());
            }
        }
        System.out.println(device.tree());
        System.out.println("screenshot " + device.screenshot("start").getAbsolutePath());
    }
}
