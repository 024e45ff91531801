// Stand-in for the base view type of an outside UI library that no registry serves. CheckoutView
// extends it and nothing calls a member, so it is empty.
package lib.android.ui.core.mvp.base;

public interface MvpView {
}
