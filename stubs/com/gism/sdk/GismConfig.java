package com.gism.sdk;

import android.app.Application;

/**
 * Stand-in for the UC attribution SDK's settings (see GismSDK): it only describes its values.
 */
public class GismConfig {
    private final String values;

    private GismConfig(String values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values;
    }

    public static Builder newBuilder(Application application) {
        return new Builder();
    }

    public static class Builder {
        private final StringBuilder values = new StringBuilder();

        public Builder appID(String appID) {
            values.append("appID=").append(appID).append(' ');
            return this;
        }

        public Builder appName(String appName) {
            values.append("appName=").append(appName).append(' ');
            return this;
        }

        public Builder appChannel(String appChannel) {
            values.append("appChannel=").append(appChannel).append(' ');
            return this;
        }

        public GismConfig build() {
            return new GismConfig(values.toString().trim());
        }
    }
}
