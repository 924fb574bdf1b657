// Stand-in for the DCloud uni-MP host SDK (not served): host settings for mini-programs.
package io.dcloud.feature.sdk;

/**
 * Nothing in this stub reads these settings, whereas the real uni-MP SDK applies them to its
 * mini-program screens.
 */
public class DCSDKInitConfig {
    final boolean capsule;
    final boolean enableBackground;
    final boolean uniMPFromRecents;

    private DCSDKInitConfig(Builder builder) {
        capsule = builder.capsule;
        enableBackground = builder.enableBackground;
        uniMPFromRecents = builder.uniMPFromRecents;
    }

    public static class Builder {
        private boolean capsule = true;
        private boolean enableBackground;
        private boolean uniMPFromRecents = true;

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setEnableBackground(boolean enableBackground) {
            this.enableBackground = enableBackground;
            return this;
        }

        public Builder setUniMPFromRecents(boolean uniMPFromRecents) {
            this.uniMPFromRecents = uniMPFromRecents;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
