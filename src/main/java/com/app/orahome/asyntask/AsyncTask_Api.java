/*
 * Runs one API call off the UI thread for an AsyncTask_ApiListener and covers the screen with a
 * ScreenStopper loading dialog while it runs. The constructor stores the inputs, shows the dialog
 * when the search type is non-negative and a context is given, and then calls initAsyncTask. After
 * execute, doInBackground passes the type and data to callApi. onPostExecute then dismisses the
 * dialog and hands the result to finishApi. Cancelling dismisses the dialog and drops the
 * listener, so finishApi is not reached.
 */
package com.app.orahome.asyntask;

import android.content.Context;
import android.os.AsyncTask;

import com.app.orahome.util.DLog;

public class AsyncTask_Api extends AsyncTask<Long, Void, Object> implements ScreenStopper.onScreenStopper {

    private int searchType = 0;
    private Context m_context = null;
    private Object m_apiData = null;
    AsyncTask_ApiListener m_interface = null;
    private ScreenStopper stopperDlg = null;
    private final String TAG = this.getClass().getName();

    public AsyncTask_Api(Context ctx, AsyncTask_ApiListener _interface, int nSearchTypeInt, Object apidata) {
        init(ctx, _interface, nSearchTypeInt, apidata);
        if (m_interface != null) {
            m_interface.initAsyncTask();
        }
    }

    /**
     * A negative search type runs the call without any loading dialog; exceptions here are only
     * logged.
     */
    void init(Context ctx, AsyncTask_ApiListener _interface, int nSearchTypeInt, Object apidata) {
        try {
            m_context = ctx;
            m_interface = _interface;
            searchType = nSearchTypeInt;
            m_apiData = apidata;

            if (searchType >= 0 && m_context != null) {
                stopperDlg = ScreenStopper.createScreenStopperTrans(m_context);
                stopperDlg.show();
            }
        } catch (Exception ex) {
            DLog.e(TAG, ex.getMessage());
        }
    }

    @Override
    protected Object doInBackground(Long... arg0) {
        if (m_interface == null) {
            return null;
        } else {
            // Runs on the background thread, so the listener's callApi must not touch views.
            return m_interface.callApi(searchType, m_apiData);
        }
    }

    @Override
    protected void onPostExecute(Object apiresult) {
        try {
            if (stopperDlg != null && stopperDlg.isShowing()) {
                stopperDlg.dismiss();
            }
            stopperDlg = null;
            if (m_interface != null) {
                m_interface.finishApi(searchType, apiresult);
            }
            super.onPostExecute(apiresult);
        } catch (Exception ex) {
            DLog.e(TAG, ex.getMessage());
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Goes through the same path as the dialog's cancel, which dismisses the dialog and clears
        // the listener.
        onScreenStopperCancel();
    }

    @Override
    public void onScreenStopperCancel() {
        try {
            if (stopperDlg != null && stopperDlg.isShowing()) {
                stopperDlg.dismiss();
            }
            stopperDlg = null;
            m_interface = null;
            this.cancel(true);
        } catch (Exception ex) {
            DLog.e(TAG, ex.getMessage());
        }
    }


}
