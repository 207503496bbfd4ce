package common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import common.util.GeneralInfoBean;

import java.util.List;

/**
 * A dialog that lists each entry's key beside its value, in the list's order, in a scroll view.
 */
public class DialogWithScrollView extends Dialog {

	public DialogWithScrollView(Activity activity, int theme, List<GeneralInfoBean> list) {
		super(activity, theme);
		LinearLayout rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		rows.setPadding(24, 24, 24, 24);
		for (GeneralInfoBean bean : list) {
			TextView row = new TextView(activity);
			row.setText(TextUtils.concat(bean.key, "：", bean.value));
			rows.addView(row);
		}
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(rows);
		setContentView(scroll);
		setCanceledOnTouchOutside(true);
	}
}
