/*
 * Gives the adapter library's LoadMoreView its footer layout and the ids of its loading, failed
 * and ended state views, and fills the footer texts on each bind. Texts set by the caller for the
 * no-more and failure states replace the decoded defaults, and they must be set before the footer
 * is bound.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class CustomLoadMoreView extends LoadMoreView {
    private String noMoreText;

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    private String failText;

    public void setFailText(String failText) {
        this.failText = failText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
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
    public void convert(BaseViewHolder holder) {
        // Defaults are written on every bind, so clearing an override with null or an empty string
        // brings the default back on the next bind.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(noMoreText)) {
            holder.setText(R.id.tv_no_more_data, noMoreText);
        }
        if (!TextUtils.isEmpty(failText)) {
            // A decoded suffix is still appended after the caller's failure text.
            holder.setText(R.id.tv_fail_prompt, failText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The superclass runs last so it switches which state view is visible once the texts are
        // in place.
        super.convert(holder);
    }
}
