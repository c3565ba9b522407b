/*
 * Exposes the in-app purchase service by forwarding each InnerBuyService call unchanged to an
 * InnerBuyService2 delegate. That delegate handles purchasing, order and item queries, token
 * checks and the user id. The delegate is created in init from the Application, after
 * ApplicationHolder's own init. So init must run before any other method; an earlier call
 * dereferences a null delegate and throws NullPointerException. No method adds validation or
 * result mapping of its own, and callbacks and return values come straight from the delegate.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 内购数据对外实现类
 */
public final class InnerBuyModuleImpl extends ApplicationHolder implements InnerBuyService {

    /**
     * Assigned on each init call; a second init replaces it with a new InnerBuyService2 and drops
     * whatever state the old instance held in memory.
     */
    private InnerBuyService2 delegate;

    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        // The superclass init runs first, so ApplicationHolder already holds the application when
        // the delegate is constructed with it.
        super.init(application);
        delegate = new InnerBuyService2(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Starts a purchase from the given activity; type and orderParams pass through untouched. The
     * outcome arrives through successCallback or resultCallback from the delegate, not as a return
     * value.
     */
    @Override
    public void purchase(final Activity activity,
            final int type, final FunctionInnerBuy.PurchaseParams orderParams,
            final SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.purchase(activity, type,
                orderParams, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Looks up one order by id; the id is forwarded as given, with no null or empty check at this
     * level.
     */
    @Override
    public void queryOrderStatus(final String orderId,
            final SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the user's items asynchronously as a JSONArray through successCallback.
     */
    @Override
    public void queryUserItems(final SuccessCallback<JSONArray> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryUserItems(successCallback, resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The user id is handed to the delegate, and getUserId reads it back from the same delegate
     * instance.
     */
    @Override
    public void setUserId(final String userId) {
        long startTime = System.currentTimeMillis();
        delegate.setUserId(userId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The only method here with a return value; it returns exactly what the delegate returns, null
     * included.
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        final String userId = delegate.getUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return userId;
    }

    /**
     * Passes the value to the delegate for verification; the verified result is delivered as a
     * String through successCallback.
     */
    @Override
    public void verifyToken(final String value,
            final SuccessCallback<String> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.verifyToken(value, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Purchase variant without an activity argument; how the purchase flow is shown is decided
     * inside the delegate's purchaseWithApp.
     */
    @Override
    public void purchaseWithApp(final FunctionInnerBuy.PurchaseParams orderParams,
            final SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.purchaseWithApp(orderParams, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Like queryUserItems, results arrive as a JSONArray, but through the delegate's separate
     * queryItems call.
     */
    @Override
    public void queryItems(final SuccessCallback<JSONArray> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryItems(successCallback, resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Takes no activity; which activity is used for the purchase is decided by the delegate, not
     * here.
     */
    @Override
    public void purchaseWithTopActivity(final FunctionInnerBuy.PurchaseParams orderParams,
            final SuccessCallback<FunctionInnerBuy.PurchaseResult> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.purchaseWithTopActivity(orderParams, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The CommodityType annotation adds no runtime check here, and the string is forwarded to the
     * delegate exactly as given.
     */
    @Override
    public void queryItemsWithToken(@FunctionInnerBuy.CommodityType final String commodityType,
            final SuccessCallback<JSONArray> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryItemsWithToken(commodityType, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only a success callback is accepted, so failure handling for this query, if any, lies
     * entirely with the delegate.
     */
    @Override
    public void queryAccountInfo(final SuccessCallback<FunctionInnerBuy.AccountInfo> successCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryAccountInfo(successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
