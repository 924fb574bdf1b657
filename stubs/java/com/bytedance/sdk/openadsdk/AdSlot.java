// Stand-in for the Pangle ad SDK (not served): what an ad request asks for. The code id, the
// express view size and the count are kept; the load type would matter to an ad network only.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final float widthDp;
    final float heightDp;
    final int adCount;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.widthDp = builder.widthDp;
        this.heightDp = builder.heightDp;
        this.adCount = builder.adCount;
    }

    public static class Builder {
        private String codeId;
        private float widthDp;
        private float heightDp;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
