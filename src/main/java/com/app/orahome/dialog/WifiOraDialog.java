/*
 * Shows two instruction texts and, on continue, runs an AsyncTask_Api with search type 0 that
 * checks whether the hub answers at the setup host and port from Constant. The dialog is its own
 * AsyncTask_ApiListener. callApi performs the check and returns a Boolean, and finishApi reads it
 * back. On success it notifies the listener and closes; otherwise it shows a network error toast.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.asyntask.AsyncTask_Api;
import com.app.orahome.asyntask.AsyncTask_ApiListener;
import com.app.orahome.base.BaseDialog;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.compoment.TextViewEx;
import com.app.orahome.util.Constant;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

public class WifiOraDialog extends BaseDialog implements AsyncTask_ApiListener {

    @BindView(R.id.btn_continue)
    TextView btn_continue;
    @BindView(R.id.tv_text_1)
    TextViewEx tv_text_1;
    @BindView(R.id.tv_text_2)
    TextViewEx tv_text_2;

    public WifiOraDialog(Context context, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_wifi_ora);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        tv_text_1.setText(res.getString(R.string.dialog_wifi_msg_ora_1), true);
        tv_text_2.setText(res.getString(R.string.dialog_wifi_msg_ora_2), true);

    }

    @OnClick(R.id.btn_continue)
    public void clickContinue(View v) {
        // Every tap starts a new task, so taps spaced beyond the debounce each trigger a separate
        // hub check.
        callAsynTask();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initAsyncTask() {
    }

    /**
     * Only search type 0 does work; other types return null, and finishApi ignores them too.
     */
    @Override
    public Object callApi(int serachType, Object apidata) {
        boolean isSuccess = false;
        if (serachType == 0) {
            // probe the hub on its own Wi-Fi access point
            isSuccess = Utils.checkHub(Constant.getHubSetupHost(), Constant.getHubSetupPort(), "");
            return isSuccess;
        }

        return null;
    }

    @Override
    public void finishApi(int serachType, Object apiresult) {
        if (serachType == 0) {
            // The cast relies on callApi returning a Boolean for type 0.
            boolean isSuccess = (Boolean) apiresult;
            if (isSuccess) {
                baseDialogListener.onBaseDialogListenerOk(enumType, null, 0, null);
                dismiss();
            } else {
                // On failure the dialog stays open, so the user can tap continue again.
                Utils.showToast(mContext, mContext.getString(R.string.error_msg_check_network));
            }
        }
    }

    private void callAsynTask() {
        AsyncTask_Api asyncTask_api = new AsyncTask_Api(mContext, this, 0, null);
        // The task gets no varargs parameters; search type 0 and null data are passed in through
        // the constructor.
        asyncTask_api.execute(new Long[0]);
    }
}
