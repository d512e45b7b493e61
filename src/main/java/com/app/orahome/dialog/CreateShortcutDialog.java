/*
 * Shows a dialog that asks for a shortcut name and stores it as a new ShortcutModel under the area
 * id given at construction. The constructor sets the type, area and listener before initView,
 * which inflates the layout, binds the views and focuses the name field. Tapping add checks the
 * text and writes the record in one Realm transaction. Tapping cancel only closes the dialog. The
 * realm, context and resources used here come from the base class.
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
import com.app.orahome.model.ShortcutModel;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

public class CreateShortcutDialog extends BaseEditTextDialog {

    @BindView(R.id.et_shortcut_name)
    EditText et_shortcut_name;

    @BindView(R.id.btn_add)
    TextView btn_add;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    /**
     * Copied unchanged onto each shortcut this dialog creates; it is not checked against any
     * stored area.
     */
    private long areaId;

    public CreateShortcutDialog(Context context, EnumType enumType, long areaId, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        this.areaId = areaId;
        setBaseDialogListener(baseDialogListener);
        initView();
    }
    public void initView() {
        setContentView(R.layout.layout_create_shortcut);
        ButterKnife.bind(this);
        et_shortcut_name.requestFocus();
        initData();
    }
    public void initData() {
    }

    @OnClick(R.id.btn_add)
    public void clickBtnAdd(View view) {
        saveShortcut(et_shortcut_name.getText().toString());
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View view) {
        this.dismiss();
    }

    /***
     * save shortcut
     *
     * @param shortcutName
     */
    private void saveShortcut(final String shortcutName) {
        // An empty name shows the input-error toast and leaves the dialog open, so nothing is
        // written.
        if (Utils.isEmpty(shortcutName)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ShortcutModel shortcutModel = realm.createObject(ShortcutModel.class);
                    // The id comes from Utils.getNextKeyShortcutModel, which is queried through
                    // the same realm the transaction runs on.
                    shortcutModel.setId(Utils.getNextKeyShortcutModel(realm));
                    shortcutModel.setTitle(shortcutName);
                    shortcutModel.setAreaId(areaId);
                    // The dialog is dismissed from inside the transaction body, and the base
                    // listener is not called on this path.
                    dismiss();
                }
            });
        }
    }
}
