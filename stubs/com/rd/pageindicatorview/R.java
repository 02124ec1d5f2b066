// Stand-in for the resource class of the page indicator library PageIndicatorView
// (com.rd.pageindicatorview.R), which no registry here serves: its piv_* attributes are declared
// in the app's res/values/views.xml, and this class names them as the library's R does.
package com.rd.pageindicatorview;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] PageIndicatorView = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView;
        public static final int PageIndicatorView_piv_animationDuration = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_animationDuration;
        public static final int PageIndicatorView_piv_animationType = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_animationType;
        public static final int PageIndicatorView_piv_autoVisibility = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_autoVisibility;
        public static final int PageIndicatorView_piv_count = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_count;
        public static final int PageIndicatorView_piv_dynamicCount = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_dynamicCount;
        public static final int PageIndicatorView_piv_fadeOnIdle = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_fadeOnIdle;
        public static final int PageIndicatorView_piv_idleDuration = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_idleDuration;
        public static final int PageIndicatorView_piv_interactiveAnimation = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_interactiveAnimation;
        public static final int PageIndicatorView_piv_orientation = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_orientation;
        public static final int PageIndicatorView_piv_padding = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_padding;
        public static final int PageIndicatorView_piv_radius = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_radius;
        public static final int PageIndicatorView_piv_rtl_mode = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_rtl_mode;
        public static final int PageIndicatorView_piv_scaleFactor = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_scaleFactor;
        public static final int PageIndicatorView_piv_select = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_select;
        public static final int PageIndicatorView_piv_selectedColor = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_selectedColor;
        public static final int PageIndicatorView_piv_strokeWidth = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_strokeWidth;
        public static final int PageIndicatorView_piv_unselectedColor = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_unselectedColor;
        public static final int PageIndicatorView_piv_viewPager = ru.melronia.tiktok.downloader.R.styleable.PageIndicatorView_piv_viewPager;
    }
}
