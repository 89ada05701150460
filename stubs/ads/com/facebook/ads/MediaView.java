// Stand-in for the Audience Network SDK's MediaView, which no registry here serves: a plain view that
// shows its layout's background in place of the ad's image.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
