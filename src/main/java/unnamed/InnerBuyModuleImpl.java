package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 内购数据对外实现类
 */
public final class InnerBuyModuleImpl extends ApplicationHolder implements InnerBuyService {

    private InnerBuyService2 delegate;

    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        super.init(application);
        delegate = new InnerBuyService2(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void purchaseCommodity(final Activity activity,
            final int type, final FunctionInnerBuy.OrderParams orderParams,
            final SuccessCallback<FunctionInnerBuy.OrderResult> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.purchaseCommodity(activity, type,
                orderParams, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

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

    @Override
    public void queryOrderList(final SuccessCallback<JSONArray> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderList(successCallback, resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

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

    @Override
    public void requestUserToken(final String value,
            final SuccessCallback<String> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.requestUserToken(value, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void payOrder(final FunctionInnerBuy.OrderParams orderParams,
            final SuccessCallback<FunctionInnerBuy.OrderResult> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.payOrder(orderParams, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void queryBuyRecords(final SuccessCallback<JSONArray> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryBuyRecords(successCallback, resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void createOrder(final FunctionInnerBuy.OrderParams orderParams,
            final SuccessCallback<FunctionInnerBuy.OrderResult> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.createOrder(orderParams, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType final String commodityType,
            final SuccessCallback<JSONArray> successCallback,
            final ResultCallback3 resultCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryCommodityList(commodityType, successCallback,
                resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void queryPurchaseConfig(final SuccessCallback<FunctionInnerBuy.PurchaseConfig> successCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryPurchaseConfig(successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131618L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
