/*
 * Builds main under Robolectric and prints its title, then the app's own views depth first, each
 * with its resource entry name, class, text if any and enabled state.
 */
package alvafen.antoine_eqfree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app (main) in Robolectric, lets it lay out and prints what it shows. Not part of the test run. */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() {
        main m = Robolectric.buildActivity(main.class).setup().get();
        System.out.println("Screen: " + m.getTitle());
        print(m.getWindow().getDecorView());
    }

    private static void print(View v) {
        // IDs whose top byte is 0x7f belong to the app package's resources; views outside that
        // range or with no ID are skipped, so getResourceEntryName is asked only for app names.
        if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f) {
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println("  " + v.getResources().getResourceEntryName(v.getId()) + " ("
                    + v.getClass().getSimpleName() + ")" + text + (v.isEnabled() ? ", enabled" : ", disabled"));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}
