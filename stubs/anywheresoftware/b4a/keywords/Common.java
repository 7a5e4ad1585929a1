// Stand-in for the B4A runtime's Common keywords, with only the members that this app's modules call.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import anywheresoftware.b4a.BA;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final Regex Regex = new Regex();
    /** Set from the display by BALayout.setDeviceScale. */
    public static float Density = 1;

    public static class Colors {
        public static final int White = 0xFFFFFFFF;
        public static final int Magenta = 0xFFFF00FF;
    }

    public static class LayoutValues {
        private final DisplayMetrics metrics;

        LayoutValues(DisplayMetrics metrics) {
            this.metrics = metrics;
        }

        /** The screen's diagonal in inches. */
        public double getApproximateScreenSize() {
            return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
        }
    }

    /** At least one integer digit, at most maximumFractions decimals, no grouping: 101.3247. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        f.setMinimumIntegerDigits(Math.max(1, minimumIntegers));
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Logarithm(double number, double base) {
        return Math.log(number) / Math.log(base);
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    /** That percentage of the activity's width, in pixels. */
    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getWidth() * percentage / 100);
    }

    /** That percentage of the activity's height, in pixels. */
    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getHeight() * percentage / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(ba.context.getResources().getDisplayMetrics());
    }

    /** Starts the activity of that module name in the BA's package, from the module's current activity. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        Context from = current != null ? current.context : ba.context;
        Intent intent = new Intent(from, Class.forName(ba.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        if (current == null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }
}
