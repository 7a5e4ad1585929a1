// Stand-in for the B4A runtime's BA (outside code that no registry serves): it finds a module's
// subs by name and calls them, with only the members that this app's modules call.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Application applicationContext;
    public static final Locale cul = Locale.US;

    /** State that a module's process BA shares with its activity BAs. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean paused = true;
        public Exception lastException;
        public final HashMap<String, Method> subs = new HashMap<String, Method>();
    }

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final String packageName;
    public final SharedProcessBA sharedProcessBA;

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.packageName = packageName;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (context != null)
            applicationContext = (Application) context.getApplicationContext();
    }

    /** Registers the module's subs: its static methods named _name, under their lower-case names. */
    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                sharedProcessBA.subs.put(m.getName().toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.subs.containsKey("_" + sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub of that name; a missing sub, or a paused activity, returns null. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorsEvenInReleaseMode,
            Object... params) {
        Method m = sharedProcessBA.subs.get("_" + event.toLowerCase(cul));
        if (m == null || (sharedProcessBA.paused && !allowDuringPause))
            return null;
        try {
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorsEvenInReleaseMode, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorsEvenInReleaseMode, params);
            }
        });
    }

    /** No hooks are registered in this app. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    /** No activity is started for a result in this app. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** There is no shell mode here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    /** The number with up to 15 significant digits and no trailing zeros: 0 is "0". */
    public static String NumberToString(double d) {
        return new BigDecimal(d).round(new MathContext(15)).stripTrailingZeros().toPlainString();
    }
}
