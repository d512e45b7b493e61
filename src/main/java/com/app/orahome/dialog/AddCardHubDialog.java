/*
 * Shows a dialog with one text field for a card code plus send and cancel buttons. The constructor
 * stores the type and listener and then calls initView, which inflates the layout, binds the views
 * and focuses the field. Binding must come before initData, which reads etAddCardHub. Send trims
 * the input and, if it is not empty, posts a SuccessEvent on the hosting activity's event bus. An
 * empty code only shows a toast and leaves the dialog open.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.activity.AddPositionActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

public class AddCardHubDialog extends BaseEditTextDialog {

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.et_add_card_hub)
    EditText etAddCardHub;

    public AddCardHubDialog(Context context,EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_add_card_to_hub);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        etAddCardHub.requestFocus();
    }

    @OnClick(R.id.btn_send)
    public void clickBtnSend(View v) {
        sendCard(etAddCardHub.getText().toString().trim());
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View v) {
        dismiss();
    }

    private void sendCard(String etCard){
        // A non-empty code is posted wrapped as "[PRC|code]", so an input of " 1234 " becomes
        // "[PRC|1234]". mContext must be an AddPositionActivity, or the cast throws. Posting does
        // not dismiss the dialog.
        if(Utils.isEmpty(etCard)) {
            Utils.showToast(mContext,mContext.getString(R.string.error_msg_input_card_code));
        }else {
            ((AddPositionActivity)mContext).getEventBus().post(new SuccessEvent(BaseEvent.Screen.ADD_POSITION_CARD_HUB, BaseEvent.EventType.CHECK_HUB,
                    "[PRC|"+etAddCardHub.getText().toString().trim()+"]"));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
