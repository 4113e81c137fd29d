/*
 * Wraps Play Billing as one shared instance: initBilling registers the items and opens a store
 * connection, and a successful setup fetches the product details of both types and queries what
 * the user owns, after which the billing listener is told the response code. Ownership lives in
 * two lists, one per product type; a query rebuilds a list from purchased states of registered
 * ids, and isPurchased is recomputed from both lists. Buying needs a ready client and cached
 * product details, since the flow is built from them. Prices are read from the same caches, and
 * revenue tracking runs through a purchase connector that can be switched on and off.
 */
package com.velririo.ads.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.IntDef;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appsflyer.api.PurchaseClient;
import com.appsflyer.api.Store;
import com.velririo.ads.funtion.BillingListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Play Billing wrapper shared by the ads and billing SDKs: connects once, loads the product details
 * of the registered items, and keeps what the user owns. The app is premium only while a purchase of
 * a registered item is owned.
 */
public class AppPurchase implements PurchasesUpdatedListener {
    private static final String TAG = "AppPurchase";

    /**
     * Item types as plain ints, checked by the annotation at compile time; in initBilling any type
     * other than SUBSCRIPTION counts as a one-time product.
     */
    @IntDef({TYPE_IAP.PURCHASE, TYPE_IAP.SUBSCRIPTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE_IAP {
        int PURCHASE = 1;
        int SUBSCRIPTION = 2;
    }

    /**
     * Told how a purchase started from the paywall ended.
     */
    public interface PurchaseListener {
        /**
         * The second string is the original JSON on a new purchase and the purchase token on a
         * restore.
         */
        void onProductPurchased(String orderId, String originalJson);

        void displayErrorMessage(String errorMessage);

        void onUserCancelBilling();
    }

    /**
     * Created lazily by getInstance; all the state below belongs to this one instance.
     */
    private static AppPurchase instance;

    /**
     * Needed to build the purchase connector; null until initBilling.
     */
    private Application application;
    /**
     * Null until initBilling; the store calls below check it before use.
     */
    private BillingClient billingClient;
    private BillingListener billingListener;
    private PurchaseListener purchaseListener;
    private PurchaseClient purchaseClient;

    /**
     * All registered items in order; the first is what onPurchaseButtonClick buys.
     */
    private final List<PurchaseItem> purchaseItems = new ArrayList<>();
    /**
     * Product ids split by type at initBilling; they drive the detail queries and decide which
     * owned purchases a query keeps.
     */
    private final List<String> listINAPId = new ArrayList<>();
    private final List<String> listSubscriptionId = new ArrayList<>();
    /**
     * ProductDetails cached by product id and filled by putProductDetails; purchase, subscribe and
     * the price getters find nothing for an id until it is here.
     */
    private final Map<String, ProductDetails> skuDetailsINAPMap = new HashMap<>();
    private final Map<String, ProductDetails> skuDetailsSubsMap = new HashMap<>();
    /**
     * Owned purchases per type; updateOwned rebuilds a list on each query answer, while
     * handlePurchase appends to one.
     */
    private final List<PurchaseResult> ownerIdInApp = new ArrayList<>();
    private final List<PurchaseResult> ownerIdSubs = new ArrayList<>();

    /**
     * Set true when setup ends: at once on a failed setup, after both purchase answers on a
     * successful one; setBillingListener reads it to tell a late listener.
     */
    public boolean initBillingFinish = false;
    private boolean isAvailable = false;
    private boolean isPurchase = false;
    private boolean enableTrackingRevenue = false;
    /**
     * Response code of the store setup, passed to the billing listener.
     */
    private int billingResponseCode = BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE;
    // Answers still awaited from the two purchase queries of one verification.
    private int pendingQueries = 0;

    /**
     * Synchronized, so threads calling at the same time still share one instance.
     */
    public static synchronized AppPurchase getInstance() {
        if (instance == null) {
            instance = new AppPurchase();
        }
        return instance;
    }

    private AppPurchase() {
    }

    /**
     * Registers the products and opens the store connection. Subscriptions are items of type
     * SUBSCRIPTION, everything else is a one-time product.
     */
    public void initBilling(Application application, List<PurchaseItem> listPurchaseItem) {
        this.application = application;
        // Calling again replaces the item and id lists and builds a new client; the product caches
        // keep earlier entries until overwritten.
        purchaseItems.clear();
        purchaseItems.addAll(listPurchaseItem);
        listINAPId.clear();
        listSubscriptionId.clear();
        // Example: item A of type PURCHASE and item B of type SUBSCRIPTION give listINAPId [A] and
        // listSubscriptionId [B].
        for (PurchaseItem item : listPurchaseItem) {
            if (item.getType() == TYPE_IAP.SUBSCRIPTION) {
                listSubscriptionId.add(item.getItemId());
            } else {
                listINAPId.add(item.getItemId());
            }
        }
        // Pending one-time purchases are allowed; they reach handlePurchase but are skipped until
        // their state is PURCHASED.
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // The listener calls onSetupFinished or onServiceDisconnected; a disconnect only clears
        // isAvailable.
        billingClient.startConnection(new AppPurchase$4(this));
    }

    /**
     * If setup has already finished, the listener is told at once on the main thread.
     */
    public void setBillingListener(BillingListener billingListener) {
        this.billingListener = billingListener;
        // A listener set before setup ends is told later by onSetupFinished or onVerifyAnswer; one
        // set afterwards is told through a post to the main thread, after this call returns.
        if (initBillingFinish && billingListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> notifyBillingListener(this, billingListener));
        }
    }

    public static void notifyBillingListener(AppPurchase purchase, BillingListener listener) {
        // A null listener is ignored, so setup may finish before any listener is set.
        if (listener != null) {
            listener.onInitBillingFinished(purchase.billingResponseCode);
        }
    }

    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /**
     * Starts revenue tracking of store purchases through the purchase connector.
     */
    public void setEnableTrackingRevenue(boolean enable) {
        enableTrackingRevenue = enable;
        // Turning on builds and starts the connector once, and only after initBilling has set
        // application; before that only the flag is stored and nothing starts until this is called
        // again.
        if (enable && purchaseClient == null && application != null) {
            purchaseClient = new PurchaseClient.Builder(application, Store.GOOGLE)
                    .logSubscriptions(true)
                    .autoLogInApps(true)
                    .setInAppPurchaseEventDataSource(new PurchaseEventRouter(this, 0))
                    .setSubscriptionPurchaseEventDataSource(new PurchaseEventRouter(this, 1))
                    .setInAppValidationResultListener(new AppPurchase$5())
                    .setSubscriptionValidationResultListener(new AppPurchase$6())
                    .build();
            purchaseClient.startObservingTransactions();
        } else if (!enable && purchaseClient != null) {
            purchaseClient.stopObservingTransactions();
            purchaseClient = null;
        }
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * Reflects the last ownership update; false until a purchase query or a new purchase sets it.
     */
    public boolean isPurchased() {
        return isPurchase;
    }

    /**
     * These getters return the live lists, not copies: callers see later updates, and changes they
     * make affect this instance.
     */
    public List<PurchaseItem> getPurchaseItems() {
        return purchaseItems;
    }

    public List<PurchaseResult> getOwnerIdInApp() {
        return ownerIdInApp;
    }

    public List<PurchaseResult> getOwnerIdSubs() {
        return ownerIdSubs;
    }

    // ---- setup ----

    void onSetupFinished(BillingResult billingResult) {
        // On OK the details queries and the purchase check start together, and setup counts as
        // finished only when the check's two answers are back.
        billingResponseCode = billingResult.getResponseCode();
        if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
            isAvailable = true;
            queryProductDetails();
            verifyPurchased(true);
        } else {
            Log.w(TAG, "Billing setup failed: " + billingResult.getDebugMessage());
            isAvailable = false;
            initBillingFinish = true;
            notifyBillingListener(this, billingListener);
        }
    }

    /**
     * Only availability drops; cached details and the owned lists stay as they were.
     */
    void onServiceDisconnected() {
        isAvailable = false;
    }

    private void queryProductDetails() {
        // A type with no registered ids sends no details query.
        if (!listINAPId.isEmpty()) {
            billingClient.queryProductDetailsAsync(productParams(listINAPId, BillingClient.ProductType.INAPP),
                    new ProductDetailsCallback(new AppPurchase$4(this), 0));
        }
        if (!listSubscriptionId.isEmpty()) {
            billingClient.queryProductDetailsAsync(productParams(listSubscriptionId, BillingClient.ProductType.SUBS),
                    new ProductDetailsCallback(new AppPurchase$4(this), 1));
        }
    }

    /**
     * Builds one query holding every given id under a single product type.
     */
    private static QueryProductDetailsParams productParams(List<String> ids, String productType) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(productType)
                    .build());
        }
        return QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }

    void putProductDetails(BillingResult billingResult, List<ProductDetails> details, boolean subscription) {
        // On an error or a null list nothing is cached, so the price getters keep returning empty
        // or 0 for those ids.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null) {
            Log.w(TAG, "Product details failed: " + billingResult.getDebugMessage());
            return;
        }
        // Entries are added or overwritten by product id; ids missing from the answer keep any
        // earlier entry.
        Map<String, ProductDetails> target = subscription ? skuDetailsSubsMap : skuDetailsINAPMap;
        for (ProductDetails productDetails : details) {
            target.put(productDetails.getProductId(), productDetails);
        }
    }

    // ---- purchase state ----

    /**
     * Asks the store again what the user owns. With isCallback, the billing listener is told once
     * both answers are in and setup counts as finished.
     */
    public void verifyPurchased(boolean isCallback) {
        // Without a ready client nothing is queried, and with isCallback the listener is not told
        // from here.
        if (billingClient == null || !billingClient.isReady()) return;
        // Two answers are awaited; onVerifyAnswer counts them down. Example: the first answer
        // takes 2 to 1 and returns, the second takes 1 to 0 and finishes.
        pendingQueries = 2;
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchaseQueryHandler(this, isCallback, 0));
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchaseQueryHandler(this, isCallback, 1));
    }

    /**
     * Records the owned in-app purchases, then counts this answer toward the pending check.
     */
    public static void onFlaggedInAppPurchasesQueried(AppPurchase purchase, boolean isCallback, BillingResult billingResult, List<Purchase> purchases) {
        purchase.updateOwned(billingResult, purchases, false);
        purchase.onVerifyAnswer(isCallback);
    }

    public static void onFlaggedSubscriptionPurchasesQueried(AppPurchase purchase, boolean isCallback, BillingResult billingResult, List<Purchase> purchases) {
        purchase.updateOwned(billingResult, purchases, true);
        purchase.onVerifyAnswer(isCallback);
    }

    /**
     * The listener runs only when the count reaches zero and the check was started with
     * isCallback; the check after a consume passes false and tells no one.
     */
    private void onVerifyAnswer(boolean isCallback) {
        pendingQueries--;
        if (pendingQueries > 0) return;
        if (isCallback) {
            initBillingFinish = true;
            notifyBillingListener(this, billingListener);
        }
    }

    /**
     * Refreshes what the user owns (restore); the purchase listener hears of an owned item.
     */
    public void restorePurchases() {
        // Unlike verifyPurchased, a missing or unready client is reported to the purchase
        // listener.
        if (billingClient == null || !billingClient.isReady()) {
            if (purchaseListener != null) purchaseListener.displayErrorMessage("Billing not available");
            return;
        }
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchaseEventRouter(this, 0));
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchaseEventRouter(this, 1));
    }

    /**
     * Records the owned in-app purchases, then reports the first of them, if any, to the purchase
     * listener.
     */
    public static void onInAppPurchasesQueried(AppPurchase purchase, BillingResult billingResult, List<Purchase> purchases) {
        purchase.updateOwned(billingResult, purchases, false);
        purchase.notifyRestored(purchase.ownerIdInApp);
    }

    public static void onSubscriptionPurchasesQueried(AppPurchase purchase, BillingResult billingResult, List<Purchase> purchases) {
        purchase.updateOwned(billingResult, purchases, true);
        purchase.notifyRestored(purchase.ownerIdSubs);
    }

    /**
     * Only the first owned purchase is reported, with its purchase token in the second argument;
     * an empty list reports nothing.
     */
    private void notifyRestored(List<PurchaseResult> owned) {
        if (purchaseListener == null || owned.isEmpty()) return;
        PurchaseResult result = owned.get(0);
        purchaseListener.onProductPurchased(result.getOrderId(), result.getPurchaseToken());
    }

    /**
     * Keeps the owned purchases of registered items of one product type, then recomputes isPurchased
     * from both lists.
     */
    private void updateOwned(BillingResult billingResult, List<Purchase> purchases, boolean subscription) {
        // On an error code or a null list the previous owned list and isPurchase stay as they
        // were.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        List<PurchaseResult> target = subscription ? ownerIdSubs : ownerIdInApp;
        List<String> ids = subscription ? listSubscriptionId : listINAPId;
        // The list is rebuilt from the answer, so a purchase the store no longer returns drops
        // out.
        target.clear();
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped, and a purchase holding several products is added
            // once, at its first registered product.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            for (String product : purchase.getProducts()) {
                if (ids.contains(product)) {
                    target.add(PurchaseResult.fromBillingPurchase(purchase));
                    break;
                }
            }
        }
        // Example: an empty in-app list and one owned subscription give true; two empty lists give
        // false.
        isPurchase = !ownerIdInApp.isEmpty() || !ownerIdSubs.isEmpty();
    }

    /**
     * Consumes the owned one-time purchase of productId, so it can be bought again.
     */
    public void consumePurchase(String productId) {
        // Consuming takes two steps: query the owned one-time purchases, then consume each whose
        // products include productId.
        if (billingClient == null || !billingClient.isReady()) return;
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchaseQueryCallback(this, productId));
    }

    /**
     * Every matching purchase is consumed, not just the first; a PurchaseQueryCallback built with
     * the same productId is passed for each consume answer.
     */
    public static void onTaggedPurchasesQueried(AppPurchase purchase, String productId, BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) return;
        for (Purchase item : purchases) {
            if (item.getProducts().contains(productId)) {
                purchase.billingClient.consumeAsync(
                        ConsumeParams.newBuilder().setPurchaseToken(item.getPurchaseToken()).build(),
                        new PurchaseQueryCallback(purchase, productId));
            }
        }
    }

    /**
     * After a successful consume the owned lists are refreshed through verifyPurchased(false),
     * which tells no listener.
     */
    public static void onPromptResult(AppPurchase purchase, String productId, BillingResult billingResult, String purchaseToken) {
        Log.d(TAG, "Consume " + productId + ": " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            purchase.verifyPurchased(false);
        }
    }

    // ---- buying ----

    public void purchase(Activity activity, String productId) {
        // An id without cached details ends in launchFlow's error message.
        launchFlow(activity, skuDetailsINAPMap.get(productId), null);
    }

    public void subscribe(Activity activity, String subsId) {
        ProductDetails details = skuDetailsSubsMap.get(subsId);
        // Offer choice, in order: the offer whose id equals the item's trial id, else the first
        // offer with no id (the base plan), else the first offer. Example: offers [base with no
        // id, intro] with trial id intro pick intro, because a match overrides and stops the loop;
        // with no trial id they pick base.
        String offerToken = null;
        if (details != null && details.getSubscriptionOfferDetails() != null) {
            String trialId = null;
            for (PurchaseItem item : purchaseItems) {
                // If several items share the id, the trial id of the last one wins.
                if (subsId.equals(item.getItemId())) trialId = item.getTrialId();
            }
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                if (trialId != null && !trialId.isEmpty() && trialId.equals(offer.getOfferId())) {
                    offerToken = offer.getOfferToken();
                    break;
                }
                if (offerToken == null && offer.getOfferId() == null) {
                    offerToken = offer.getOfferToken();
                }
            }
            if (offerToken == null && !details.getSubscriptionOfferDetails().isEmpty()) {
                offerToken = details.getSubscriptionOfferDetails().get(0).getOfferToken();
            }
        }
        // details may be null here; launchFlow reports that.
        launchFlow(activity, details, offerToken);
    }

    private void launchFlow(Activity activity, ProductDetails details, String offerToken) {
        // A missing client, an unready client and an unknown product all show the same message,
        // and no flow starts.
        if (billingClient == null || !billingClient.isReady() || details == null) {
            if (purchaseListener != null) purchaseListener.displayErrorMessage("Billing not available");
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details);
        // A one-time product passes no token; a subscription gets the one chosen in subscribe.
        if (offerToken != null) params.setOfferToken(offerToken);
        BillingResult result = billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(params.build()))
                        .build());
        // Only the launch is checked here; how the purchase ends arrives later in
        // onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK && purchaseListener != null) {
            purchaseListener.displayErrorMessage(result.getDebugMessage());
        }
    }

    /**
     * Buys the first registered item from a plain button.
     */
    public static void onPurchaseButtonClick(View view) {
        AppPurchase purchase = getInstance();
        // Does nothing when no items are registered or when the view's context is not an Activity.
        if (purchase.purchaseItems.isEmpty() || !(view.getContext() instanceof Activity)) return;
        PurchaseItem item = purchase.purchaseItems.get(0);
        Activity activity = (Activity) view.getContext();
        if (item.getType() == TYPE_IAP.SUBSCRIPTION) {
            purchase.subscribe(activity, item.getItemId());
        } else {
            purchase.purchase(activity, item.getItemId());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // A cancel is told apart from other failures; an OK code with a null list falls to the
        // error branch.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (purchaseListener != null) purchaseListener.onUserCancelBilling();
        } else if (purchaseListener != null) {
            purchaseListener.displayErrorMessage(billingResult.getDebugMessage());
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Pending purchases are ignored; nothing is stored until an update in PURCHASED state
        // arrives.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) return;
        // The acknowledgement's result is only logged; the purchase is recorded whether or not
        // acknowledging succeeds.
        if (!purchase.isAcknowledged() && billingClient != null) {
            billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    result -> Log.d(TAG, "Acknowledge: " + result.getResponseCode()));
        }
        // The type comes from the registered subscription ids; any other product, registered or
        // not, goes to the in-app list.
        boolean subscription = false;
        for (String product : purchase.getProducts()) {
            if (listSubscriptionId.contains(product)) subscription = true;
        }
        (subscription ? ownerIdSubs : ownerIdInApp).add(PurchaseResult.fromBillingPurchase(purchase));
        // Set directly rather than recomputed from the lists, on every purchased update.
        isPurchase = true;
        if (purchaseListener != null) {
            purchaseListener.onProductPurchased(purchase.getOrderId(), purchase.getOriginalJson());
        }
    }

    // ---- prices ----

    public String getPrice(String productId) {
        ProductDetails details = skuDetailsINAPMap.get(productId);
        // Empty for an unknown id or a product without a one-time offer, such as a subscription
        // id.
        if (details == null || details.getOneTimePurchaseOfferDetails() == null) return "";
        return details.getOneTimePurchaseOfferDetails().getFormattedPrice();
    }

    /**
     * Price of the base plan's last (recurring) phase.
     */
    public String getPriceSub(String productId) {
        // Empty when the subscription is unknown or its chosen offer has no phases.
        ProductDetails.PricingPhase phase = recurringPhase(productId);
        return phase == null ? "" : phase.getFormattedPrice();
    }

    /**
     * Price in micros (1,000,000 per currency unit); 0 when the product is unknown.
     */
    public double getPriceWithoutCurrency(String productId, int typeIAP) {
        // Example: a price of 4.99 comes back as 4990000.0, since micros are returned as a double.
        if (typeIAP == TYPE_IAP.PURCHASE) {
            ProductDetails details = skuDetailsINAPMap.get(productId);
            if (details == null || details.getOneTimePurchaseOfferDetails() == null) return 0;
            return details.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
        }
        // Any type other than PURCHASE is read as a subscription.
        ProductDetails.PricingPhase phase = recurringPhase(productId);
        return phase == null ? 0 : phase.getPriceAmountMicros();
    }

    /**
     * ISO currency code of the product's price; empty when the product is unknown.
     */
    public String getCurrency(String productId, int typeIAP) {
        if (typeIAP == TYPE_IAP.PURCHASE) {
            ProductDetails details = skuDetailsINAPMap.get(productId);
            if (details == null || details.getOneTimePurchaseOfferDetails() == null) return "";
            return details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
        }
        ProductDetails.PricingPhase phase = recurringPhase(productId);
        return phase == null ? "" : phase.getPriceCurrencyCode();
    }

    /**
     * Picks the last offer with no offer id, else the first offer, and returns its last pricing
     * phase. Example: phases [free trial, 9.99 monthly] give the monthly phase.
     */
    private ProductDetails.PricingPhase recurringPhase(String productId) {
        ProductDetails details = skuDetailsSubsMap.get(productId);
        if (details == null || details.getSubscriptionOfferDetails() == null
                || details.getSubscriptionOfferDetails().isEmpty()) return null;
        ProductDetails.SubscriptionOfferDetails chosen = details.getSubscriptionOfferDetails().get(0);
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            if (offer.getOfferId() == null) chosen = offer;
        }
        List<ProductDetails.PricingPhase> phases = chosen.getPricingPhases().getPricingPhaseList();
        // An offer with no phases yields null, so the callers return empty or 0.
        return phases.isEmpty() ? null : phases.get(phases.size() - 1);
    }

    // ---- revenue tracking ----

    /**
     * Extra event values sent with new one-time purchases.
     */
    public static Map<String, Object> inAppEventData(AppPurchase purchase, List<?> purchaseEvents) {
        Map<String, Object> data = new HashMap<>();
        data.put("purchase_type", "inapp");
        // The products value is a copy of the registered in-app ids, so a later initBilling does
        // not change data already handed out.
        data.put("products", new ArrayList<>(purchase.listINAPId));
        return data;
    }

    /**
     * Extra event values sent with new subscriptions.
     */
    public static Map<String, Object> subscriptionEventData(AppPurchase purchase, List<?> purchaseEvents) {
        Map<String, Object> data = new HashMap<>();
        data.put("purchase_type", "subs");
        // The products value is a copy of the registered subscription ids, so a later initBilling
        // does not change data already handed out.
        data.put("products", new ArrayList<>(purchase.listSubscriptionId));
        return data;
    }
}
