/*
 * Checks that a host screen can implement the checkout view contract. HostCheckoutView overrides
 * every method, but records only titles and cancel calls in the order they arrive. The test drives
 * it through the CheckoutView type, then confirms it also counts as an MvpView and that the
 * recorded calls match what was sent.
 */
package com.mercadopago.android.px.internal.features.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mercadopago.android.px.internal.features.checkout.items.ItemSelection;
import com.mercadopago.android.px.internal.features.checkout.options.OptionItem;
import com.mercadopago.android.px.internal.features.selection.SelectionListener;
import com.mercadopago.android.px.internal.util.MessageHeader;
import com.mercadopago.android.px.internal.view.ElementDescriptorView;
import com.mercadopago.android.px.internal.viewmodel.SplitSelectionState;
import com.mercadopago.android.px.internal.viewmodel.drawables.DrawableFragmentItem;
import com.mercadopago.android.px.model.*;
import com.mercadopago.android.px.model.internal.DisabledPaymentMethod;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lib.android.ui.core.dialog.Modal;
import lib.android.ui.core.mvp.base.MvpView;
import org.junit.Test;

public class CheckoutViewTest {

    /** A host's checkout screen: it records what the presenter asked it to show. */
    static class HostCheckoutView implements CheckoutView {
        /**
         * Shared by showTitle and cancel, so its order is the order in which the two were called.
         */
        final List<String> shown = new ArrayList<>();

        /**
         * Recorded as the fixed string "cancel", next to the titles.
         */
        @Override public void cancel() { shown.add("cancel"); }
        /**
         * The test never calls this or the other empty overrides; they exist so that the class
         * implements the full interface.
         */
        @Override public void showSiteCurrency(Site site, Currency currency) { }
        @Override public void showTitle(String title) { shown.add(title); }
        @Override public void showMessageHeader(MessageHeader header) { }
        @Override public void showDrawableItems(List<DrawableFragmentItem> items) { }
        @Override public void showItems(ItemSelection.Listener selectionListener) { }
        @Override public void showDiscount(Currency currency, DiscountConfigurationModel discountModel) { }
        @Override public void showOptions(int nextStep, List<OptionItem.Option> options) { }
        @Override public void setSplitEnabled(boolean enabled) { }
        @Override public void showSplitSelection(int targetRes, int splitMerchantIcon, SplitSelectionState settingsModel) { }
        @Override public void showElementDescriptor(ElementDescriptorView.Model model) { }
        @Override public void showStep(int targetStepRes) { }
        @Override public void setSelectionListener(SelectionListener selectionListener) { }
        @Override public void showNextStep() { }
        @Override public void showOfflineTypes(OfflinePaymentTypesMetadata offlineTypes) { }
        @Override public void hideProgress() { }
        @Override public void showDisabledPaymentMethod(DisabledPaymentMethod method, StatusMetadata statusMetadata) { }
        @Override public void showDialog(Modal dialog, Modal.Type type) { }
        @Override public void clearSelection() { }
        @Override public void showEmptyState() { }
        @Override public void showRetry() { }
    }

    @Test
    public void aHostScreenImplementsTheContract() {
        final HostCheckoutView host = new HostCheckoutView();
        // Held as CheckoutView so that the calls go through the contract rather than the class.
        final CheckoutView view = host;
        view.showTitle("Checkout");
        view.cancel();
        // HostCheckoutView declares only CheckoutView, so this passes because CheckoutView is
        // itself an MvpView.
        assertTrue(view instanceof MvpView);
        // The title comes first because it was shown before cancel was called.
        assertEquals(Arrays.asList("Checkout", "cancel"), host.shown);
    }
}
