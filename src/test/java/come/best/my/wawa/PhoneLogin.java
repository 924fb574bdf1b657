package come.best.my.wawa;

/** What the tests of the logged-in screens start from: the app launched and the test account logged in by phone. */
final class PhoneLogin {
    /**
     * Never instantiated; it holds static steps only.
     */
    private PhoneLogin() {
    }

    static void login(Device device) {
        device.launch();
        device.tap("yes");
        device.logIn();
    }

    /** The My tab, its one-time welfare popup closed. */
    static void myTab(Device device) {
        device.tap("menu3");
        // find returns null once the popup has been closed, so later visits skip the tap.
        if (device.find("guanbi") != null) {
            device.tap("guanbi");
        }
    }
}
