package alvafen.antoine_eqfree;

public class main {
    private static boolean processGlobalsRun = false;
public static boolean _calculate_p = false;
public static boolean _calculate_t = false;
    /**
     * Runs each module's process globals once per process. Every activity calls this by reflection
     * before its globals and activity_create.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
            processGlobalsRun = true;
            try {
                main._process_globals();
                inputaeq._process_globals();
                aeqresults._process_globals();
                database._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
public static String  _process_globals() throws Exception{
 // which value the input screen calculates: vapor pressure or temperature
_calculate_p = false;
_calculate_t = false;
return "";
}
}
