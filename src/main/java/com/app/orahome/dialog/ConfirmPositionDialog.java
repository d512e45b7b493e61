/*
 * Confirms an action on a security position and picks the message from enumType. Delete-all, send
 * (config or alarm wording, chosen by typeSend) and exit each have a fixed message. Any other type
 * gets an add or delete message that names the position. Both constructors assign the fields
 * before initView, because initData reads enumType, typeSend and positionModel. OK passes position
 * 0 and the model to the listener and then dismisses; cancel only dismisses.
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
import com.app.orahome.model.PositionModel;
import com.app.orahome.util.Constant;
import com.nguyensbrotherjsc.orahome.R;

public class ConfirmPositionDialog extends BaseDialog {

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private PositionModel positionModel;
    /**
     * Stays NONE when the four-argument constructor is used. A POSITION_SEND_D dialog built that
     * way shows the alarm message, because only CONFIG selects msg_confirm_send.
     */
    private Constant.TYPE_SEND typeSend = Constant.TYPE_SEND.NONE;

    public ConfirmPositionDialog(Context context, EnumType enumType, PositionModel positionModel, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        this.positionModel = positionModel;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public ConfirmPositionDialog(Context context, EnumType enumType, Constant.TYPE_SEND typeSend, PositionModel positionModel, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        this.positionModel = positionModel;
        this.typeSend = typeSend;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_confirm_position);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        if(enumType == EnumType.POSITION_DELETE_ALL_D) {
            tvTitle.setText(R.string.msg_delete_all);
        }else if(enumType == EnumType.POSITION_SEND_D) {
            tvTitle.setText(typeSend == Constant.TYPE_SEND.CONFIG?R.string.msg_confirm_send:R.string.msg_confirm_alarm);
        }else if(enumType == EnumType.EXIT_D) {
            tvTitle.setText(mContext.getString(R.string.msg_exit_dialog));
        }else {
            // Only this branch reads positionModel, so it must be non-null here. An unedited
            // position is prefixed with the lowercased generic position word and a space; an
            // edited one titled "Door" yields just Door. POSITION_ADD_D selects the add format,
            // and every other type falls back to the delete format.
            tvTitle.setText(mContext.getString(enumType == EnumType.POSITION_ADD_D ? R.string.msg_add_format
                    : R.string.msg_delete_format, (positionModel.isEdited() ? "" :  mContext.getResources().getString(R.string.confirm_security_position).toLowerCase()+" ") + positionModel.getTitle()));
        }
    }

    @OnClick(R.id.btn_ok)
    public void clickBtnSave(View v) {
        baseDialogListener.onBaseDialogListenerOk(enumType, v, 0, positionModel);
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View v) {
        dismiss();
    }

}
