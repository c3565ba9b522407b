/*
 * Declares the in-app purchase service: listing items, paying for one, checking an order and
 * reading the account. Every call answers through callbacks rather than return values, with a
 * SuccessCallback carrying the typed result and a ResultCallback3 for errors. The exceptions are
 * queryAccountInfo, which takes only a success callback, and the user id accessors, which are
 * synchronous. The nested classes are plain holders for the request and for the results passed
 * through those callbacks.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback3;
import unnamed.SuccessCallback;

/** The in-app purchase function of the SDK: items, orders, payment with WeChat or Alipay, the user's token. */
public interface FunctionInnerBuy {

    /** The items the user bought. */
    void queryUserItems(SuccessCallback<JSONArray> successCallback, ResultCallback3 errorCallback);

    /** Pays an order in the app that the server names. */
    void purchaseWithApp(PurchaseParams param, SuccessCallback<PurchaseResult> successCallback, ResultCallback3 errorCallback);

    /** Buys an item: buyType 0 or 1 pays with WeChat, 2 with Alipay. */
    void purchase(Activity activity, int buyType, PurchaseParams param, SuccessCallback<PurchaseResult> successCallback,
                  ResultCallback3 errorCallback);

    /**
     * Unlike purchase, this takes no Activity and no buy type.
     */
    void purchaseWithTopActivity(PurchaseParams param, SuccessCallback<PurchaseResult> successCallback, ResultCallback3 errorCallback);

    /**
     * The order id is the one a PurchaseResult carries; the answer's status is an int code with no
     * named values.
     */
    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> successCallback, ResultCallback3 errorCallback);

    /** The items on sale. */
    void queryItems(SuccessCallback<JSONArray> successCallback, ResultCallback3 errorCallback);

    /**
     * Like queryItems, but takes a token argument.
     */
    void queryItemsWithToken(String token, SuccessCallback<JSONArray> successCallback, ResultCallback3 errorCallback);

    /** Checks a user token with the server; the token is kept once the server accepts it. */
    void verifyToken(String token, SuccessCallback<String> successCallback, ResultCallback3 errorCallback);

    /**
     * There is no error callback, so a caller cannot learn of a failure through this call.
     */
    void queryAccountInfo(SuccessCallback<AccountInfo> successCallback);

    /**
     * setUserId and getUserId are the only synchronous members of the interface.
     */
    void setUserId(String userId);

    String getUserId();

    /** The kind of items a list asks for. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** The item to buy. */
    class PurchaseParams {
        /**
         * productId, productName and extra stay null until set; nothing here requires any of them.
         */
        private String productId;
        private String productName;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /** A purchase that went through: its order. */
    class PurchaseResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** An order's state as the server tells it. */
    class OrderStatus {
        private String orderId;
        /**
         * A raw int from the server; no constants name its values in this interface.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /** The purchase account: its uid and token. */
    class AccountInfo {
        /**
         * uid is a long while the interface's user id is a String; nothing here converts between
         * them.
         */
        private long uid;
        private String token;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
