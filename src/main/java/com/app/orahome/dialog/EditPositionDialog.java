/*
 * Dialog for renaming a stored position through the shared Realm. initView binds the layout and
 * prefills the name: an edited position shows its title as it is, and any other shows the
 * confirm_security_position string, a space and the title. clickButtons sends update to
 * savePosition and cancel to dismiss. savePosition writes the new title and marks the position
 * edited inside one transaction.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.PositionModel;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

public class EditPositionDialog extends BaseEditTextDialog {
    @BindView(R.id.btn_update)
    TextView btn_update;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    @BindView(R.id.et_position_name)
    EditText et_position_name;

    private PositionModel positionModel;

    public EditPositionDialog(Context context, PositionModel positionModel, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.positionModel = positionModel;
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_view_position);
        ButterKnife.bind(this);
        // For example, an unedited position titled T opens showing the prefix string, a space and
        // T, so saving without changes stores that prefixed text as the new title.
        et_position_name.setText(positionModel.isEdited() ? positionModel.getTitle() : mContext.getResources().getString(R.string.confirm_security_position) + " " + positionModel.getTitle());
        et_position_name.setSelection(et_position_name.getText().length());
        et_position_name.requestFocus();
        initData();
    }

    /**
     * Called at the end of initView; it does nothing for positions.
     */
    public void initData() {

    }

    @OnClick({ R.id.btn_update, R.id.btn_cancel }) public void clickButtons(View v) {
        // Both bound buttons share this handler; any other id falls through to default and is
        // ignored.
        switch (v.getId()) {
            case R.id.btn_update:
                savePosition(et_position_name.getText().toString());
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void savePosition(String positionName) {
        // Empty input shows a toast and writes nothing, and the dialog stays open.
        if (Utils.isEmpty(positionName)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    positionModel.setTitle(positionName);
                    // The title has just been set to positionName, so this comparison always
                    // matches. The first save therefore marks the position edited, and later opens
                    // drop the prefix.
                    if (positionModel.isEdited() == false) {
                        if (positionModel.getTitle().equalsIgnoreCase(positionName)) {
                            positionModel.setEdited(true);
                        }
                    }
                    // Dismissal happens inside the transaction, after the title and the edited
                    // flag are set.
                    dismiss();
                }
            });
        }
    }
}
