// Stand-in for RtlViewPager (com.duolingo.open.rtlviewpager), a library no registry here serves:
// a plain androidx ViewPager that does not mirror its pages for right-to-left layouts. Only what
// the app's built files use.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
