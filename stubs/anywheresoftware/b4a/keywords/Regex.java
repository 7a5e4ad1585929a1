// Stand-in for the B4A runtime's Regex keyword object, with only the member that this app's modules call.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** The text split around each match of the pattern. */
    public String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
