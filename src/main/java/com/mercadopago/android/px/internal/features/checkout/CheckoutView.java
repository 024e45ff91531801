/*
 * Defines the view contract a presenter uses to drive a checkout screen. It extends MvpView and
 * has methods that take prepared models to display: site and currency, items, discount, payment
 * options, split selection, offline types, disabled methods and dialogs. Other methods move
 * between steps, clear the selection, hide progress, or show empty and retry states. The interface
 * fixes no call order; implementations decide the rendering.
 */
package com.mercadopago.android.px.internal.features.checkout;

import com.mercadopago.android.px.internal.features.selection.SelectionListener;
import com.mercadopago.android.px.internal.features.checkout.options.OptionItem;
import com.mercadopago.android.px.internal.features.checkout.items.ItemSelection;
import com.mercadopago.android.px.internal.util.MessageHeader;
import com.mercadopago.android.px.internal.view.ElementDescriptorView;
import com.mercadopago.android.px.internal.viewmodel.SplitSelectionState;
import com.mercadopago.android.px.internal.viewmodel.drawables.DrawableFragmentItem;
import com.mercadopago.android.px.model.Currency;
import com.mercadopago.android.px.model.DiscountConfigurationModel;
import com.mercadopago.android.px.model.OfflinePaymentTypesMetadata;
import com.mercadopago.android.px.model.Site;
import com.mercadopago.android.px.model.StatusMetadata;
import com.mercadopago.android.px.model.internal.DisabledPaymentMethod;

import lib.android.ui.core.dialog.Modal;
import lib.android.ui.core.mvp.base.MvpView;

import java.util.List;

public interface CheckoutView extends MvpView {

    void cancel();

    void showSiteCurrency(Site site, Currency currency);

    void showTitle(String title);

    void showMessageHeader(MessageHeader header);

    void showDrawableItems(List<DrawableFragmentItem> items);

    void showItems(ItemSelection.Listener selectionListener);

    void showDiscount(Currency currency, DiscountConfigurationModel discountModel);

    void showOptions(int nextStep, List<OptionItem.Option> options);

    void setSplitEnabled(boolean enabled);

    /**
     * The final modifiers on these parameters do not bind implementations or callers. targetRes
     * and the icon are plain ints, so nothing here checks what they refer to.
     */
    void showSplitSelection(final int targetRes, int splitMerchantIcon, final SplitSelectionState settingsModel);

    void showElementDescriptor(ElementDescriptorView.Model model);

    void showStep(int targetStepRes);

    void setSelectionListener(SelectionListener selectionListener);

    void showNextStep();

    void showOfflineTypes(OfflinePaymentTypesMetadata offlineTypes);

    void hideProgress();

    /**
     * The status metadata travels alongside the disabled method, so the view gets both together.
     */
    void showDisabledPaymentMethod(DisabledPaymentMethod disabledPaymentMethod, StatusMetadata statusMetadata);

    void showDialog(Modal dialog, Modal.Type type);

    void clearSelection();

    void showEmptyState();

    void showRetry();
}
