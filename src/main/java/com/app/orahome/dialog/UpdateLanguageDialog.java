/*
 * Lets the user pick an app language from a spinner. On open it fills the spinner from the
 * language array and preselects the position for the language saved in shared preferences. Update
 * reports the chosen position to the listener and closes; cancel only closes.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.adapter.LanguageAdapter;
import com.app.orahome.base.BaseDialog;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

public class UpdateLanguageDialog extends BaseDialog {

    @BindView(R.id.sp_language)
    Spinner sp_language;
    @BindView(R.id.btn_update)
    TextView btn_update;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    /**
     * Tracks the spinner's selected index; initData overwrites it with the saved language's
     * position.
     */
    private int currentPosition = 0;

    private LanguageAdapter languageAdapter;

    public UpdateLanguageDialog(Context context, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_languages);
        ButterKnife.bind(this);
        // The listener is attached before initData sets the adapter and selection, so selection
        // events from the setup also update currentPosition.
        sp_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                currentPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        initData();
    }

    public void initData() {
        String[] languages = res.getStringArray(R.array.array_languages);
        // With a missing or empty array the spinner gets no adapter, and setSelection below still
        // runs.
        if (languages != null && languages.length > 0) {
            languageAdapter = new LanguageAdapter(mContext, R.layout.layout_my_spinner_white, languages);
            sp_language.setAdapter(languageAdapter);
        }

        // The saved language is mapped to an index by Utils.getPositionLanguage, and the result
        // goes to setSelection unchanged.
        currentPosition = Utils.getPositionLanguage(mSharedPref.getLanguage());
        DLog.d(TAG, "currentPosition=" + currentPosition);

        sp_language.setSelection(currentPosition);
    }

    @OnClick(R.id.btn_update)
    public void clickBtnUpdate(View v) {
        // currentPosition is sent twice: as the int argument and, boxed, as the data object.
        baseDialogListener.onBaseDialogListenerOk(enumType, v, currentPosition, currentPosition);
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel() {
        dismiss();
    }
}
