/*
 * Shows a dialog that edits or deletes an existing camera's name and path. The constructor stores
 * the camera, type and listener, then initView inflates the layout, binds the views and fills both
 * fields from the camera. One click handler chooses update, delete or close by view id. Update and
 * delete each run in a Realm transaction, call the listener's OK callback and dismiss from inside
 * that transaction.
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

public class EditCameraDialog extends BaseEditTextDialog {

    @BindView(R.id.et_camera_name)
    EditText et_camera_name;

    @BindView(R.id.et_camera_path)
    EditText et_camera_path;

    @BindView(R.id.btn_update)
    TextView btn_update;

    @BindView(R.id.btn_delete)
    TextView btn_delete;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    /**
     * Must be non-null, because initData and every button path read it.
     */
    private CameraModel cameraModel;

    public EditCameraDialog(Context context, CameraModel cameraModel, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.cameraModel = cameraModel;
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }
    public void initView() {
        setContentView(R.layout.layout_view_camera);
        ButterKnife.bind(this);
        et_camera_name.requestFocus();
        initData();
    }
    public void initData() {
        et_camera_name.setText(cameraModel.getTitle());
        et_camera_path.setText(cameraModel.getPath());
        // Places the cursor after the loaded name, e.g. at 5 for the name Porch.
        et_camera_name.setSelection(et_camera_name.getText().length());
    }

    @OnClick({R.id.btn_update, R.id.btn_delete, R.id.btn_cancel})
    public void onClicks(View view) {
        // Any other view id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.btn_update:
                // The id comes from the camera passed in, and the new text comes from the two
                // fields as they are when the tap happens.
                updateCamera(cameraModel.getId(),
                        et_camera_name.getText().toString(),
                        et_camera_path.getText().toString());
                break;
            case R.id.btn_delete:
                deleteCamera(cameraModel.getId());
                break;
            case R.id.btn_cancel:
                this.dismiss();
                break;
        }
    }

    private void updateCamera(final int id, final String cameraName, final String pathName) {
        // Both the name and the path must be non-empty. Otherwise a toast is shown and no
        // transaction runs.
        if (!Utils.isEmpty(cameraName) && !Utils.isEmpty(pathName)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The camera is looked up again by id inside this realm, and it is
                    // dereferenced without a null check.
                    CameraModel cameraModel = realm.where(CameraModel.class)
                            .equalTo("id", id)
                            .findFirst();
                    cameraModel.setTitle(cameraName);
                    cameraModel.setPath(pathName);
                    // The listener is called inside the transaction, before the changes are
                    // committed.
                    baseDialogListener.onBaseDialogListenerOk(enumType, null, 0, null);
                    dismiss();
                }
            });
        } else {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        }
    }

    private void deleteCamera(final int id) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CameraModel cameraModel = realm.where(CameraModel.class)
                        .equalTo("id", id)
                        .findFirst();
                // A camera that is already gone is skipped, but the listener is still told OK and
                // the dialog still closes.
                if (cameraModel != null) {
                    cameraModel.deleteFromRealm();
                }
                baseDialogListener.onBaseDialogListenerOk(enumType, null, 0, null);
                dismiss();
            }
        });
    }
}
