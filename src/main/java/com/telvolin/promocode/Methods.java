package com.telvolin.promocode;

/**
 * Helpers for the ads config. AdsStringHelper has no working decoder: decode returns its text
 * unchanged, and the config server sends "ads" as plain JSON text.
 */
public class Methods {

    public static class AdsStringHelper {

        public static String decode(String text) {
            return text;
        }
    }
}
