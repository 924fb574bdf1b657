package come.best.my.wawa;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;

/** What a room sent to the stand-in server: its requests' paths, and the joystick commands among them. */
class RoomCommands {
    /**
     * Takes a single digit, enough for commands 0 to 5.
     */
    private static final Pattern COMMAND = Pattern.compile("command=(\\d)");
    private final Device device;
    final List<String> paths = new ArrayList<>();

    RoomCommands(Device device) {
        this.device = device;
        // Marks every request recorded so far as seen, so the first since() returns only later
        // commands.
        since();
    }

    /** The commands sent since the last look, in order. */
    List<String> since() {
        List<String> found = new ArrayList<>();
        try {
            // Takes only requests already recorded, so takeRequest never blocks waiting for one.
            while (paths.size() < device.server.requestCount()) {
                RecordedRequest r = device.server.takeRequest();
                paths.add(r.getPath());
                if (r.getPath().equals("/api/doll.product/dollCommand")) {
                    // Reads a clone so the recorded body stays unread; "?" marks a command request
                    // without a command field.
                    Matcher m = COMMAND.matcher(r.getBody().clone().readUtf8());
                    found.add(m.find() ? m.group(1) : "?");
                }
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
