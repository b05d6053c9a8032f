// Stand-in for RongCloud IM's InitOption (io.rong.imlib.model), because the RongCloud SDK is not served.
// The data centre area and push switch are kept; messages always go through the replacement server.
package io.rong.imlib.model;

public class InitOption {

    public enum AreaCode {
        NA
    }

    private final AreaCode areaCode;
    private final boolean enablePush;

    InitOption(AreaCode areaCode, boolean enablePush) {
        this.areaCode = areaCode;
        this.enablePush = enablePush;
    }

    public static class Builder {
        private AreaCode areaCode;
        private boolean enablePush;

        public Builder setAreaCode(AreaCode areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public Builder enablePush(boolean enablePush) {
            this.enablePush = enablePush;
            return this;
        }

        public InitOption build() {
            return new InitOption(areaCode, enablePush);
        }
    }
}
