/*
 * Combines FunctionInnerBuy and AppContextProvider into one interface and adds a constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyService extends FunctionInnerBuy, AppContextProvider {
    String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
