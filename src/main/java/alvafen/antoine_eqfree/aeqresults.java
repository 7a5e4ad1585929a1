/*
 * Shows the results screen for an Antoine equation calculation. It hosts the B4A runtime for one
 * Android activity and, on create, fills a scrolling label with vapor pressure and temperature
 * values read from shared fields of other modules. Android lifecycle callbacks are passed to the
 * BA runtime as hooks and named events. After the first layout pass, the code builds the
 * per-activity BA, then runs the globals, then raises activity_create and then activity_resume, in
 * that order. Static fields such as mostCurrent, processBA and previousOne are shared across
 * instances, so a newer instance finishes an older one, and posted work checks mostCurrent before
 * it acts.
 */
package alvafen.antoine_eqfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class aeqresults extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume. onPause sets it to null unless dontPause is
	 * set. Posted runnables and afterFirstLayout compare against it, so an instance that has been
	 * replaced does nothing.
	 */
	public static aeqresults mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero width. It is reset on every onCreate, so each
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. It is passed to that event and then
	 * cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process, in the first onCreate, and reused by later instances. Every hook
	 * and event in this class goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    /**
     * Null means the activity_keypress sub has not been looked up yet. The first key press fills
     * it, and later presses reuse the cached answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause, but it keeps mostCurrent and does not mark
	 * the activity as paused.
	 */
	public static boolean dontPause;
    public static Class<?> getObject() {
		return aeqresults.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// On the first creation in the process, this builds the process-wide BA, loads this
		// class's hook subs and records the display density used for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "alvafen.antoine_eqfree", "alvafen.antoine_eqfree.aeqresults");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (aeqresults).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout clears the flag, so events
        // raised before the layout is ready see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Clears the shared weak link to the old activity BA. afterFirstLayout sets it again once
        // the new one exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true. The same
        // runner is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then copies the measured size into
	 * the layout params and runs afterFirstLayout once. It stops quietly if the first layout was
	 * already handled or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Replaces the layout params' size with the measured pixel values, so the size used by
			// the layout code that runs next is fixed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips all setup for an instance that was replaced while it waited for layout.
        if (this != mostCurrent)
			return;
		// The activity BA is bound to this instance's layout and linked to processBA. The shared
		// weak reference lets other code reach it without holding the activity alive.
		activityBA = new BA(this, layout, processBA, "alvafen.antoine_eqfree", "alvafen.antoine_eqfree.aeqresults");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from zero for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alvafen.antoine_eqfree.aeqresults", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first, then activity globals, and both run before activity_create,
        // because _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (aeqresults) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create replaced this instance, the resume part is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (aeqresults) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// On API 11 and later, the options menu is rebuilt by reflection so that items
				// added during activity_create appear.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects menu items added before the options menu is built. onCreateOptionsMenu turns each
	 * one into an Android menu item with a click listener.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
                // The action bar home button is enabled only when an activity_actionbarhomeclick
                // sub exists. Reflection failures are printed and ignored.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
         // A hook that returns true takes over menu creation, and the collected items are not
         // added.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		// With no collected items, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's culture. A click then raises
			// "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises its own event and is consumed. Other items go to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Returns true in every case, so the menu is always shown after the hook runs.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus change is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Raises the click event with the item title as the sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before the activity_keypress sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the event runs from a posted
            // runnable. This means the decision to finish is taken after onKeyDown has returned.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                // Other keys run the event right away. A false result falls through to the default
                // handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for one key code. A null or true result consumes the key. A false
     * result for Back finishes the activity. A false result for any other key returns false, so
     * the caller uses the default handling.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null) 
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			 // As with key down, a null or true result from activity_keyup consumes the key. A
			 // false result falls through to the default handling.
			 Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
             if (res == null || res == true)
                 return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause if the first layout never finished, because _activity is still
        // null.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (aeqresults) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (aeqresults) Pause event (activity is not paused). **");
        if (aeqresults.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the activity as paused and clears mostCurrent. A dontPause pause
        // leaves both unchanged.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // previousOne is stored only when the activity is not finishing, so a later onCreate can
        // finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, this instance is no longer a candidate for a later onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// On the first start, activityBA is still null and afterFirstLayout raises
        	// activity_resume itself, so the event is not raised twice.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. It raises activity_resume only if that activity is still
     * mostCurrent when the message runs, so a resume posted for an instance that has since paused
     * or been replaced is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (aeqresults) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The runtime receives the full result. The hook receives only the two codes, without the
        // data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, pairing permissions[i] with
        // grantResults[i]. For example, two permissions with the results granted and denied give
        // the events (p0, true) and (p1, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
                        
        }
        
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls the static initializeProcessGlobals of the package's main class by reflection.
            // Any failure, including a missing class or method, is rethrown unchecked and stops
            // the creation of the activity.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Views used by this screen. _globals gives each one a new wrapper before activity_create uses
 * them.
 */
public anywheresoftware.b4a.objects.LabelWrapper _anslabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _backbutton = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
/**
 * Other modules of the program. This class reads the flags in main and the shared results in
 * inputaeq and database.
 */
public b4a.example.dateutils _dateutils = null;
public alvafen.antoine_eqfree.main _main = null;
public alvafen.antoine_eqfree.starter _starter = null;
public alvafen.antoine_eqfree.inputaeq _inputaeq = null;
public alvafen.antoine_eqfree.database _database = null;
public alvafen.antoine_eqfree.about _about = null;
public alvafen.antoine_eqfree.xuiviewsutils _xuiviewsutils = null;
/**
 * Loads the two layouts, adds and loads a banner ad, and then writes the result text into anslabel
 * and the status into label1. All work after the layouts load sits inside one try, so a failure
 * partway leaves the later views unchanged.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("scroll3",mostCurrent.activityBA);
// The results layout goes inside the scroll view's panel. The panel is then given pnl's height so
// that the scroll range matches the content.
mostCurrent._scrollview1.getPanel().LoadLayout("aeqresults",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Antoine Equation"));
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._pnl.getHeight());
mostCurrent._scrollview1.setScrollPosition(mostCurrent._pnl.getHeight());
try {
// Events from this ad view use the "banner" prefix. It uses the smart banner size.
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"banner","ca-app-pub-0000000000000000/0000000000",mostCurrent._adview.SIZE_SMART_BANNER);
 // banner height depends on screen size and orientation
int _adheight;
// The screen-size test applies the rule shown here. For example, an approximate 5-inch screen in
// landscape gets 32 dip, the same screen in portrait gets 50 dip, and a 7-inch screen gets 90 dip
// in either orientation.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 };
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 };
// The banner spans the full width at the top of pnlad, at the height chosen above.
mostCurrent._pnlad.AddView(mostCurrent._adview.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_adheight);
mostCurrent._adview.LoadAd();
// This pressure branch reads input_p as mmHg and lists it in six units, each formatted with up to
// 4 decimals. For example, 760 gives 101.3247 kPa, 1 atm, 1.0132 bar and 14.6959 PSI.
if (mostCurrent._main._calculate_p==anywheresoftware.b4a.keywords.Common.True) { 
// If resultmaxtemp and resultmintemp are both "0" or both empty, the Max | Min range lines are
// left out. A mix such as "0" and "" matches neither test and falls through to the later branches.
if (((mostCurrent._database._resultmaxtemp).equals(BA.NumberToString(0)) && (mostCurrent._database._resultmintemp).equals(BA.NumberToString(0))) || ((mostCurrent._database._resultmaxtemp).equals("") && (mostCurrent._database._resultmintemp).equals(""))) { 
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(mostCurrent._database._resultheading+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"VAPOR PRESSURE"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p,0,4)+" mmHg"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.133322,0,4)+" kPa"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.00131579,0,4)+" atm"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.00133322,0,4)+" bar"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.0193367,0,4)+" PSI"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*2.78449,0,4)+" lb/ft2"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"TEMPERATURE:"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"INPUT: "+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t,0,2)+" "+mostCurrent._inputaeq._input_t_unit));
 }else if((mostCurrent._database._resultmaxtemp).equals(mostCurrent._database._resultmintemp)) { 
// Equal nonzero max and min strings also leave out the range lines and give the same text as the
// branch above.
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(mostCurrent._database._resultheading+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"VAPOR PRESSURE"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p,0,4)+" mmHg"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.133322,0,4)+" kPa"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.00131579,0,4)+" atm"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.00133322,0,4)+" bar"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.0193367,0,4)+" PSI"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*2.78449,0,4)+" lb/ft2"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"TEMPERATURE:"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"INPUT: "+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t,0,2)+" "+mostCurrent._inputaeq._input_t_unit));
 }else {
// The range lines parse resultmaxtemp and resultmintemp as doubles, so a non-numeric value throws
// here. The catch below then logs it, and label1 is not updated.
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(mostCurrent._database._resultheading+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"VAPOR PRESSURE"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p,0,4)+" mmHg"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.133322,0,4)+" kPa"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.00131579,0,4)+" atm"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.00133322,0,4)+" bar"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*0.0193367,0,4)+" PSI"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_p*2.78449,0,4)+" lb/ft2"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"TEMPERATURE:"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"INPUT: "+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t,0,2)+" "+mostCurrent._inputaeq._input_t_unit+anywheresoftware.b4a.keywords.Common.CRLF+"Deg C Max | Min: "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._resultmaxtemp),0,2)+" | "+mostCurrent._database._resultmintemp+anywheresoftware.b4a.keywords.Common.CRLF+"Deg K Max | Min: "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._resultmaxtemp)+273.15,0,2)+" | "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._resultmintemp)+273.15,0,2)+anywheresoftware.b4a.keywords.Common.CRLF+"Deg F Max | Min: "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._resultmaxtemp)*1.8+32,0,2)+" | "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._resultmintemp)*1.8+32,0,2)+anywheresoftware.b4a.keywords.Common.CRLF+"Deg R Max | Min: "+anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._database._resultmaxtemp)+273.15)*1.8,0,2)+" | "+anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._database._resultmintemp)+273.15)*1.8,0,2)));
 };
 };
// This branch is checked after the pressure branch, so when both flags are true its text replaces
// the text set above. input_t is shown in C, K, F and R. For example, 25 gives 298.15 K, 77 F and
// 536.67 R.
if (mostCurrent._main._calculate_t==anywheresoftware.b4a.keywords.Common.True) { 
// The same three-way test on resultmaxtemp and resultmintemp chooses whether the range lines
// appear.
if (((mostCurrent._database._resultmaxtemp).equals(BA.NumberToString(0)) && (mostCurrent._database._resultmintemp).equals(BA.NumberToString(0))) || ((mostCurrent._database._resultmaxtemp).equals("") && (mostCurrent._database._resultmintemp).equals(""))) { 
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(mostCurrent._database._resultheading+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"TEMPERATURE:"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t,0,2)+" C"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t+273.15,0,2)+" K"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t*1.8+32,0,2)+" F"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat((mostCurrent._inputaeq._input_t+273.15)*1.8,0,2)+" R"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"VAPOR PRESSURE"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"INPUT : "+BA.NumberToString(mostCurrent._inputaeq._input_p)+" "+mostCurrent._inputaeq._input_p_unit));
 }else if((mostCurrent._database._resultmaxtemp).equals(mostCurrent._database._resultmintemp)) { 
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(mostCurrent._database._resultheading+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"TEMPERATURE:"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t,0,2)+" C"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t+273.15,0,2)+" K"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t*1.8+32,0,2)+" F"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat((mostCurrent._inputaeq._input_t+273.15)*1.8,0,2)+" R"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"VAPOR PRESSURE"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"INPUT : "+BA.NumberToString(mostCurrent._inputaeq._input_p)+" "+mostCurrent._inputaeq._input_p_unit));
 }else {
// Here each Max | Min line follows the matching unit of the computed temperature instead of being
// grouped at the end. Parsing the bounds can throw, as in the pressure branch.
mostCurrent._anslabel.setText(BA.ObjectToCharSequence(mostCurrent._database._resultheading+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"TEMPERATURE:"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t,0,2)+" C"+anywheresoftware.b4a.keywords.Common.CRLF+"Deg C Max | Min: "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._resultmaxtemp),0,2)+" | "+mostCurrent._database._resultmintemp+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t+273.15,0,2)+" K"+anywheresoftware.b4a.keywords.Common.CRLF+"Deg K Max | Min: "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._resultmaxtemp)+273.15,0,2)+" | "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._resultmintemp)+273.15,0,2)+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._inputaeq._input_t*1.8+32,0,2)+" F"+anywheresoftware.b4a.keywords.Common.CRLF+"Deg F Max | Min: "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._resultmaxtemp)*1.8+32,0,2)+" | "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._database._resultmintemp)*1.8+32,0,2)+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.NumberFormat((mostCurrent._inputaeq._input_t+273.15)*1.8,0,2)+" R"+anywheresoftware.b4a.keywords.Common.CRLF+"Deg R Max | Min: "+anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._database._resultmaxtemp)+273.15)*1.8,0,2)+" | "+anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._database._resultmintemp)+273.15)*1.8,0,2)+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"VAPOR PRESSURE"+anywheresoftware.b4a.keywords.Common.CRLF+"_______________________________________"+anywheresoftware.b4a.keywords.Common.CRLF+"INPUT : "+BA.NumberToString(mostCurrent._inputaeq._input_p)+" "+mostCurrent._inputaeq._input_p_unit));
 };
 };
// An empty error_message shows RESULTS in white. Otherwise, the message itself is shown in
// magenta.
if ((mostCurrent._inputaeq._error_message).equals("")) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence("RESULTS"));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._inputaeq._error_message));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 };
 } 
       catch (Exception e) {
			// Any exception from the ad setup or the text building is stored as the last exception
			// and logged. The rest of the try is skipped, and the method still returns normally.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("22359405",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// Event subs in this class return an empty string as their result.
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
public static String _backbutton_click() throws Exception{
// Finishing starts the pause path with isFinishing true, so this instance is not stored in
// previousOne.
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates new, empty wrappers for this activity's views. It runs through initializeGlobals on each
 * new instance, before activity_create.
 */
public static String _globals() throws Exception{
mostCurrent._anslabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._backbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String _process_globals() throws Exception{
return "";
}
}
