// Stand-in for the Pangle SDK, which is not served here: only the members this project calls.
// Answers arrive later on the main looper, as the real SDK's do.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final float expressWidthDp;
    final float expressHeightDp;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressWidthDp = builder.expressWidthDp;
        expressHeightDp = builder.expressHeightDp;
    }

    public static class Builder {
        private String codeId;
        private float expressWidthDp;
        private float expressHeightDp;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            expressWidthDp = widthDp;
            expressHeightDp = heightDp;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
