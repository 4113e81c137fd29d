/*
 * Unpacks a holder's b_4 and c fields into a typed action and text.
 */
package app.adapter;

public final class Descriptor {
    public final ErrorUiAction action;
    public final String text;

    public Descriptor(a1.i_2 holder) {
        this.action = (ErrorUiAction) holder.b_4;
        this.text = (String) holder.c;
    }
}
