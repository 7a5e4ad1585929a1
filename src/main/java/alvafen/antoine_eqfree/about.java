/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package alvafen.antoine_eqfree;

public class about {
}
