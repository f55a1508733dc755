/*
 * Declares an empty class with no fields or methods.
 */
package _jx.SoD.item;

public class ItemAmiteonParanoia {
}
