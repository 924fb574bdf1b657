package come.best.my.wawa;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: `mvn test -Dtest=StartApp` runs the app under Robolectric with the stand-in server
 * beside it, from the launcher on, prints the view tree of the screen reached and saves target/start.png.
 * -Dtap=id1,id2=text,... first taps those views (by id name) one after another, as a user would; an
 * entry id=text types the text into that view instead, ~text taps the view showing that text, list#2 taps item 2
 * of the list with that id (list#2/child: that child view of it), < presses back, +5000 lets 5 s pass, and
 * >activity.XiaoXi starts that activity as Android would when asked for it by name (>activity.MoShu?doll_id=1:
 * with that string extra).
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
            step = step.trim();
            String[] parts = step.split("=", 2);
            System.out.println("step " + step);
            if (step.isEmpty()) {
                continue;
            } else if (step.equals("<")) {
                device.back();
            } else if (step.startsWith(">")) {
                String[] target = step.substring(1).split("\\?", 2);
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "come.best.my.wawa." + target[0]);
                for (String extra : target.length > 1 ? target[1].split("&") : new String[0]) {
                    String[] pair = extra.split("=", 2);
                    intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
                }
                device.open(intent);
            } else if (step.startsWith("~")) {
                device.tapText(step.substring(1));
            } else if (step.startsWith("+")) {
                device.wait(Integer.parseInt(step.substring(1)));
            } else if (parts.length == 2) {
                device.type(parts[0], parts[1]);
            } else if (step.contains("#")) {
                String[] item = step.split("[#/]");
                if (item.length > 2) {
                    device.tapItem(item[0], Integer.parseInt(item[1]), item[2]);
                } else {
                    device.tapItem(item[0], Integer.parseInt(item[1]));
                }
            } else {
                device.tap(step);
            }
        }
        System.out.println(device.tree());
        System.out.println("screenshot " + device.screenshot("start").getAbsolutePath());
    }
}
