/*
 * Starting screen that either forwards a remembered client to MainActivity or posts the typed
 * account and password. A successful login stores the client's id, state, agency and head image,
 * posts a sticky RefreshEvent and opens MainActivity.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.tools.RefreshEvent;
import com.example.administrator.haicangtiaojie.utils.PreferenceManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: goes straight on when a client is stored, else signs the client in.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtAccount;
    private EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView means the login layout is never inflated and no click
        // listener is set.
        if (PreferenceManager.getInstance().getclientid() != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        mEtAccount = findViewById(R.id.et_account);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String account = mEtAccount.getText().toString().trim();
        // The account is trimmed but the password is taken as typed, so its spaces count.
        String password = mEtPassword.getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("password", password);
        post(CLIENT, "wapApiClientController_login", map, new Answer() {
            @Override
            protected void onSuccess(String outbo, String message) throws JSONException {
                JSONObject client = new JSONObject(outbo);
                // id and clientState are required: a missing one throws JSONException before
                // anything is stored, and post shows 请求失败. agencyName falls back to an empty
                // string.
                PreferenceManager.getInstance().setClient(client.getString("id"), client.getString("clientState"), client.optString("agencyName"));
                PreferenceManager.getInstance().setHeadImgFile(client.optString("headImgFile"));
                // Sticky, so a subscriber registered after this point still gets it.
                EventBus.getDefault().postSticky(new RefreshEvent(true));
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes the login screen, so Back from MainActivity leaves the app
                // rather than returning here.
                finish();
            }
        });
    }
}
