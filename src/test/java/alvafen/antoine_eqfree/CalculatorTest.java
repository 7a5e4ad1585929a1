/*
 * Runs the app under Robolectric and drives it with real view clicks. Each screen change is
 * followed by reading the next started Intent from the current activity's shadow and building that
 * activity from it. Helpers chain the screens: input opens the input screen from main, pick goes
 * through the compound list and back, and calculate fills the fields and returns what the results
 * screen shows. Statics persist between tests in one process, and main's once-only flag blocks a
 * second reset, so each test first resets the statics of main, inputaeq and database directly.
 */
package alvafen.antoine_eqfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Spinner;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The calculator's jobs, each driven as a user drives it: from main's start to the results screen. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    @Before
    public void newProcess() throws Exception {
        main._process_globals();
        inputaeq._process_globals();
        database._process_globals();
    }

    /** Starts main and taps the button of that mode; returns the input screen that it opens. */
    static ActivityController<inputaeq> input(boolean pressure) {
        main m = Robolectric.buildActivity(main.class).setup().get();
        (pressure ? m._pressurebutton : m._temperaturebutton).getObject().performClick();
        // The click records a start Intent instead of launching anything; started builds inputaeq
        // from it.
        return started(m, inputaeq.class);
    }

    static inputaeq openInput(boolean pressure) {
        return input(pressure).get();
    }

    /** Taps Database, picks the compound in the list and comes back to the input screen. */
    static inputaeq pick(ActivityController<inputaeq> input, String compound) {
        // Pausing and stopping the input screen matches Android leaving it, so the later restart
        // and resume take the resume path that shows the pick.
        input.get()._dbbutton.getObject().performClick();
        input.pause().stop();
        database db = started(input.get(), database.class).get();
        ListView list = db._listview1.getObject();
        // Every row whose text equals compound is clicked; with no match the list does not finish
        // and the assert below fails.
        for (int i = 0; i < list.getCount(); i++)
            if (compound.equals(list.getItemAtPosition(i).toString()))
                shadowOf(list).performItemClick(i);
        assertTrue(db.isFinishing());
        // Resume posts a ResumeMessage; idling the main looper runs it, so activity_resume has
        // updated the fields before they are read.
        input.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return input.get();
    }

    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the next recorded start targets exactly cls; with no recorded start, the
        // null Intent throws on getComponent.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static void select(SpinnerWrapper spinner, String unit) {
        Spinner sp = spinner.getObject();
        // Selects each item equal to unit, so an unknown unit leaves the selection as it was;
        // idling then runs the posted selection callback that relabels the limits.
        for (int i = 0; i < sp.getCount(); i++)
            if (unit.equals(sp.getItemAtPosition(i)))
                sp.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types A, B, C and the value in its unit, taps Calculate and returns what the results screen shows. */
    static String calculate(inputaeq in, String a, String b, String c, String value, String unit) {
        in._aedittext.getObject().setText(a);
        in._bedittext.getObject().setText(b);
        in._cedittext.getObject().setText(c);
        // main's static flag picks the field: pressure mode takes a temperature, temperature mode
        // a pressure.
        boolean pressure = main._calculate_p;
        (pressure ? in._tedittext : in._pedittext).getObject().setText(value);
        select(pressure ? in._tspinner : in._pspinner, unit);
        in._calcbutton.getObject().performClick();
        aeqresults r = started(in, aeqresults.class).get();
        // Title line and answer text joined by a newline, which the tests match line by line.
        return r._label1.getText() + "\n" + r._anslabel.getText();
    }

    static String water(inputaeq in, String value, String unit) {
        // Worked example: log10 P = 8.07131 − 1730.63 / (233.426 + 100) ≈ 8.07131 − 5.19045 =
        // 2.88086, so P ≈ 760.09 mmHg at 100 C, the value the pressure tests expect.
        return calculate(in, "8.07131", "1730.63", "233.426", value, unit);
    }

    @Test
    public void startOpensTheInputScreenInTheChosenMode() {
        openInput(true);
        assertTrue(main._calculate_p);
        assertFalse(main._calculate_t);
        openInput(false);
        assertFalse(main._calculate_p);
        assertTrue(main._calculate_t);
    }

    @Test
    public void inputScreenOpensWithUnitsAndAdBanner() {
        inputaeq in = openInput(true);
        assertEquals("Antoine Equation", in.getTitle().toString());
        assertEquals(4, in._tspinner.getObject().getCount());
        assertEquals("C", in._tspinner.getSelectedItem());
        assertEquals(6, in._pspinner.getObject().getCount());
        assertEquals("mmHg", in._pspinner.getSelectedItem());
        assertEquals(1, in._pnlad.getObject().getChildCount());
    }

    @Test
    public void eachModeEnablesOnlyItsOwnInput() {
        inputaeq in = openInput(true);
        assertTrue(in._aedittext.getObject().isEnabled());
        assertTrue(in._tedittext.getObject().isEnabled() && in._tspinner.getObject().isEnabled());
        assertFalse(in._pedittext.getObject().isEnabled() || in._pspinner.getObject().isEnabled());
        in = openInput(false);
        assertTrue(in._aedittext.getObject().isEnabled());
        assertFalse(in._tedittext.getObject().isEnabled() || in._tspinner.getObject().isEnabled());
        assertTrue(in._pedittext.getObject().isEnabled() && in._pspinner.getObject().isEnabled());
    }

    @Test
    public void vaporPressureOfWaterAtItsBoilingPoint() {
        String shown = water(openInput(true), "100", "C");
        assertTrue(shown, shown.startsWith("RESULTS\n"));
        // Each value must be a whole line, either between newlines or the last line.
        for (String line : new String[] {"760.0864 mmHg", "101.3362 kPa", "1.0001 atm", "1.0134 bar", "14.6976 PSI",
                "2116.4529 lb/ft2", "INPUT: 100 C"})
            assertTrue(shown, shown.contains("\n" + line + "\n") || shown.endsWith("\n" + line));
    }

    @Test
    public void temperatureUnitsAreConvertedInAndBack() {
        // 373.15 K, 212 F and 671.67 R all equal 100 C, so each must give 760.0864 mmHg and echo
        // the input in its own unit.
        for (String[] t : new String[][] {{"373.15", "K"}, {"212", "F"}, {"671.67", "R"}}) {
            String shown = water(openInput(true), t[0], t[1]);
            assertTrue(shown, shown.contains("\n760.0864 mmHg\n"));
            assertTrue(shown, shown.endsWith("\nINPUT: " + t[0] + " " + t[1]));
        }
    }

    @Test
    public void temperatureOfWaterAtOneAtmosphere() {
        String shown = water(openInput(false), "760", "mmHg");
        for (String line : new String[] {"100 C", "373.15 K", "211.99 F", "671.66 R"})
            assertTrue(shown, shown.contains("\n" + line + "\n"));
        // Temperature mode writes its input line as INPUT : with a space before the colon, unlike
        // pressure mode.
        assertTrue(shown, shown.endsWith("\nINPUT : 760 mmHg"));
    }

    @Test
    public void pressureUnitsAreConvertedInAndBack() {
        // Each value is about one standard atmosphere in that unit, so each must give 100 C.
        for (String[] p : new String[][] {{"101325", "Pa"}, {"101.325", "kPa"}, {"1.01325", "bar"}, {"14.6959", "PSI"},
                {"2116.22", "lbf/ft2"}}) {
            String shown = water(openInput(false), p[0], p[1]);
            assertTrue(shown, shown.contains("\n100 C\n"));
            assertTrue(shown, shown.endsWith("\nINPUT : " + p[0] + " " + p[1]));
        }
    }

    @Test
    public void temperatureUnitConvertsTheLimitsShown() {
        inputaeq in = openInput(true);
        // With no compound picked, both limits hold their default 0 C: 0 + 273.15 = 273.15 K and 0
        // × 9/5 + 32 = 32 F.
        select(in._tspinner, "K");
        assertEquals("Maximum Temperature (K): 273.15\nMinimum Temperature (K): 273.15", in._templabel.getText());
        select(in._tspinner, "F");
        assertEquals("Maximum Temperature (F): 32\nMinimum Temperature (F): 32", in._templabel.getText());
    }

    @Test
    public void backButtonsAndBackKeyCloseTheScreens() {
        inputaeq in = openInput(true);
        water(in, "100", "C");
        in._backbutton.getObject().performClick();
        assertTrue(in.isFinishing());
        in = openInput(true);
        water(in, "100", "C");
        aeqresults r = aeqresults.mostCurrent;
        r._backbutton.getObject().performClick();
        assertTrue(r.isFinishing());
        in.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        in.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(in.isFinishing());
    }

    @Test
    public void badInputOpensNoResults() {
        inputaeq in = openInput(true);
        in._aedittext.getObject().setText("8.07131");
        in._bedittext.getObject().setText("1730.63");
        in._cedittext.getObject().setText("233.426");
        // With no temperature typed, no results screen is started.
        in._calcbutton.getObject().performClick();
        assertNull(shadowOf(in).getNextStartedActivity());
        in._tedittext.getObject().setText("100");
        // A non-numeric A also starts nothing.
        in._aedittext.getObject().setText("abc");
        in._calcbutton.getObject().performClick();
        assertNull(shadowOf(in).getNextStartedActivity());
    }

    @Test
    public void pickedCompoundFillsTheInputAndHeadsItsResults() {
        inputaeq in = pick(input(true), "Water");
        assertEquals("8.07131 1730.63 233.426 Water", in._aedittext.getText() + " " + in._bedittext.getText() + " "
                + in._cedittext.getText() + " " + in._dbfieldlabel.getText());
        assertEquals("Maximum Temperature (C): 100\nMinimum Temperature (C): 1", in._templabel.getText());
        String shown = water(in, "150", "C");
        // 150 C is above Water's 100 C maximum, so the results lead with the out-of-range message
        // in magenta.
        assertTrue(shown, shown.startsWith("Temperature outside equation constraints"));
        assertEquals(Common.Colors.Magenta, aeqresults.mostCurrent._label1.getObject().getCurrentTextColor());
        shown = water(in, "50", "C");
        assertTrue(shown, shown.startsWith("RESULTS\nWater\nA = 8.07131   B = 1730.63   C = 233.426\n"));
        // The Kelvin limits are the Celsius ones plus 273.15: 100 gives 373.15 and 1 gives 274.15.
        assertTrue(shown, shown.contains("\nDeg C Max | Min: 100 | 1\nDeg K Max | Min: 373.15 | 274.15\n"));
    }

    @Test
    public void clearAfterAPickLeavesNoCompound() {
        inputaeq in = pick(input(true), "Water");
        select(in._tspinner, "K");
        // Clearing empties the inputs, sets the compound label to - and returns the limits to 0 C,
        // shown here as 273.15 K.
        in._cleartbutton.getObject().performClick();
        assertEquals("", in._aedittext.getText());
        assertEquals("-", in._dbfieldlabel.getText());
        assertEquals("Maximum Temperature (K): 273.15\nMinimum Temperature (K): 273.15", in._templabel.getText());
        String shown = water(in, "373.15", "K");
        // With no compound, the heading lines are empty and no Max | Min lines appear.
        assertTrue(shown, shown.startsWith("RESULTS\n\n\n____"));
        assertFalse(shown, shown.contains("Max | Min"));
        in = pick(input(false), "Water");
        // In temperature mode a cleared compound still lets the calculation give 100 C.
        in._cleartbutton.getObject().performClick();
        shown = water(in, "760", "mmHg");
        assertTrue(shown, shown.contains("\n100 C\n"));
    }
}
