// Stand-in for the dialog model of an outside UI library that no registry serves. CheckoutView
// takes it and its Type; nothing calls a member, so both are empty.
package lib.android.ui.core.dialog;

public class Modal {

    public enum Type {
    }
}
