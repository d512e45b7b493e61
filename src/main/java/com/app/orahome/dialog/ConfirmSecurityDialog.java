/*
 * Offers three actions for a security position: toggle its selection, delete it, or cancel.
 * initData labels the choice button from the model's current selected state and formats the title
 * with the position's name. Choice and delete both call the listener's OK callback with the same
 * enumType and model, differing only by position 0 or 1, and then dismiss. Cancel only dismisses.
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
import com.nguyensbrotherjsc.orahome.R;

public class ConfirmSecurityDialog extends BaseDialog {

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_delete)
    TextView btn_delete;
    @BindView(R.id.btn_choice)
    TextView btn_choice;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private PositionModel positionModel;

    public ConfirmSecurityDialog(Context context, EnumType enumType, PositionModel positionModel, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        this.positionModel = positionModel;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_confirm_security);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // A selected position gets the confirm_security_not_choice label and an unselected one
        // gets confirm_security_choice, so the label follows isSelected at the moment the dialog
        // opens.
        btn_choice.setText(mContext.getString(positionModel.isSelected()?R.string.confirm_security_not_choice:R.string.confirm_security_choice));
        // The same naming rule as in the position confirmation: an unedited position is prefixed
        // with the lowercased generic position word and a space, and an edited one shows only its
        // title.
        tvTitle.setText(mContext.getString(R.string.confirm_security_msg_choice_position,(positionModel.isEdited() ? "" :  mContext.getResources().getString(R.string.confirm_security_position).toLowerCase()+" ") + positionModel.getTitle()));
    }

    @OnClick(R.id.btn_choice)
    public void clickBtnChoice(View v) {
        baseDialogListener.onBaseDialogListenerOk(enumType, v, 0, positionModel);
        dismiss();
    }

    @OnClick(R.id.btn_delete)
    public void clickBtnDelete(View v) {
        // Index 1 marks delete. Because enumType and the model match the choice button's call, the
        // listener must check the position argument to tell the two actions apart.
        baseDialogListener.onBaseDialogListenerOk(enumType, v, 1, positionModel);
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View v) {
        dismiss();
    }

}
