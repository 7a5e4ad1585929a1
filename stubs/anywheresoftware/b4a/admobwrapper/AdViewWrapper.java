// Stand-in for the AdMob wrapper (an ad service, not rebuilt): a blank view; no ad is fetched.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
    private View view;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        view = new View(ba.context);
    }

    public View getObject() {
        return view;
    }

    public void LoadAd() {
    }
}
