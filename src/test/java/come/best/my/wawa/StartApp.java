package come.best.my.wawa;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: `mvn test -Dtest=StartApp` runs the app under Robolectric with the stand-in server
 * beside it, from the launcher on, prints the view tree of the screen reached and saves target/start.png.
 * -Dtap=id1,id2=text,... first taps those views (by id name) one after another, as a user would; an
 * entry id=text types the text into that view instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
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
        for (String step : taps.split(",")) {
            String[] parts = step.trim().split("=", 2);
            if (parts.length == 2) {
                System.out.println("type " + step.trim());
                device.type(parts[0], parts[1]);
            } else if (!parts[0].isEmpty()) {
                System.out.println("tap " + parts[0]);
                device.tap(parts[0]);
            }
        }
        System.out.println(device.tree());
        System.out.println("screenshot " + device.screenshot("start").getAbsolutePath());
    }
}
