/*
 * Collects DebugModels; show builds a scrolling dialog from them at call time, with one header per
 * model and one row per item. Read-only rows show the value, and editable rows offer an input with
 * an apply button. Models added after show do not appear in that dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试面板：按模块列出调试项，可编辑的项输入后应用
 */
public class DebugPanelBuilder {

    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();

    public DebugPanelBuilder(Context context) {
        this.context = context;
    }

    public DebugPanelBuilder addDebugModel(DebugModel model) {
        // Null models are dropped here, so show can read each model without a null check.
        if (model != null) {
            models.add(model);
        }
        return this;
    }

    public List<DebugModel> getDebugModels() {
        // Returns the live list, so changes made through it affect the next show.
        return models;
    }

    public AlertDialog show() {
        // A dialog needs an Activity window, so a non-Activity context falls back to the top
        // activity. null is returned when there is none or it is finishing.
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        for (DebugModel model : models) {
            TextView header = new TextView(activity);
            header.setText(model.getName());
            header.setTextSize(16);
            content.addView(header);
            for (DebugModelItem item : model.getItems()) {
                content.addView(itemView(activity, item));
            }
        }
        // The scroll view keeps long item lists reachable on small screens.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(content);
        // The OK button has no listener, so it only dismisses the dialog.
        return new AlertDialog.Builder(activity)
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private View itemView(Activity activity, final DebugModelItem item) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = new TextView(activity);
        title.setText(item.getTitle());
        row.addView(title);
        if (!item.isEditable()) {
            TextView value = new TextView(activity);
            value.setText(item.getValue());
            row.addView(value);
            return row;
        }
        final EditText input = new EditText(activity);
        input.setText(item.getValue());
        // Width 0 with weight 1 lets the input take the space left over after the title and the
        // button.
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button apply = new Button(activity);
        apply.setText(android.R.string.ok);
        // Reads the input when clicked, so the value applied is whatever was typed last.
        apply.setOnClickListener(v -> item.applyValue(input.getText().toString()));
        row.addView(apply);
        return row;
    }
}
