package alvafen.antoine_eqfree;

public class database {
public static String _avalue = "";
public static String _bvalue = "";
public static String _cvalue = "";
public static String _dbfieldvalue = "";
public static String _maxtemp = "";
public static String _mintemp = "";
public static String _v5 = "";
public static String _v6 = "";
public static String _vv2 = "";
public static String  _process_globals() throws Exception{
 // the picked compound: its coefficients, name, limits in C and the heading of its results
_avalue = "";
_bvalue = "";
_cvalue = "";
_dbfieldvalue = "";
 // "0" is the value for no limits: inputaeq parses both before every calculation
_maxtemp = "0";
_mintemp = "0";
_v5 = "";
_v6 = "";
_vv2 = "";
return "";
}
}
