// Stand-in for the Ezviz open SDK local settings (not served): keeps the sound switch.
package com.videogo.util;

public class LocalInfo {
    private static final LocalInfo sInstance = new LocalInfo();
    private boolean mSoundOpen = true;

    public static LocalInfo getInstance() {
        return sInstance;
    }

    public void setSoundOpen(boolean open) {
        mSoundOpen = open;
    }
}
