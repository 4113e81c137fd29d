/*
 * Static id arrays, one for each kind of styled lookup. Every array is sorted in ascending order,
 * and some ids recur: FONT_COMMON reuses two FONT_PROVIDER ids and one FONT_ENTRY id.
 */
package app.res.attrs;

// Attribute id arrays used for styled attribute lookups.
public abstract class AttributeIds {

    /**
     * A styled lookup returns its values at the same positions as these ids, so inserting an id
     * shifts the index of every later one.
     */
    public static final int[] COLOR_STATE_ITEM = {16843173, 16843551, 16844359, 2130968632, 2130969345};

    public static final int[] FONT_PROVIDER = {2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
            2130969226};

    public static final int[] FONT_ENTRY = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969217, 2130969227, 2130969228,
            2130969229, 2130970130};

    public static final int[] FONT_COMMON = {2130969225, 2130969226, 2130969228};

    public static final int[] GRADIENT = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};

    public static final int[] GRADIENT_STOP = {16843173, 16844052};

}
