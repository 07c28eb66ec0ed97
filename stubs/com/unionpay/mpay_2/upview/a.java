// Stand-in for the UnionPay pay plugin's input form: a field for each entry of the order's L
// ({"name", "label", "regexp"}); its check matches each value against its pattern.
package com.unionpay.mpay_2.upview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class a extends LinearLayout
    implements TextWatcher
{

    public a(Context context, JSONArray fields, c page)
    {
        super(context);
        this.fields = fields;
        this.page = page;
        setOrientation(VERTICAL);
        for (int i = 0; i < fields.length(); i++)
        {
            EditText edit = new EditText(context);
            edit.setHint(fields.optJSONObject(i).optString("label"));
            edit.addTextChangedListener(this);
            edits.add(edit);
            addView(edit);
        }
    }

    public final boolean f()
    {
        for (EditText edit : edits)
        {
            if (edit.length() == 0)
            {
                return false;
            }
        }
        return true;
    }

    public final b c()
    {
        LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();
        for (int i = 0; i < edits.size(); i++)
        {
            JSONObject field = fields.optJSONObject(i);
            String value = edits.get(i).getText().toString();
            if (!value.matches(field.optString("regexp", ".+")))
            {
                return new b(false, field.optString("label") + " is not valid");
            }
            data.put(field.optString("name"), value);
        }
        return new b(true, new JSONObject(data).toString());
    }

    public final void d()
    {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public final void g()
    {
        for (EditText edit : edits)
        {
            edit.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        page.a(!f());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    private final JSONArray fields;
    private final c page;
    private final ArrayList<EditText> edits = new ArrayList<EditText>();
}
