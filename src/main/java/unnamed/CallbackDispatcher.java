/*
 * Routes WeChat login events to registered WxLoginCallback listeners through two wrappers chosen
 * by getListener. Both wrappers handle onAuthResult the same way. A null rule becomes a new rule
 * with count -1. A rule whose isZeroCount() is false passes straight on. A zero-count rule passes
 * on at once if isActive(), otherwise only after UserService.login answers. Every auth-result
 * dispatch clears the listener list afterwards, so list members hear one result; onResp fans out
 * without clearing, and onUserInfo forwards nothing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * 回调分发器，用于管理微信登录回调的分发
 */
public class CallbackDispatcher {

    /**
     * Puts mySdkLoginCallBack ahead of loginCallbacks as a listener that is never removed;
     * returned for event type 2.
     */
    private final WxLoginCallback compositeCallback;
    /**
     * Wraps simpleCallbacks; returned for event type 1 and for any other value.
     */
    private final WxLoginCallback listCallback;

    public CallbackDispatcher( List<WxLoginCallback> loginCallbacks,
                               List<WxLoginCallback> simpleCallbacks,
                               WxLoginCallback mySdkLoginCallBack) {
        listCallback = new ListCallback(simpleCallbacks);
        compositeCallback = new CompositeCallback(mySdkLoginCallBack, loginCallbacks);
    }

    /**
     * Only 1 and 2 are told apart, so 0 or 3 gets the same list wrapper as 1. The same two
     * instances come back on every call, so all callers share their listener lists.
     */
    public WxLoginCallback getListener(int eventType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (eventType == 1) {
            WxLoginCallback callback = listCallback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131623L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callback;
        } else if (eventType == 2) {
            WxLoginCallback callback = compositeCallback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131623L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callback;
        }
        WxLoginCallback callback = listCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * 列表回调实现类
     */
    public static final class ListCallback implements WxLoginCallback {

        /**
         * Assigned without copying, so the clear() after each auth result also empties the list
         * the constructor was given.
         */
        private final List<WxLoginCallback> simpleCallbacks;

        public ListCallback(List<WxLoginCallback> callbacks) {
            simpleCallbacks = callbacks;
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Worked cases: null gives a new Rule with count -1, dispatched now; isZeroCount() false
         * dispatches the rule unchanged; isZeroCount() and isActive() both true also dispatch it
         * unchanged; isZeroCount() true with isActive() false dispatches nothing until a login
         * lambda runs.
         */
        @Override
        public void onAuthResult(Rule rule) {
            long currentTimeMillis = System.currentTimeMillis();
            if (rule != null && rule.isZeroCount()) {
                // 检查是否已激活
                if (rule.isActive()) {
                    dispatchResult(rule);
                } else {
                    // A separate local is needed because rule is reassigned in the null branch
                    // below, so it is not effectively final and a Java lambda cannot capture it.
                    Rule loginRule = rule;
                    // Listeners stay in the list until UserService.login invokes one of these
                    // lambdas: success dispatches the incoming rule object, failure dispatches a
                    // rule built from the VolleyError.
                    ServiceLocator.getService(UserService.class).login(
                            rule,
                            userInfo -> onLoginSuccess(loginRule, userInfo),
                            error -> onError(error)
                    );
                }
            } else {
                // Reached for a null rule or a nonzero count; only null is replaced, using count
                // -1, the same count onError gives non-server errors.
                if (rule == null) {
                    rule = new Rule();
                    rule.setCount(-1);
                    rule.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(rule);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Unlike dispatchResult, this leaves the list intact, so one registration can see several
         * responses.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long currentTimeMillis = System.currentTimeMillis();
            for (WxLoginCallback callback : simpleCallbacks) {
                if (callback != null) {
                    callback.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 分发结果
         */
        private void dispatchResult(Rule rule) {
            long currentTimeMillis = System.currentTimeMillis();
            for (WxLoginCallback callback : simpleCallbacks) {
                if (callback != null) {
                    callback.onAuthResult(rule);
                }
            }
            // Clearing after the loop makes each registration good for one auth result; a listener
            // that must hear the next one has to be added again.
            simpleCallbacks.clear();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 登录成功后记录日志并分发结果
         */
        private void onLoginSuccess(Rule rule, UserInfo userInfo) {
            long currentTimeMillis = System.currentTimeMillis();
            // The rule dispatched is the one that started the login; userInfo goes only into the
            // log line.
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchResult(rule);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 处理错误
         */
        private void onError(VolleyError error) {
            long currentTimeMillis = System.currentTimeMillis();
            // A YGServerError sets count to its server error code, any other VolleyError gives -1,
            // and the tag takes getMessage(), which may be null.
            Rule result = new Rule();
            if (error instanceof YGServerError) {
                result.setCount(((YGServerError) error).getErrorCode());
            } else {
                result.setCount(-1);
            }
            result.setTag(error.getMessage());
            dispatchResult(result);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 综合回调实现类
     */
    public static final class CompositeCallback implements WxLoginCallback {

        /**
         * Told each auth result and response before the list, and never removed, so it keeps
         * hearing results after the list has been cleared.
         */
        private WxLoginCallback mainCallback;
        /**
         * Assigned without copying, like ListCallback's list, and emptied after each auth-result
         * dispatch.
         */
        private final List<WxLoginCallback> additionalCallbacks;

        public CompositeCallback(WxLoginCallback mainCallback, List<WxLoginCallback> additionalCallbacks) {
            this.additionalCallbacks = additionalCallbacks;
            this.mainCallback = mainCallback;
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same decision path as ListCallback.onAuthResult; the two differ only in dispatchResult,
         * which here also notifies mainCallback.
         */
        @Override
        public void onAuthResult(Rule rule) {
            long currentTimeMillis = System.currentTimeMillis();
            if (rule != null && rule.isZeroCount()) {
                // 检查是否已激活
                if (rule.isActive()) {
                    dispatchResult(rule);
                } else {
                    // Needed for the lambda because rule is reassigned in the null branch.
                    Rule loginRule = rule;
                    ServiceLocator.getService(UserService.class).login(
                            rule,
                            userInfo -> onLoginSuccess(loginRule, userInfo),
                            error -> onError(error)
                    );
                }
            } else {
                if (rule == null) {
                    rule = new Rule();
                    rule.setCount(-1);
                    rule.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(rule);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * mainCallback hears first, then list members in list order; nothing is removed here.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long currentTimeMillis = System.currentTimeMillis();
            WxLoginCallback main = mainCallback;
            if (main != null) {
                main.onResp(baseResp);
            }
            for (WxLoginCallback callback : additionalCallbacks) {
                if (callback != null) {
                    callback.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 分发结果
         */
        private void dispatchResult(Rule rule) {
            long currentTimeMillis = System.currentTimeMillis();
            // Read once into a local so main is told the result before any list member.
            WxLoginCallback main = mainCallback;
            if (main != null) {
                main.onAuthResult(rule);
            }
            for (WxLoginCallback callback : additionalCallbacks) {
                if (callback != null) {
                    callback.onAuthResult(rule);
                }
            }
            // Only the additional list is cleared: with main M and list [A, B], one result reaches
            // M, A and B, and the next reaches M alone unless A or B is added again.
            additionalCallbacks.clear();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 登录成功后记录日志并分发结果
         */
        private void onLoginSuccess(Rule rule, UserInfo userInfo) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchResult(rule);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 处理错误
         */
        private void onError(VolleyError error) {
            // Same mapping as ListCallback.onError: a YGServerError with code 1001 gives count
            // 1001, any other VolleyError gives -1.
            long currentTimeMillis = System.currentTimeMillis();
            Rule result = new Rule();
            if (error instanceof YGServerError) {
                result.setCount(((YGServerError) error).getErrorCode());
            } else {
                result.setCount(-1);
            }
            result.setTag(error.getMessage());
            dispatchResult(result);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
