/*
 * Base dialog for text input, set up like the general dialog base: no title, cancellable by back
 * but not by an outside touch, a transparent undimmed window, a custom animation and a per-dialog
 * Realm. Unlike that base, it asks for the soft keyboard to be shown whenever the window gains
 * focus. The constructor applies the stored language to the context's resources when
 * Utils.isChangeLanguages reports a change. Callers attach a BaseDialogListener through the
 * setter, and subclasses report results to it tagged with enumType.
 */
package com.app.orahome.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.app.orahome.database.SharedPreferencesDB;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.util.Locale;

public class BaseEditTextDialog extends Dialog {
    protected final String TAG = getClass().getName();
    protected BaseDialogListener baseDialogListener;
    protected EnumType enumType;
    protected Context mContext;
    protected Resources res;
    protected SharedPreferencesDB mSharedPref;
    protected Realm realm;
    protected String mLanguage = "";

    public BaseEditTextDialog(Context context) {
        super(context);
        mContext = context;
        res = mContext.getResources();
        mSharedPref = SharedPreferencesDB.getInstance(mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCancelable(true);
        setCanceledOnTouchOutside(false);

        // ALWAYS_VISIBLE opens the keyboard when the dialog appears, and ADJUST_RESIZE shrinks the
        // window so the fields stay above it; the two flags are combined with a bitwise OR.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0);
        getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation_Window;

        realm = Realm.getDefaultInstance();

        // mLanguage is still at its initial value at this point; settingLanguage is what assigns
        // it.
        if (Utils.isChangeLanguages(mSharedPref, mLanguage)) {
            settingLanguage();
        }
    }

    public void setBaseDialogListener(BaseDialogListener baseDialogListener) {
        this.baseDialogListener = baseDialogListener;
    }

    /**
     * Stored language is used if present. Otherwise the system language is kept only when it is
     * "vi", else "en" is used, and the choice is saved. The locale is then applied to this dialog
     * context's resources.
     */
    public void settingLanguage() {
        if (mSharedPref == null) {
            mSharedPref = SharedPreferencesDB.getInstance(mContext);
        }
        if (Utils.isEmpty(mSharedPref.getLanguage())) {
            mLanguage = Locale.getDefault().getLanguage();
            if (!mLanguage.equalsIgnoreCase("vi")) {
                mLanguage = "en";
            }

            mSharedPref.setLanguage(mLanguage);
            DLog.d(TAG, "language = null was set to default=" + mLanguage);
        } else {
            mLanguage = mSharedPref.getLanguage();
            DLog.d(TAG, "language get from share Pref=" + mLanguage);
        }

        Locale myLocale = new Locale(mLanguage);
        Configuration config = new Configuration();
        config.locale = myLocale;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
