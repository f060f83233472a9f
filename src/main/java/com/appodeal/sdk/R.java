package com.appodeal.sdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int adAttributionBackgroundColor = 0x7f04002b;
        public static final int adAttributionTextColor = 0x7f04002c;
        public static final int adAttributionViewId = 0x7f04002d;
        public static final int adChoicePosition = 0x7f04002e;
        public static final int callToActionTextSizeSp = 0x7f0400de;
        public static final int callToActionViewId = 0x7f0400df;
        public static final int descriptionViewId = 0x7f0401e7;
        public static final int descriptionViewTextSizeSp = 0x7f0401e8;
        public static final int iconViewId = 0x7f0402b9;
        public static final int iconViewSizeDp = 0x7f0402ba;
        public static final int mediaViewId = 0x7f0403a7;
        public static final int ratingViewId = 0x7f040460;
        public static final int titleViewId = 0x7f0405ac;
        public static final int titleViewTextSizeSp = 0x7f0405ad;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int apd_ad_choice_preview = 0x7f0800b3;
        public static final int apd_icon_preview = 0x7f0800b7;
        public static final int apd_media_preview = 0x7f0800b8;

        private drawable() {
        }
    }

    public static final class id {
        public static final int end_bottom = 0x7f0a0180;
        public static final int end_top = 0x7f0a0183;
        public static final int start_bottom = 0x7f0a04a9;
        public static final int start_top = 0x7f0a04aa;

        private id() {
        }
    }

    public static final class styleable {
        public static final int NativeAdView_adAttributionViewId = 0x00000000;
        public static final int NativeAdView_adChoicePosition = 0x00000001;
        public static final int NativeAdView_callToActionViewId = 0x00000002;
        public static final int NativeAdView_descriptionViewId = 0x00000003;
        public static final int NativeAdView_iconViewId = 0x00000004;
        public static final int NativeAdView_mediaViewId = 0x00000005;
        public static final int NativeAdView_ratingViewId = 0x00000006;
        public static final int NativeAdView_titleViewId = 0x00000007;
        public static final int NativeAdViewTemplate_adAttributionBackgroundColor = 0x00000000;
        public static final int NativeAdViewTemplate_adAttributionTextColor = 0x00000001;
        public static final int NativeAdViewTemplate_callToActionTextSizeSp = 0x00000002;
        public static final int NativeAdViewTemplate_descriptionViewTextSizeSp = 0x00000003;
        public static final int NativeAdViewTemplate_iconViewSizeDp = 0x00000004;
        public static final int NativeAdViewTemplate_titleViewTextSizeSp = 0x00000005;
        public static final int[] NativeAdView = {
                0x7f04002d, 0x7f04002e, 0x7f0400df, 0x7f0401e7,
                0x7f0402b9, 0x7f0403a7, 0x7f040460, 0x7f0405ac
        };
        public static final int[] NativeAdViewTemplate = {
                0x7f04002b, 0x7f04002c, 0x7f0400de, 0x7f0401e8,
                0x7f0402ba, 0x7f0405ad
        };

        private styleable() {
        }
    }
}
