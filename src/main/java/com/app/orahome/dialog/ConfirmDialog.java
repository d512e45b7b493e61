/*
 * A generic yes/no dialog that reuses the delete-confirmation layout. The title comes from a
 * string resource id supplied by the caller. OK returns the caller's enumType, position and data
 * to the listener unchanged, then dismisses; cancel only dismisses.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseDialog;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.nguyensbrotherjsc.orahome.R;

public class ConfirmDialog extends BaseDialog {

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * An opaque payload that this dialog never inspects; it is returned together with position
     * when OK is clicked.
     */
    private Object data;
    private int position;
    private int msg_value;

    public ConfirmDialog(Context context, EnumType enumType, int position,int msg_value, Object data, BaseDialogListener baseDialogListener) {
        super(context);
        this.position = position;
        this.enumType = enumType;
        this.msg_value = msg_value;
        this.data = data;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_confirm_delete);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // The int overload of setText treats msg_value as a resource id, so the caller must pass a
        // string resource id rather than a number to display.
        tvTitle.setText(msg_value);
    }

    @OnClick(R.id.btn_ok)
    public void clickBtnSave(View v) {
        baseDialogListener.onBaseDialogListenerOk(enumType, v, position, data);
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View v) {
        dismiss();
    }

}
