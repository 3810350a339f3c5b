/*
 * Holds one drama category name plus a flag marking whether it is selected.
 */
package app.account;

public class DramaCategory {
    public String name;
    public boolean selected;
}
