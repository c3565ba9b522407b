/*
 * Load-more footer that supplies its layout and state view ids to the base class. On each bind it
 * fills the no-more-data, failure and loading texts with decoded defaults and replaces the first
 * two with custom texts when they are set.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

/**
 * 加载更多
 */
public class SimpleLoadMoreView2 extends CustomLoadMoreView {

    /**
     * Set by the setters and applied at the next convert. Both start null, which TextUtils.isEmpty
     * treats as empty, so the decoded default stays.
     */
    private String noMoreDataText, failText2;

    @Override
    public void setFailText(String failText) {
        this.failText2 = failText;
    }

    @Override
    public void convert(BaseViewHolder helper) {
        int noMoreDataId = R.id.tv_no_more_data;
        // The default is written first and overwritten only when a custom text exists, so the view
        // always receives a value.
        helper.setText(noMoreDataId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(this.noMoreDataText)) {
            helper.setText(noMoreDataId, this.noMoreDataText);
        }
        int failPromptId = R.id.tv_fail_prompt;
        helper.setText(failPromptId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(this.failText2)) {
            // A custom failure text gets a decoded suffix appended, while the default above is
            // used as is.
            StringBuilder sb3 = new StringBuilder();
            sb3.append(this.failText2);
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            helper.setText(failPromptId, sb3.toString());
        }
        helper.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The base class binding runs after all three texts are set.
        super.convert(helper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public void setNoMoreText(String noMoreText) {
        this.noMoreDataText = noMoreText;
    }
}
