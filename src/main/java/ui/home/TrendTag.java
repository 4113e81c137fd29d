/*
 * A fixed set of two tag values, HOT and TRENDING.
 */
package ui.home;

public enum TrendTag {
    HOT,
    TRENDING
}
