/*
 * Base dialog setup: no title, cancellable with back but not by touching outside, a transparent
 * undimmed window, a custom window animation, and a per-dialog Realm. The constructor loads the
 * preferences singleton and applies the stored language to the context's resources when
 * Utils.isChangeLanguages reports a change. A caller attaches a BaseDialogListener through the
 * setter, and the subclass reports its show, ok, cancel and click results to it, tagged with
 * enumType.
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

public class BaseDialog extends Dialog {
    protected final String TAG = getClass().getName();
    protected Context mContext;
    protected BaseDialogListener baseDialogListener;
    protected EnumType enumType;
    protected Resources res;
    protected SharedPreferencesDB mSharedPref;
    protected Realm realm;
    protected String mLanguage = "";

    public BaseDialog(Context context) {
        super(context);
        // The passed context, not the application context, so the language update below applies to
        // that context's resources.
        mContext = context;
        res = mContext.getResources();
        mSharedPref = SharedPreferencesDB.getInstance(mContext);
        // Must run before content is set, so it sits in the constructor ahead of any
        // setContentView in subclasses.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Back dismisses the dialog, but a touch outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Together with zero dim, only the dialog's own layout is visible and the screen behind is
        // not darkened.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0);
        getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation_Window;

        realm = Realm.getDefaultInstance();

        // mLanguage is still at its initial value here, so settingLanguage is the only place it
        // gets set.
        if (Utils.isChangeLanguages(mSharedPref, mLanguage)) {
            settingLanguage();
        }
    }

    public void setBaseDialogListener(BaseDialogListener baseDialogListener) {
        this.baseDialogListener = baseDialogListener;
    }

    /**
     * Same rule as the activity: stored language, else system language if "vi", else "en", saved
     * back. Here it updates the dialog context's resources directly.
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
