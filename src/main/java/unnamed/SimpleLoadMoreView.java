/*
 * Supplies the layout and view ids for a load-more footer and fills in its no-more-data and
 * failure texts. The two setters only store strings. convert writes each non-empty string into the
 * holder, adding a decoded suffix to the failure text, and then passes the holder to the
 * superclass binding.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView extends CustomLoadMoreView {

    private String noMoreDataText;
    private String loadFailPrompt;


    @Override
    public void setFailText(String text) {
        loadFailPrompt = text;
    }


    @Override
    public void convert(BaseViewHolder holder) {
        // Null or empty text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(loadFailPrompt)) {
            holder.setText(R.id.tv_fail_prompt, loadFailPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(holder);
    }


    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setNoMoreText(String text) {
        noMoreDataText = text;
    }

}
