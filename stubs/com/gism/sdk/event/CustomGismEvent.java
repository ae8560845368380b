package com.gism.sdk.event;

/**
 * Stand-in for the UC attribution SDK's events (see com.gism.sdk.GismSDK): it only describes its
 * action and values.
 */
public class CustomGismEvent {
    private final String values;

    private CustomGismEvent(String values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values;
    }

    public static class Builder {
        private final StringBuilder values = new StringBuilder();

        public Builder action(String action) {
            return putKeyValue("action", action);
        }

        public Builder putKeyValue(String key, Object value) {
            values.append(key).append('=').append(value).append(' ');
            return this;
        }

        public Builder isPaySuccess(boolean success) {
            return putKeyValue("isPaySuccess", success);
        }

        public Builder payAmount(float amount) {
            return putKeyValue("payAmount", amount);
        }

        public Builder isRegisterSuccess(boolean success) {
            return putKeyValue("isRegisterSuccess", success);
        }

        public Builder registerType(String type) {
            return putKeyValue("registerType", type);
        }

        public CustomGismEvent build() {
            return new CustomGismEvent(values.toString().trim());
        }
    }
}
