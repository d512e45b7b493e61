/*
 * Dialog that renames or deletes a stored shortcut through the shared Realm. The constructor keeps
 * the shortcut and listener and calls initView, which binds the layout and prefills the name with
 * the cursor at its end. clickButtons dispatches by view id: update goes to saveShortcut, delete
 * goes to deleteShortcut, and cancel just dismisses. Both writes run in a Realm transaction that
 * dismisses the dialog at its end.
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
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.model.ShortcutModel;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.util.List;

public class EditShortcutDialog extends BaseEditTextDialog {
    @BindView(R.id.btn_update)
    TextView btn_update;

    @BindView(R.id.btn_delete)
    TextView btn_delete;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    @BindView(R.id.et_shortcut_name)
    EditText et_shortcut_name;

    /**
     * The shortcut being edited; save rewrites its title, and delete removes its row along with
     * its device links.
     */
    private ShortcutModel shortcutModel;

    public EditShortcutDialog(Context context, ShortcutModel shortcutModel, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.shortcutModel = shortcutModel;
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_view_shortcut);
        ButterKnife.bind(this);
        this.et_shortcut_name.setText(shortcutModel.getTitle());
        this.et_shortcut_name.setSelection(et_shortcut_name.getText().length());
        this.et_shortcut_name.requestFocus();
        initData();
    }

    /**
     * Called at the end of initView; nothing is loaded for shortcuts.
     */
    public void initData() {

    }

    @OnClick({ R.id.btn_update, R.id.btn_delete, R.id.btn_cancel }) public void clickButtons(View btnView) {
        switch (btnView.getId()) {
            case R.id.btn_update:
                saveShortcut(et_shortcut_name.getText().toString());
                break;
            case R.id.btn_delete:
                deleteShortcut();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void deleteShortcut() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override public void execute(Realm realm) {
                // A null shortcut skips the deletes, but the dialog is still dismissed.
                if (shortcutModel != null) {
                    // Device links are deleted before the shortcut itself, while its id can still
                    // be read. All of it runs in one transaction, so a failure keeps none of the
                    // deletes.
                    List<ShortcutDeviceModel> sd = realm.where(ShortcutDeviceModel.class).equalTo("shortcutId", shortcutModel.getId()).findAll();
                    for (ShortcutDeviceModel s : sd) {
                        s.deleteFromRealm();
                    }
                    shortcutModel.deleteFromRealm();
                }
                dismiss();
            }
        });
    }

    private void saveShortcut(String shortcutName) {
        // An empty name shows a toast, writes nothing and leaves the dialog open.
        if (Utils.isEmpty(shortcutName)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    shortcutModel.setTitle(shortcutName);
                    dismiss();
                }
            });
        }
    }
}
