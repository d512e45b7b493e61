/*
 * Dialog that creates a CameraModel from a name and a path and attaches it to an area fixed by the
 * caller. initView binds the views and focuses the name field. On Add, saveCamera checks that both
 * inputs are non-empty, writes the camera inside a Realm transaction, dismisses the dialog, and
 * then reports success to the listener.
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
import com.app.orahome.model.CameraModel;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

public class CreateCameraDialog extends BaseEditTextDialog {

    @BindView(R.id.et_camera_name)
    EditText et_camera_name;
    @BindView(R.id.et_camera_path)
    EditText et_camera_path;
    @BindView(R.id.btn_add)
    TextView btn_add;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    /**
     * The area the new camera belongs to is set at construction and is never chosen inside the
     * dialog.
     */
    private long areaId;

    public CreateCameraDialog(Context context, long areaId, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        this.areaId = areaId;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_create_camera);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * No data is loaded here, only focus is given to the name field.
     */
    public void initData() {
        et_camera_name.requestFocus();
    }

    @OnClick(R.id.btn_add)
    public void clickBtnAdd(View view) {
        saveCamera(et_camera_name.getText().toString(), et_camera_path.getText().toString());
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View view) {
        dismiss();
    }

    private void saveCamera(final String cameraName, final String pathName) {
        // Both the name and the path must be non-empty, otherwise only a toast is shown and
        // nothing is written.
        if (!Utils.isEmpty(cameraName) && !Utils.isEmpty(pathName)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    CameraModel cameraModel = realm.createObject(CameraModel.class);
                    // The id comes from Utils.getNextKeyCameraModel, which reads through the
                    // transaction's realm.
                    cameraModel.setId(Utils.getNextKeyCameraModel(realm));
                    cameraModel.setTitle(cameraName);
                    cameraModel.setPath(pathName);
                    cameraModel.setAreaId(areaId);
                    // The dialog is dismissed from inside execute, before executeTransaction
                    // returns.
                    CreateCameraDialog.this.dismiss();
                }
            });
            // executeTransaction runs synchronously, so this ok callback fires after the camera
            // has been written.
            baseDialogListener.onBaseDialogListenerOk(enumType, null, 0, null);
        } else {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        }
    }
}
